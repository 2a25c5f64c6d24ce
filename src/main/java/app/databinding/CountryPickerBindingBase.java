/*
 * Abstract binding that exposes a list, a name label and a country-code picker as public final
 * fields. Subclasses set them once through the protected constructor; the class has no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

public abstract class CountryPickerBindingBase extends ViewDataBinding {
    public final RecyclerView countriesRecyclerView;
    public final AppCompatTextView countryNameText;
    public final CountryCodePicker countryPicker;

    /**
     * Subclasses pass the views in field order: list, label, picker.
     */
    protected CountryPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView countriesRecyclerView,
                                AppCompatTextView countryNameText, CountryCodePicker countryPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countriesRecyclerView = countriesRecyclerView;
        this.countryNameText = countryNameText;
        this.countryPicker = countryPicker;
    }
}
