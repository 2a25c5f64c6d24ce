/*
 * Base binding for a registration form. It keeps final references to the name, phone, code and
 * password inputs, an avatar image, a submit button, a hint text and the container layout, plus a
 * protected ClickHandler for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

abstract public class AbstractRegisterBinding extends ViewDataBinding {
    public final AppCompatEditText nameInput;
    public final AppCompatImageView avatarImage;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText passwordInput;
    public final MaterialButton submitButton;
    public final AppCompatTextView hintText;
    public final RelativeLayout containerLayout;
    /**
     * No setter is declared here, so the handler stays null unless a subclass assigns it.
     */
    protected ClickHandler handler;

    /**
     * Phone, code and password arrive as three consecutive edit texts. The position of each
     * argument in a subclass's call, not its name, decides which field receives which input.
     */
    protected AbstractRegisterBinding(Object object, View view, int n, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, MaterialButton materialButton, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout) {
        super(object, view, n);
        this.nameInput = appCompatEditText;
        this.avatarImage = appCompatImageView;
        this.phoneInput = appCompatEditText2;
        this.codeInput = appCompatEditText3;
        this.passwordInput = appCompatEditText4;
        this.submitButton = materialButton;
        this.hintText = appCompatTextView;
        this.containerLayout = relativeLayout;
    }
}
