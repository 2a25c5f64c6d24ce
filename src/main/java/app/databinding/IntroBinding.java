package app.databinding;

import android.view.View;

/**
 * Intro screen view holders; every field is final and set once in the constructor.
 */
public abstract class IntroBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView backIconView;

    public final androidx.appcompat.widget.AppCompatImageView logoImageView;

    /**
     * A MaterialButton while fullRoundedTextView is a text view; the subclass casts must keep
     * these types or construction throws ClassCastException.
     */
    public final com.google.android.material.button.MaterialButton halfRoundedButton;

    public final androidx.appcompat.widget.AppCompatTextView skipTextView;

    public final androidx.appcompat.widget.AppCompatImageView boyImageView;

    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    public final androidx.appcompat.widget.AppCompatTextView fullRoundedTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

    /**
     * Nine views in this fixed order; the subclass passes slots by position, so reordering
     * parameters of the same type swaps views silently.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView backIconView
            , androidx.appcompat.widget.AppCompatImageView logoImageView
            , com.google.android.material.button.MaterialButton halfRoundedButton
            , androidx.appcompat.widget.AppCompatTextView skipTextView
            , androidx.appcompat.widget.AppCompatImageView boyImageView
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
            , androidx.appcompat.widget.AppCompatTextView fullRoundedTextView
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIconView = backIconView;
        this.logoImageView = logoImageView;
        this.halfRoundedButton = halfRoundedButton;
        this.skipTextView = skipTextView;
        this.boyImageView = boyImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.fullRoundedTextView = fullRoundedTextView;
        this.toolbarLayout = toolbarLayout;
    }
}
