/*
 * Gathers the views of a sign-in form. These are the email and password inputs with the password's
 * TextInputLayout, login, Google and Facebook buttons, texts for forgot, register, sign-up and
 * login, a logo and the root layout. A subclass maps its views and hands them to the constructor,
 * which stores each in the field of the same name; no field changes afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the login screen. Unlike the other bases here, it has no handler field.
 */
public abstract class AbstractSignUpBinding extends ViewDataBinding {
    public final AppCompatEditText emailInput;
    public final MaterialButton facebookButton;
    public final AppCompatTextView forgotText;
    public final MaterialButton googleButton;
    public final MaterialButton loginButton;
    public final AppCompatTextView loginText;
    public final AppCompatImageView logoImage;
    public final AppCompatEditText passwordInput;
    /**
     * In the Material library, error text and end icons are set on a TextInputLayout rather than
     * on the edit text.
     */
    public final TextInputLayout passwordLayout;
    public final AppCompatTextView registerText;
    public final AppCompatTextView signUpText;
    public final ConstraintLayout rootLayout;

    /**
     * Unlike the other bases here, the parameters carry the field names, so each assignment pairs
     * by name. The first three arguments go to ViewDataBinding unchanged.
     */
    protected AbstractSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatEditText emailInput, MaterialButton facebookButton,
                                    AppCompatTextView forgotText, MaterialButton googleButton,
                                    MaterialButton loginButton, AppCompatTextView loginText,
                                    AppCompatImageView logoImage, AppCompatEditText passwordInput,
                                    TextInputLayout passwordLayout, AppCompatTextView registerText,
                                    AppCompatTextView signUpText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.facebookButton = facebookButton;
        this.forgotText = forgotText;
        this.googleButton = googleButton;
        this.loginButton = loginButton;
        this.loginText = loginText;
        this.logoImage = logoImage;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.registerText = registerText;
        this.signUpText = signUpText;
        this.rootLayout = rootLayout;
    }
}
