/*
 * Binds the address-list layout's views to fields and connects three of them to click listeners.
 * The constructor collects the views with ViewDataBinding.mapBindings and passes them to the
 * superclass. It then calls scheduleRebind, which sets dirty bit 2 and requests a rebind. When the
 * framework later runs executeBindings, that bit causes the listeners to be attached. Each
 * listener calls onClick with its own id, and onClick passes the view to clickCallback, which it
 * reads at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class AddressListBinding extends AvailableNumbersBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to slots in the bindings array, from toolbarRL at slot 4 to noDataTV at slot
     * 7. Slots 0 to 3 are not listed, so mapBindings fills them from the layout's binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbarRL, 4);
        viewIdMap.put(R.id.addressTV, 5);
        viewIdMap.put(R.id.addressRV, 6);
        viewIdMap.put(R.id.noDataTV, 7);
    }

    private final View.OnClickListener addressClickListener;
    private final View.OnClickListener backClickListener;
    private long mDirtyFlags;
    private final View.OnClickListener saveClickListener;
    private final NestedScrollView scrollView;


    // Every listener id forwards its click to the handler, if one is set
    @Override
    public void onClick(int i, View view) {
        // Ids 1, 2 and 3 come from addressClickListener, backClickListener and saveClickListener.
        // For example, a tap on buttonMB arrives as id 3 and reaches
        // clickCallback.onHandleClick(buttonMB). Any other id does nothing, and so does any id
        // while clickCallback is null.
        boolean z = true;
        if (i != 1) {
            ClickHandler clickHandler;
            if (i != 2) {
                if (i == 3) {
                    clickHandler = this.clickCallback;
                    if (clickHandler == null) {
                        z = false;
                    }
                    if (z) {
                        clickHandler.onHandleClick(view);
                    }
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

    public AddressListBinding(DataBindingComponent bindingComponent, View root) {
        // The array needs 8 slots because the highest slot read is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RecyclerView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7], (MaterialButton) bindings[3], (RelativeLayout) bindings[4]);
        // Marks everything dirty; scheduleRebind at the end of the constructor sets the flags to 2
        // before any binding pass can run.
        this.mDirtyFlags = -1;
        // Clears the binding tags on the views found by tag (slots 0 to 3), once they have been
        // mapped.
        this.backIV.setTag(null);
        this.searchIV.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.buttonMB.setTag(null);
        setRootTag(root);
        // Each id given here must match a branch in onClick; an unmatched id makes that view's
        // clicks do nothing.
        this.addressClickListener = new ClickListener(this, 1);
        this.saveClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 2);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset as one step under the lock, so a scheduleRebind that runs
        // meanwhile leaves a non-zero value for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches listeners. After the first pass the flags are 0, so later passes
        // attach nothing.
        if ((dirtyFlags & 2) != 0) {
            this.backIV.setOnClickListener(this.backClickListener);
            this.searchIV.setOnClickListener(this.addressClickListener);
            this.buttonMB.setOnClickListener(this.saveClickListener);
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

    /**
     * Sets the flags to exactly 2, which makes hasPendingBindings true, then asks the framework to
     * run executeBindings on a later frame.
     */
    public void scheduleRebind() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
