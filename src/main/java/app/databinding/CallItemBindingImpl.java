/*
 * Builds the four-view binding from an inflated root. mapBindings fills a four-slot array, the
 * private constructor casts each slot into a base field, and invalidateAll queues a pass. No
 * variables are bound, so executeBindings only clears the dirty flags, and after the first pass
 * hasPendingBindings turns false.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class CallItemBindingImpl extends CallItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed id to its slot in the bindings array, from 1 to 3. Slot 0 is not listed and
     * holds the root.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.nameTV, 1);
        viewIds.put(R.id.timeTV, 2);
        viewIds.put(R.id.callIV, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIds));
    }

    private CallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot choice follows viewIds: 3 is the icon, 1 the name text and 2 the time text. Picking
        // the wrong slot for a differently typed view fails with ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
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
