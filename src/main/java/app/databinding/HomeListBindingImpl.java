/*
 * Looks up a title text, a list and an empty-state text by id, gives them to the base class and
 * keeps the root layout private. Construction requests a rebind through markDirty. executeBindings
 * only resets the flags, so this binding sets no view state itself.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class HomeListBindingImpl extends ListBaseBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeTV, 1);
        sViewsWithIds.put(R.id.listRV, 2);
        sViewsWithIds.put(R.id.noDataTV, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers the root at slot 0 and the three table slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
     * Called last in the constructor; the nonzero flag set before requestRebind keeps
     * hasPendingBindings() true until the rebind runs.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
