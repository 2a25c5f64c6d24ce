/*
 * Binds a country row: the root ConstraintLayout and four views found by id fill a five-slot
 * array. The four views are a value label, an inner layout, a country-code picker and a name
 * label. The children go to the superclass and the root stays private. With no expressions to
 * apply, executeBindings only resets the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvilor.R;

public class CountryItemBinding extends SpinnerDropdownBinding {

    private static final SparseIntArray sViewsWithIds;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootView;

    // view ids without binding expressions, mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valueTV, 1);
        sViewsWithIds.put(R.id.countryCL, 2);
        sViewsWithIds.put(R.id.spnCode, 3);
        sViewsWithIds.put(R.id.countryNameTV, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is inner layout (slot 2), name label (4), picker (3), then value
        // label (1). Putting a slot in the wrong position fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Overwrites mDirtyFlags with 1, replacing the initial -1, then schedules executeBindings.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
