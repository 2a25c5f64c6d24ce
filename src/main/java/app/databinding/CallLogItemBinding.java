/*
 * Binds a call-log row: the constructor finds the root and four child views by id, hands the four
 * children to the superclass and marks the binding dirty. The layout has no binding expressions,
 * so a rebind only clears the dirty flag, and hasPendingBindings turns false after the first
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvilor.R;

public class CallLogItemBinding extends IconTextBinding {

    private static final SparseIntArray sViewsWithIds;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootView;

    // view ids without binding expressions, mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.timeTV, 3);
        sViewsWithIds.put(R.id.callTimingTV, 4);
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

    public CallLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the bindings array: slot 0 holds the root, and slots 1 to 4 are the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CallLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 4
        // (callTimingTV) comes second, ahead of slots 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker mapBindings used, and setRootTag then
        // records this binding on the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
