/*
 * Holds typed references to twelve views: seven text views, two image views, two ConstraintLayouts
 * and a CircleImageView. It also holds a bindable ClickHandler. Subclasses pass the views once
 * through the constructor and must implement setHandler, which is where handler gets written. Only
 * buttonsLayout is marked nullable; every other view field is declared non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RingingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView answerButton;
    @NonNull
    public final AppCompatImageView callIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView contactText;
    @NonNull
    public final AppCompatTextView declineButton;
    @NonNull
    public final AppCompatImageView homeLogo;
    @NonNull
    public final AppCompatTextView hangupButton;
    @NonNull
    public final AppCompatTextView nameText;
    @Nullable
    public final ConstraintLayout buttonsLayout;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final AppCompatTextView ringingText;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * Written only by the subclass's setHandler and read there when a click arrives; it may stay
     * null.
     */
    @Bindable
    protected ClickHandler handler;

    /**
     * ringingText comes before statusText in this parameter list, while the assignments below run
     * in the other order. Each goes to its own same-named field, so only the argument order
     * matters to callers.
     */
    protected RingingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView answerButton, AppCompatTextView contactText, AppCompatImageView homeLogo, AppCompatImageView callIcon, AppCompatTextView hangupButton, AppCompatTextView declineButton, AppCompatTextView nameText, CircleImageView profileImage, ConstraintLayout buttonsLayout, AppCompatTextView ringingText, AppCompatTextView statusText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerButton = answerButton;
        this.contactText = contactText;
        this.homeLogo = homeLogo;
        this.callIcon = callIcon;
        this.hangupButton = hangupButton;
        this.declineButton = declineButton;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.buttonsLayout = buttonsLayout;
        this.statusText = statusText;
        this.ringingText = ringingText;
        this.contentLayout = contentLayout;
    }

    public abstract void setHandler(@Nullable ClickHandler handler);

}
