/*
 * Wires the five views of DonateBinding from a six-slot bindings array. mapBindings finds each
 * view whose id is listed in viewIds, and the private constructor casts the slots into the base
 * fields. The root ConstraintLayout from slot 0 stays in a private field. No variables are bound,
 * so a pass triggered by invalidateAll only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class DonateBindingImpl extends DonateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot from 1 to 5. The size 6 passed to mapBindings leaves room for these
     * five plus the root at slot 0.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.crossIV, 1);
        viewIds.put(R.id.enterAmountET, 2);
        viewIds.put(R.id.donateBT, 3);
        viewIds.put(R.id.termsCB, 4);
        viewIds.put(R.id.termsTV, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DonateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIds));
    }

    private DonateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order, 1, 3, 2, 4, 5, to fit the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
