/*
 * Abstract base for a phone form binding. It holds fourteen views as public final fields, among
 * them three buttons, three edit texts, a text input layout and a country code picker, plus a
 * click handler. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding before storing each view, so every field is set exactly once. setHandler is left
 * to subclasses, and getHandler exposes the protected field to callers outside the class
 * hierarchy.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class PhoneFormBinding extends ViewDataBinding {


    public final   com.google.android.material.button.MaterialButton sendButton;
    public final   androidx.appcompat.widget.AppCompatEditText inputEditText;
    public final   com.google.android.material.button.MaterialButton resendButton;
    public final   com.google.android.material.button.MaterialButton verifyButton;
    public final   androidx.appcompat.widget.AppCompatTextView timerTextView;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final   androidx.appcompat.widget.AppCompatImageView iconImageView;
    public final   androidx.appcompat.widget.AppCompatEditText passwordEditText;
    public final   com.google.android.material.textfield.TextInputLayout inputLayout;
    public final   androidx.appcompat.widget.AppCompatEditText confirmEditText;
    public final   androidx.appcompat.widget.AppCompatTextView errorTextView;
    public final   com.hbb20.CountryCodePicker countryCodePicker;
    public final   androidx.appcompat.widget.AppCompatTextView hintTextView;
    public final   androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Protected so subclasses can assign it in setHandler; it stays null until then, and
     * getHandler returns null in that case.
     */
    protected ClickHandler handler;
    /**
     * The fourteen views arrive by position after the three ViewDataBinding arguments. Several
     * share a type, so a swapped pair still compiles but lands in the wrong field.
     */
    protected PhoneFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton sendButton
        , androidx.appcompat.widget.AppCompatEditText inputEditText
        , com.google.android.material.button.MaterialButton resendButton
        , com.google.android.material.button.MaterialButton verifyButton
        , androidx.appcompat.widget.AppCompatTextView timerTextView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatImageView iconImageView
        , androidx.appcompat.widget.AppCompatEditText passwordEditText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , androidx.appcompat.widget.AppCompatEditText confirmEditText
        , androidx.appcompat.widget.AppCompatTextView errorTextView
        , com.hbb20.CountryCodePicker countryCodePicker
        , androidx.appcompat.widget.AppCompatTextView hintTextView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.inputEditText = inputEditText;
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
        this.timerTextView = timerTextView;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.passwordEditText = passwordEditText;
        this.inputLayout = inputLayout;
        this.confirmEditText = confirmEditText;
        this.errorTextView = errorTextView;
        this.countryCodePicker = countryCodePicker;
        this.hintTextView = hintTextView;
        this.rootLayout = rootLayout;
    }


        /**
         * Abstract so each concrete subclass decides what a handler change triggers besides
         * storing it.
         */
        public abstract void setHandler(ClickHandler Handler);

        /**
         * Returns the field as is, which is null when no handler has been set.
         */
        public ClickHandler getHandler() { return handler; }


}
