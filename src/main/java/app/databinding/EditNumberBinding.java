/*
 * Declares the view references of a three-field entry form: a label, three AppCompatEditText
 * fields and a save MaterialButton. A subclass constructor assigns each one once, and they are
 * never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class EditNumberBinding extends androidx.databinding.ViewDataBinding {

    protected EditNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView labelTV, androidx.appcompat.widget.AppCompatEditText firstET,
        androidx.appcompat.widget.AppCompatEditText secondET, androidx.appcompat.widget.AppCompatEditText thirdET, com.google.android.material.button.MaterialButton saveButton) {
        // Each field is final, so the set of views cannot change after construction. A subclass
        // must pass all five, and none may be null.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTV = labelTV;
        this.firstET = firstET;
        this.secondET = secondET;
        this.thirdET = thirdET;
        this.saveButton = saveButton;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText firstET;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText secondET;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText thirdET;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

}
