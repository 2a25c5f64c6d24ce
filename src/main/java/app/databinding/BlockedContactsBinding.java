/*
 * Attaches click handling to a layout with a button and an image above a list. The constructor
 * pulls the views out of a 9-slot mapping. executeBindings sets one listener on submitButton and
 * one on avatarImage, but only when bit 0x2 of dirtyFlags is set, which invalidateAll does.
 * onClick looks up the current handler on every click and passes it the clicked view, so replacing
 * the handler needs no rebind. Flag reads and writes happen under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class BlockedContactsBinding extends ProfileBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 through 8 come from these ids. Slots 1 and 2 are the tagged button and image, and
     * slot 0 is the root, for 9 slots in total.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.bloackedRV, 5);
        sViewsWithIds.put(R.id.noDataTV, 6);
        sViewsWithIds.put(R.id.boyIV, 7);
        sViewsWithIds.put(R.id.nothingShowTV, 8);
    }

    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Overwritten to 0x2 by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public BlockedContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BlockedContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional in the order the superclass expects. bindings[2] becomes
        // submitButton and bindings[1] becomes avatarImage, and these two receive listeners.
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]);
        this.submitButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The creation order of the two listeners has no effect. Each listener's id matches a case
        // in onClick: 2 for submitButton and 1 for avatarImage.
        clickListener2 = new ClickListener(this, 2);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on. Setting it makes the next pass
            // attach both listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x1 left by setHandler, even though that bit
            // changes no views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(app.call.ClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 0x1 only marks that the handler changed. It triggers no view update, because
            // clicks read the handler lazily.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset in one locked step, so flags set by another thread during the pass
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(clickListener2);
            this.avatarImage.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // Case 2 handles submitButton and case 1 handles avatarImage. With no handler stored, the
        // click does nothing.
        switch (sourceLevel) {

            case 2: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
            case 1: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
        }
    }

}
