/*
 * Binds the call-history layout's views and connects four of them to click listeners, all of which
 * reach one click handler. The constructor maps nine slots, keeps the root ConstraintLayout in
 * rootCL, and calls scheduleRebind so the first executeBindings pass sees bit 2 and attaches the
 * listeners. setCallback later only sets bit 1 and notifies observers. onClick reads clickCallback
 * on every click, so the listeners already attached keep working with the new handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class CallHistoryBinding extends ChatListBinding implements ClickListener.ClickCallback {

    /**
     * Slots 5 to 8 are found by id, from toolbarCL to noDataTV. Slots 0 to 4 come from binding
     * tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbarCL, 5);
        viewIdMap.put(R.id.nameTV, 6);
        viewIdMap.put(R.id.callHistoryRV, 7);
        viewIdMap.put(R.id.noDataTV, 8);
    }

    private final View.OnClickListener addClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener deleteClickListener;
    private long mDirtyFlags;
    private final View.OnClickListener redialClickListener;
    private final ConstraintLayout rootCL;


    // Every listener id forwards its click to the handler, if one is set
    @Override
    public void onClick(int i, View view) {
        // Ids 1 to 4 forward to the handler; any other id returns without acting. For example, a
        // tap on arrowIV comes through redialClickListener as id 4 and calls
        // onHandleClick(arrowIV), provided clickCallback is not null.
        boolean z = true;
        if (i != 1) {
            ClickHandler clickHandler;
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        clickHandler = this.clickCallback;
                        if (clickHandler == null) {
                            z = false;
                        }
                        if (z) {
                            clickHandler.onHandleClick(view);
                            return;
                        }
                        return;
                    }
                    return;
                }
                clickHandler = this.clickCallback;
                if (clickHandler == null) {
                    z = false;
                }
                if (z) {
                    clickHandler.onHandleClick(view);
                }
            } else {
                clickHandler = this.clickCallback;
                if (clickHandler == null) {
                    z = false;
                }
                if (z) {
                    clickHandler.onHandleClick(view);
                }
            }
        } else {
            ClickHandler clickHandler2 = this.clickCallback;
            if (clickHandler2 == null) {
                z = false;
            }
            if (z) {
                clickHandler2.onHandleClick(view);
            }
        }
    }

    public CallHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the highest slot read, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private CallHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[5]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on the views found by tag (slots 0 to 4), once they have been
        // mapped.
        this.iconIV.setTag(null);
        this.titleTV.setTag(null);
        this.arrowIV.setTag(null);
        // Slot 0 is the tagged root. It is kept here because the superclass constructor does not
        // take it.
        this.rootCL = (ConstraintLayout) bindings[0];
        this.rootCL.setTag(null);
        this.actionIV.setTag(null);
        setRootTag(root);
        // The ids 4, 2, 3 and 1 must match the branches in onClick; a mismatch would send a click
        // to the wrong branch or nowhere.
        this.redialClickListener = new ClickListener(this, 4);
        this.deleteClickListener = new ClickListener(this, 2);
        this.addClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock keeps a flag set by another thread for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 attaches the listeners: iconIV gets id 1, titleTV 3, arrowIV 4 and actionIV 2.
        // Passes without that bit change nothing.
        if ((dirtyFlags & 2) != 0) {
            this.iconIV.setOnClickListener(this.backClickListener);
            this.titleTV.setOnClickListener(this.addClickListener);
            this.arrowIV.setOnClickListener(this.redialClickListener);
            this.actionIV.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCallback(ClickHandler callback) {
        // Only bit 1 is set here, so listeners are not re-attached. The new handler is used
        // because onClick reads it on each click.
        this.clickCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1, then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sets the flags to exactly 2, so the next pass attaches listeners, and requests a rebind.
     */
    public void scheduleRebind() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
