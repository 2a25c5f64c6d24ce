/*
 * Binds a card layout whose seven child views are found by id and passed to the base class in the
 * order its constructor expects. The public constructor has mapBindings collect the views, and the
 * private one casts and stores them, then calls markDirty to schedule a rebind. executeBindings
 * only clears the dirty flags, so this binding sets no view properties itself.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class AddressCardBindingImpl extends CheckableBaseBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is not in
     * the table and holds the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addressValueTV, 1);
        sViewsWithIds.put(R.id.phoneTV, 2);
        sViewsWithIds.put(R.id.zipCodeTV, 3);
        sViewsWithIds.put(R.id.viewV, 4);
        sViewsWithIds.put(R.id.editIV, 5);
        sViewsWithIds.put(R.id.deleteIV, 6);
        sViewsWithIds.put(R.id.cardCB, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings() is already true before the constructor
     * reaches markDirty.
     */
    private long mDirtyFlags = -1L;

    public AddressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 8 must cover slot 0 plus the highest slot in sViewsWithIds, which is 7; a
        // smaller array could not hold slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AddressCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[4]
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
     * Overwrites flags with 1; any earlier value is lost, which does no harm because executeBindings() reads
     * none of them.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
