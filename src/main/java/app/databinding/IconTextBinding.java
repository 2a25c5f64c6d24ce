/*
 * Abstract base that keeps an icon image and three text views of a layout as public final fields.
 * Concrete subclasses hand the views over through the constructor in that order. The base forwards
 * the binding component, root and local field count to ViewDataBinding before assigning each field
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {


    public final   androidx.appcompat.widget.AppCompatImageView iconImageView;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final   androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    public final   androidx.appcompat.widget.AppCompatTextView actionTextView;
    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
        , androidx.appcompat.widget.AppCompatTextView actionTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.actionTextView = actionTextView;
    }

}
