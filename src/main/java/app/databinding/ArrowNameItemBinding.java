/*
 * Binds a layout with an arrow image and a name text inside a constraint-layout root, and pushes
 * no variables into its views. The public constructor has mapBindings fill three view slots. The
 * private constructor casts those slots into the parent's fields and calls markDirty.
 * executeBindings only takes and clears the dirty flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class ArrowNameItemBinding extends AbstractIconLabelBinding {

    /**
     * Maps layout ids to slots in the bindings array: the arrow image goes to slot 1 and the name
     * text to slot 2. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.arrowIV, 1);
        VIEW_IDS.put(R.id.nameTV, 2);
    }
    // nonzero while bindings are pending
    private long dirtyFlags = -1L;

    public ArrowNameItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ArrowNameItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the root's tag once lookup is finished, then setRootTag links the root view back
        // to this binding.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and reset inside the lock, so a markDirty call from another thread
            // sets it again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


}
