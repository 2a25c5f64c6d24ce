/*
 * Holds final references to an image, a container layout and three text views (title, subtitle,
 * action) for data-binding subclasses. The subclass constructor supplies the views once, and the
 * class adds no logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HeaderBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView imageView;

    public final ConstraintLayout container;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    /**
     * Parameters are positional. Subclasses must pass imageView, container, titleText,
     * subtitleText and actionText in exactly this order.
     */
    protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, ConstraintLayout container, AppCompatTextView titleText
        , AppCompatTextView subtitleText, AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
