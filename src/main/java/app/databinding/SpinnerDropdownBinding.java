/*
 * Abstract base for the spinner dropdown layout that holds its root, two text views and a country
 * code picker as public final fields and adds static inflate helpers. inflate delegates to
 * inflateWithComponent with DataBindingUtil's default component. That method inflates the
 * spinner_dropdown_adapter layout through ViewDataBinding.inflateInternal and returns the binding
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public abstract class SpinnerDropdownBinding extends ViewDataBinding {


    public final   androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final   com.hbb20.CountryCodePicker countryCodePicker;
    public final   androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    protected SpinnerDropdownBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , com.hbb20.CountryCodePicker countryCodePicker
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.countryCodePicker = countryCodePicker;
        this.subtitleTextView = subtitleTextView;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
     * root only to build layout parameters; root may be null when not attaching.
     */
    public static SpinnerDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return    inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component as a plain Object; inflate is the entry point that fills
     * in the default one.
     */
    @Deprecated
    public static SpinnerDropdownBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.spinner_dropdown_adapter, root, attachToRoot, bindingComponent);
    }



}
