/*
 * Exposes the views of a profile-editing screen as public final fields and keeps a click handler
 * supplied by subclasses. A subclass constructor passes each view already cast to its declared
 * type. setClickHandler is abstract, so how a handler reaches mClickHandler and the views depends
 * on the subclass, while getClickHandler just reads the field back.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

public abstract class EditProfileBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final androidx.appcompat.widget.AppCompatImageView backImageView;

    public final androidx.appcompat.widget.AppCompatImageView editImageView;

    public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;

    public final com.google.android.material.button.MaterialButton saveButton;

    public final androidx.appcompat.widget.AppCompatTextView labelTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatEditText vnNumberEditText;

    public final androidx.appcompat.widget.AppCompatEditText vnProfileNameEditText;

    /**
     * Shared between a subclass's setter and getClickHandler below; it holds null until it is
     * assigned.
     */
    protected ClickHandler mClickHandler;

    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , androidx.appcompat.widget.AppCompatImageView backImageView
            , androidx.appcompat.widget.AppCompatImageView editImageView
            , de.hdodenhof.circleimageview.CircleImageView avatarImageView
            , com.google.android.material.button.MaterialButton saveButton
            , androidx.appcompat.widget.AppCompatTextView labelTextView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatEditText vnNumberEditText
            , androidx.appcompat.widget.AppCompatEditText vnProfileNameEditText
    ) {
        // _localFieldCount goes straight to the base binding, which uses it to size its tracking
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.backImageView = backImageView;
        this.editImageView = editImageView;
        this.avatarImageView = avatarImageView;
        this.saveButton = saveButton;
        this.labelTextView = labelTextView;
        this.rootLayout = rootLayout;
        this.vnNumberEditText = vnNumberEditText;
        this.vnProfileNameEditText = vnProfileNameEditText;
    }

    /**
     * Left to subclasses; this class never assigns mClickHandler.
     */
    public abstract void setClickHandler(ClickHandler handle);

    /**
     * Returns null until a handler has been stored, so callers must allow for null.
     */
    public ClickHandler getClickHandler() { return mClickHandler; }
}
