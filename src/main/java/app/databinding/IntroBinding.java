/*
 * Holds the views of an intro screen as public final fields: a toolbar layout with a back icon,
 * logo and skip text, an image, title and subtitle texts, and two more views named for their
 * rounded shapes. Subclasses pass them in already cast. Callers act on the views directly, and the
 * class has no other behavior.
 */
package app.databinding;

import android.view.View;

public abstract class IntroBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from slot 2 by the subclass; the mapping from slots to views lives in
     * IntroBindingImpl's id table, not here.
     */
    public final androidx.appcompat.widget.AppCompatImageView backIconView;

    public final androidx.appcompat.widget.AppCompatImageView boyImageView;

    /**
     * A MaterialButton while halfRoundedTextView is a text view; the subclass casts must keep
     * these types or construction throws ClassCastException.
     */
    public final com.google.android.material.button.MaterialButton fullRoundedButton;

    public final androidx.appcompat.widget.AppCompatTextView halfRoundedTextView;

    public final androidx.appcompat.widget.AppCompatImageView logoImageView;

    public final androidx.appcompat.widget.AppCompatTextView skipTextView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

    /**
     * This parameter order decides which array slot a subclass passes for each view, so reordering
     * it means changing the subclass's super call to match.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView backIconView
            , androidx.appcompat.widget.AppCompatImageView boyImageView
            , com.google.android.material.button.MaterialButton fullRoundedButton
            , androidx.appcompat.widget.AppCompatTextView halfRoundedTextView
            , androidx.appcompat.widget.AppCompatImageView logoImageView
            , androidx.appcompat.widget.AppCompatTextView skipTextView
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIconView = backIconView;
        this.boyImageView = boyImageView;
        this.fullRoundedButton = fullRoundedButton;
        this.halfRoundedTextView = halfRoundedTextView;
        this.logoImageView = logoImageView;
        this.skipTextView = skipTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbarLayout = toolbarLayout;
    }
}
