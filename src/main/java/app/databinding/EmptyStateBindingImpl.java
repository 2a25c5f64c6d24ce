/*
 * Binds a layout that exposes only its root ConstraintLayout. With no id map, mapBindings fills a
 * single slot, which goes into rootLayout while the base receives no views. invalidateAll queues
 * one pass whose executeBindings just zeroes mDirtyFlags. After that pass, hasPendingBindings
 * reports false.
 */
package app.databinding;

import android.view.View;

public class EmptyStateBindingImpl extends EmptyBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view gets a field, so the one-slot array holds only the root.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set until invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, viewIds));
    }

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
