/*
 * Declares the view references of a country selection layout: label, title, subtitle and select
 * texts, an icon, and a CountryCodePicker from the hbb20 library. A subclass constructor assigns
 * each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CountryPickerBinding2 extends androidx.databinding.ViewDataBinding {

    protected CountryPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView labelTV, androidx.appcompat.widget.AppCompatImageView iconIV,
        androidx.appcompat.widget.AppCompatTextView titleTV, androidx.appcompat.widget.AppCompatTextView subtitleTV, com.hbb20.CountryCodePicker countryPicker, androidx.appcompat.widget.AppCompatTextView selectTV
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it. The view references are assigned only after that base setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTV = labelTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
        this.subtitleTV = subtitleTV;
        this.countryPicker = countryPicker;
        this.selectTV = selectTV;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleTV;
    @NonNull
    public final com.hbb20.CountryCodePicker countryPicker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectTV;

}
