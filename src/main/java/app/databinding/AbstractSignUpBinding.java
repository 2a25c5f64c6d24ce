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
 * Base binding for the sign-up screen. Unlike the other bases here, it has no handler field.
 */
public abstract class AbstractSignUpBinding extends ViewDataBinding {
    public final AppCompatEditText emailInput;
    public final MaterialButton loginButton;
    public final AppCompatTextView forgotText;
    public final MaterialButton signUpButton;
    public final MaterialButton socialButton;
    public final AppCompatTextView termsText;
    public final AppCompatImageView logoImage;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters share their field names, but same-typed ones still depend on order. There are
     * three MaterialButtons, four AppCompatTextViews and two AppCompatEditTexts, and a swap in a
     * subclass call compiles silently.
     */
    protected AbstractSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatEditText emailInput, MaterialButton loginButton,
                                    AppCompatTextView forgotText, MaterialButton signUpButton,
                                    MaterialButton socialButton, AppCompatTextView termsText,
                                    AppCompatImageView logoImage, AppCompatEditText passwordInput,
                                    TextInputLayout passwordLayout, AppCompatTextView titleText,
                                    AppCompatTextView subtitleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.loginButton = loginButton;
        this.forgotText = forgotText;
        this.signUpButton = signUpButton;
        this.socialButton = socialButton;
        this.termsText = termsText;
        this.logoImage = logoImage;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
