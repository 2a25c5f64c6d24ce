/*
 * Binds a four-slot view array to CountryPickerBindingBase. The public constructor has mapBindings
 * locate the views. The private one hands the RecyclerView, the text view and the
 * CountryCodePicker to the base and keeps the ConstraintLayout root itself. invalidateAll then
 * queues a pass, and since no variables exist, executeBindings does nothing but reset the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class CountryMinutesBindingImpl extends CountryPickerBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.spnCode, 1);
        viewIds.put(R.id.countryNameTV, 2);
        viewIds.put(R.id.countryMinutesRV, 3);
    }

    /**
     * Held here because the base constructor takes only the three inner views; it comes from slot
     * 0 of bindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CountryMinutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIds));
    }

    private CountryMinutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the ids in viewIds: slot 3 is the list, slot 2 the text and slot 1 the
        // picker. A slot holding another view type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.hbb20.CountryCodePicker) bindings[1]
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
