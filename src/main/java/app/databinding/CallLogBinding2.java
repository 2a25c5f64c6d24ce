/*
 * Binds a call log layout whose root is a ScrollView. The public constructor maps the layout's
 * views into an eight-slot array; the private one passes slots 1 to 7 up to ContactListBinding and
 * keeps slot 0 as the root. No variables or expressions are bound, so the dirty-flag methods only
 * track whether a rebind has been requested, and executeBindings just clears that request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvilor.R;

public class CallLogBinding2 extends ContactListBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings which array slot each view id fills. Slot 0 is left for the root, so
        // the array needs 8 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayTV, 1);
        sViewsWithIds.put(R.id.todayCallsRV, 2);
        sViewsWithIds.put(R.id.noDataTV, 3);
        sViewsWithIds.put(R.id.boyIV, 4);
        sViewsWithIds.put(R.id.nothingShowTV, 5);
        sViewsWithIds.put(R.id.olderTV, 6);
        sViewsWithIds.put(R.id.olderCallsRV, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public CallLogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CallLogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. A layout
        // change that puts a different view type in one of these slots makes the cast fail with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
