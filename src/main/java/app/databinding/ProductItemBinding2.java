/*
 * Binds a product list item. It maps seven views, hands six of them (the product image and the
 * name, price, plus, count and minus texts in the id table) to SummaryBaseBinding and keeps the
 * root itself. It has no variables or listeners, so executeBindings only clears dirtyFlags. The
 * flag word exists so that hasPendingBindings reports the first pass as pending until it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvilor.R;

public class ProductItemBinding2 extends SummaryBaseBinding {
    private static final SparseIntArray VIEW_INDICES;
    private final ConstraintLayout rootLayout;
    /**
     * Uses value 1 for the initial pass, since this binding tracks nothing else.
     */
    private long dirtyFlags;

    public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slots 1 to 6 come from VIEW_INDICES, and slot 0 is the root found by its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_INDICES));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass. Afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Overwrites the constructor's -1 with 1, so exactly one pending pass is recorded.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // Arguments go up in slot order 5, 6, 4, 3, 1, 2, that is countTV, minusTV, plusTV,
        // priceTV, productIV, productNameTV, matching SummaryBaseBinding's parameter order.
        super(bindingComponent, view, 0, (AppCompatTextView) object[5], (AppCompatTextView) object[6], (AppCompatTextView) object[4], (AppCompatTextView) object[3], (ShapeableImageView) object[1], (AppCompatTextView) object[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.markDirtyAndRebind();
    }

    static {
        // Maps the six child ids to slots 1 to 6. The root is not listed because it is found by
        // tag.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.productIV, 1);
        VIEW_INDICES.put(R.id.productNameTV, 2);
        VIEW_INDICES.put(R.id.priceTV, 3);
        VIEW_INDICES.put(R.id.plusTV, 4);
        VIEW_INDICES.put(R.id.countTV, 5);
        VIEW_INDICES.put(R.id.minusTV, 6);
    }
}
