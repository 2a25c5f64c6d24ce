/*
 * Fills PaymentBinding's eight view fields by looking up views by id, and keeps the root layout
 * privately. The public constructor builds a nine-slot array with mapBindings. The private one
 * casts the slots in PaymentBinding's parameter order, clears the root's tag, registers this
 * binding on root and calls markDirty to request a rebind. executeBindings sets no view state.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class PaymentBindingImpl extends PaymentBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creditAmountTV, 1);
        sViewsWithIds.put(R.id.viewMonthTV, 2);
        sViewsWithIds.put(R.id.priceTv, 3);
        sViewsWithIds.put(R.id.creditBalance, 4);
        sViewsWithIds.put(R.id.gpay_view, 5);
        sViewsWithIds.put(R.id.google_img, 6);
        sViewsWithIds.put(R.id.pay_tv, 7);
        sViewsWithIds.put(R.id.googlepayTv, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and table slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow PaymentBinding's parameter order, not slot order; for example,
        // payTextView takes slot 8 and viewMonthTextView takes slot 7. Each view in the layout
        // must be of its cast type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
     * Sets the flags to 1; executeBindings() only clears them, so the value matters only as nonzero.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
