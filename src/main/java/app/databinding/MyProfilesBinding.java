/*
 * Binds the profiles-list layout's views and connects two of them to click listeners that reach
 * one click handler. The constructor maps eight slots, keeps the root in rootCL, and calls
 * scheduleRebind so the first executeBindings pass sees bit 2. On that pass, buttonMB gets id 2
 * and iconTwoIV gets id 1. setCallback only stores the handler and sets bit 1, because onClick
 * reads clickCallback on each click.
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

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class MyProfilesBinding extends ServiceOptionsBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 to 7 are found by id, from toolbarCL to AddIV. Slots 0 to 2 come from binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbarCL, 3);
        viewIdMap.put(R.id.titleTV, 4);
        viewIdMap.put(R.id.boyIV, 5);
        viewIdMap.put(R.id.myProfilesRV, 6);
        viewIdMap.put(R.id.AddIV, 7);
    }

    private final View.OnClickListener addClickListener;
    private final View.OnClickListener backClickListener;
    private long mDirtyFlags;
    private final ConstraintLayout rootCL;

    public MyProfilesBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the highest slot read, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private MyProfilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (RecyclerView) bindings[6], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on the views found by tag, once they have been mapped.
        this.buttonMB.setTag(null);
        this.iconTwoIV.setTag(null);
        this.rootCL = (ConstraintLayout) bindings[0];
        this.rootCL.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 must match the two branches in onClick.
        this.backClickListener = new ClickListener(this, 2);
        this.addClickListener = new ClickListener(this, 1);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under the lock keeps a concurrent change for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches the listeners; a pass triggered only by setCallback's bit 1 skips
        // this block.
        if ((dirtyFlags & 2) != 0) {
            this.buttonMB.setOnClickListener(this.backClickListener);
            this.iconTwoIV.setOnClickListener(this.addClickListener);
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
        // For example, calling this after the first pass moves the flags from 0 to 1. The
        // listeners are not re-attached, yet the next tap still reaches this handler.
        this.clickCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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

    // Every listener id forwards its click to the handler, if one is set
    @Override
    public void onClick(int i, View v) {
        // Id 1 comes from addClickListener on iconTwoIV, and id 2 from backClickListener on
        // buttonMB. Any other id does nothing, and so does any id while clickCallback is null.
        boolean hasHandler = true;
        if (i != 1) {
            if (i == 2) {
                final ClickHandler clickHandler = this.clickCallback;
                hasHandler = clickHandler == null ? false : true;
                if (hasHandler) clickHandler.onHandleClick(v);

            }
        } else {
            final ClickHandler clickHandler = this.clickCallback;
            hasHandler = clickHandler == null ? false : true;
            if (hasHandler) clickHandler.onHandleClick(v);

        }
    }
}
