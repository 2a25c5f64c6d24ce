/*
 * Binds a cart screen: a recycler list, a title text, an action button and an empty-state text go
 * to the parent's fields, and the constraint-layout root is kept here. The constructor creates one
 * ClickListener with source id 1. The first executeBindings after markDirty sets bit 0x2 attaches
 * that listener to the action button. onClick ignores the source id and passes the clicked view to
 * the current handler, if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.callback.ClickListener;

public class CartBinding extends AbstractListActionBinding implements ClickListener.ClickCallback  {

    /**
     * Fills slots 2 to 4. Slot 0 is the root and slot 1 is the action button, the two views whose
     * tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cartTV, 2);
        VIEW_IDS.put(R.id.cartListRV, 3);
        VIEW_IDS.put(R.id.noDataTV, 4);
    }
    // nonzero while bindings are pending; bit 0x2 means the click listener still needs to be set
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CartBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CartBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Must come after the listener is created, because the rebind it requests attaches the
        // listener to the button.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites the -1 start value with just the listener bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Skipped on later rebinds once the flags are cleared, so the listener is attached once
        // per markDirty call.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read on every click, so a handler set after binding still receives
        // clicks. With no handler, the click is ignored.
        app.call.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onHandleClick(callbackArg_0);
        }
    }
}
