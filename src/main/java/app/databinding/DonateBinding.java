/*
 * Holds typed, non-null references to five views: an image, a MaterialButton, an edit text, a
 * check box and a text view. A subclass looks them up and passes them in once. No bindable
 * variables or listeners are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DonateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText amountInput;
    @NonNull
    public final AppCompatImageView crossIcon;
    @NonNull
    public final MaterialButton donateButton;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatTextView termsText;

    /**
     * The parameter order is image, button, edit text, check box, text. This differs from the
     * field order, so subclass callers must match it argument by argument.
     */
    protected DonateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView crossIcon, MaterialButton donateButton, AppCompatEditText amountInput, AppCompatCheckBox termsCheckBox, AppCompatTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossIcon = crossIcon;
        this.donateButton = donateButton;
        this.amountInput = amountInput;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
    }

}
