/*
 * Holds final references to a card's root layout, icon and two text views, each set once by a
 * subclass constructor that passes the view already cast to its exact type. Callers read the views
 * straight from these public fields, and the class adds no behavior of its own.
 */
package app.databinding;

import android.view.View;

public abstract class AddressCardBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    protected AddressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }
}
