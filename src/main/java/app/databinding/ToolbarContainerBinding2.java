/*
 * Maps a layout made of a toolbar (slot 1) and a FrameLayout container (slot 2), both found by id.
 * The root LinearLayout comes from its binding tag at slot 0 and is kept in rootLL. No data or
 * listeners are bound, so the dirty flags only report a pending pass until executeBindings clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class ToolbarContainerBinding2 extends ToolbarContainerBinding {

    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.container, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout rootLL;

    public ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots cover slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the container before the toolbar, which is the reverse of the slot
        // order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        // scheduleRebind replaces this value with 1 before any pass runs.
        this.mDirtyFlags = -1;
        this.rootLL = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLL.setTag(null);
        setRootTag(root);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags makes hasPendingBindings false.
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
            // Any non-zero value marks a pass pending, and requestRebind asks the framework to run
            // it later.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
