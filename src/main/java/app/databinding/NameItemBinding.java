/*
 * Binds a single name text inside a constraint-layout root to its parent's fields, with no
 * variables or listeners. Construction maps two slots, clears the root's tag and marks the binding
 * dirty. executeBindings then resets the flag without touching any view, so a rebind only clears
 * the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class NameItemBinding extends AbstractRowBinding {

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Only the name text has an id entry. Slot 0 is the root.
        VIEW_IDS.put(R.id.nameTV, 1);
    }
    // nonzero while bindings are pending
    private long dirtyFlags = -1L;

    public NameItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: 0 for the root and 1 for the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NameItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces the -1 start value with a single bit. Any nonzero value reads as pending in
            // hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock so a concurrent markDirty is not lost. No view is changed.
            this.dirtyFlags = 0;
        }
    }
}
