/*
 * Finds the layout's one list view by id, passes it to the base class and keeps the root layout
 * privately. Construction ends with markDirty, which sets the flags and requests a rebind;
 * executeBindings then clears the flags without touching any view.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class AvailabilityBindingImpl extends AvailabilityBinding2 {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the one the constructor casts to RecyclerView; mapBindings is sized 2, so
        // slots 0 and 1 both fit.
        sViewsWithIds.put(R.id.availabilityRV, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag registers this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with 1; hasPendingBindings() stays true until the next executeBindings().
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
