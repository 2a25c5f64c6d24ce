/*
 * Binds the availability layout's views and connects four of them to click listeners, all of which
 * reach one click handler. The constructor maps the views, calls scheduleRebind to set dirty bit
 * 2, and executeBindings attaches the listeners on its first pass. setCallback stores the handler
 * and sets only bit 1. That needs no re-attachment, because onClick reads clickCallback on every
 * click. A handler set after the first pass therefore still receives clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class AvailabilityBinding extends OrderSummaryBinding implements ClickListener.ClickCallback {

    /**
     * Slots 5 to 7 are found by id (expiresCL, expireTV, availabilityStatusTV). Slots 0 to 4 are
     * filled from binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.expiresCL, 5);
        viewIdMap.put(R.id.expireTV, 6);
        viewIdMap.put(R.id.availabilityStatusTV, 7);
    }

    private final View.OnClickListener backClickListener;
    private final View.OnClickListener deleteClickListener;
    private long mDirtyFlags;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener shareClickListener;


    // Every listener id forwards its click to the handler, if one is set
    @Override
    public void onClick(int i, View view) {
        // Handles ids 1 to 4 in the same way. Ids outside 1 to 4 return without acting, and so
        // does any id while clickCallback is null. For example, a tap on valueTV arrives as id 4
        // through playClickListener.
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

    public AvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the highest slot read, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on the five views found by tag, once they have been mapped.
        this.mainLayout.setTag(null);
        this.valueTV.setTag(null);
        this.bottomLayout.setTag(null);
        this.priceTV.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        // The ids 2, 3, 1 and 4 must match the branches in onClick.
        this.backClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 3);
        this.deleteClickListener = new ClickListener(this, 1);
        this.playClickListener = new ClickListener(this, 4);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a concurrent flag change is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by scheduleRebind, attaches the listeners: mainLayout gets id 2, valueTV
        // 4, priceTV 1 and listLayout 3.
        if ((dirtyFlags & 2) != 0) {
            this.mainLayout.setOnClickListener(this.backClickListener);
            this.valueTV.setOnClickListener(this.playClickListener);
            this.priceTV.setOnClickListener(this.deleteClickListener);
            this.listLayout.setOnClickListener(this.shareClickListener);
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
        // The new handler takes effect on the next click without a rebind. For example, with flags
        // 0 after the first pass, this call makes them 1, so executeBindings attaches nothing
        // again.
        this.clickCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1 before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sets the flags to exactly 2 and requests a rebind; the constructor calls this as its last
     * step.
     */
    public void scheduleRebind() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
