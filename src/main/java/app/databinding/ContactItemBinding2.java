/*
 * Maps a contact row layout to its views. A circle image (slot 1) and a name text (slot 2) are
 * found by id; the root ConstraintLayout (slot 0) is found by its binding tag. No data or
 * listeners are bound, so the dirty flags only let hasPendingBindings report true until the first
 * executeBindings pass clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactItemBinding2 extends ProfileImageBinding {

    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.addBtn, 1);
        viewIdMap.put(R.id.contactNameTV, 2);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootCL;

    public ContactItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots cover slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ContactItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // scheduleRebind replaces this value with 1 before any pass runs.
        this.mDirtyFlags = -1;
        this.rootCL = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootCL.setTag(null);
        setRootTag(root);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags; afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    public void scheduleRebind() {
        synchronized (this) {
            // Any non-zero value marks work pending; no bit is tested here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
