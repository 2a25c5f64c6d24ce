/*
 * Declares the view references of a layout with a button, three icons, a RecyclerView list, a
 * title and a ConstraintLayout root, together with a click handler slot. Subclasses supply the
 * views through the constructor and implement setCallback. getCallback returns whatever they
 * stored in clickCallback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ServiceOptionsBinding extends androidx.databinding.ViewDataBinding {

    protected ServiceOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonMB, androidx.appcompat.widget.AppCompatImageView iconOneIV,
        androidx.appcompat.widget.AppCompatImageView iconTwoIV, androidx.appcompat.widget.AppCompatImageView iconThreeIV, androidx.recyclerview.widget.RecyclerView listRV, androidx.appcompat.widget.AppCompatTextView titleTV,
        androidx.constraintlayout.widget.ConstraintLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMB = buttonMB;
        this.iconOneIV = iconOneIV;
        this.iconTwoIV = iconTwoIV;
        this.iconThreeIV = iconThreeIV;
        this.listRV = listRV;
        this.titleTV = titleTV;
        this.mainLayout = mainLayout;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonMB;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOneIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwoIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThreeIV;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * Null unless a subclass's setCallback stores into it; nothing in this class writes it.
     */
    protected app.call.ClickHandler clickCallback;

    /**
     * Accepts null. The value can be kept in the protected clickCallback above.
     */
    public abstract void setCallback(@Nullable app.call.ClickHandler Callback);

    /**
     * Reads clickCallback directly, so the result is null before any setCallback call, or when a
     * subclass keeps the handler somewhere else.
     */
    public app.call.ClickHandler getCallback() { return clickCallback; }

}
