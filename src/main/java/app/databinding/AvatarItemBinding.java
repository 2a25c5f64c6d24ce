/*
 * Abstract base for a binding that exposes ten views of an item layout as public final fields and
 * keeps a click handler for subclasses. The constructor passes the binding component, root and
 * local field count up to ViewDataBinding, then stores each view reference once, so the fields
 * never change after construction. Subclasses supply setHandler, and getHandler reads the
 * protected field back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class AvatarItemBinding extends ViewDataBinding {


    public final   androidx.appcompat.widget.AppCompatImageView iconImageView;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final   androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    public final   androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final   com.google.android.material.button.MaterialButton actionButton;
    public final   androidx.appcompat.widget.AppCompatTextView nameTextView;
    public final   de.hdodenhof.circleimageview.CircleImageView avatarImageView;
    public final   androidx.appcompat.widget.AppCompatTextView timeTextView;
    public final   androidx.appcompat.widget.AppCompatTextView statusTextView;
    public final   androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Protected so that a concrete subclass's setHandler can store the handler here; it starts
     * null, and getHandler returns that null until a handler is set.
     */
    protected ClickHandler handler;
    /**
     * Views are passed by position and several parameters share a type, so swapping two arguments
     * of one type still compiles but binds the wrong field.
     */
    protected AvatarItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
        , androidx.appcompat.widget.AppCompatImageView closeImageView
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView nameTextView
        , de.hdodenhof.circleimageview.CircleImageView avatarImageView
        , androidx.appcompat.widget.AppCompatTextView timeTextView
        , androidx.appcompat.widget.AppCompatTextView statusTextView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.closeImageView = closeImageView;
        this.actionButton = actionButton;
        this.nameTextView = nameTextView;
        this.avatarImageView = avatarImageView;
        this.timeTextView = timeTextView;
        this.statusTextView = statusTextView;
        this.rootLayout = rootLayout;
    }


        /**
         * Abstract, so each concrete subclass defines how a new handler is stored and what else a
         * change triggers.
         */
        public abstract void setHandler(ClickHandler Handler);

        /**
         * Returns the field unchanged, which is null when no handler has been set.
         */
        public ClickHandler getHandler() { return handler; }


}
