/*
 * Declares the view references of a chat list layout (icons, title, subtitle and time texts, a
 * RecyclerView and a ConstraintLayout root) plus a click handler slot. A subclass supplies the
 * views through the constructor and implements setCallback. getCallback then reads back whatever
 * that subclass stored in clickCallback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChatListBinding extends androidx.databinding.ViewDataBinding {

    protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconIV, androidx.recyclerview.widget.RecyclerView listRV, androidx.appcompat.widget.AppCompatTextView titleTV,
        androidx.appcompat.widget.AppCompatImageView arrowIV, androidx.appcompat.widget.AppCompatImageView actionIV, androidx.appcompat.widget.AppCompatTextView subtitleTV, androidx.appcompat.widget.AppCompatTextView timeTV,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIV = iconIV;
        this.listRV = listRV;
        this.titleTV = titleTV;
        this.arrowIV = arrowIV;
        this.actionIV = actionIV;
        this.subtitleTV = subtitleTV;
        this.timeTV = timeTV;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconIV;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeTV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Null until a subclass's setCallback stores a value. getCallback returns it unchanged, so
     * callers must handle null.
     */
    protected app.call.ClickHandler clickCallback;

    /**
     * Accepts null. The value can be kept in the protected clickCallback above.
     */
    public abstract void setCallback(@Nullable app.call.ClickHandler Callback);

    /**
     * Reads the field directly. If a subclass's setCallback does not store its argument here, this
     * keeps returning null.
     */
    public app.call.ClickHandler getCallback() { return clickCallback; }

}
