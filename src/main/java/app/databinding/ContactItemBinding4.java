/*
 * Binds a three-text row layout to a StatsBinding base. It hands the superclass the three mapped
 * text views and the root layout in reverse slot order. It has no expressions or listeners, so the
 * pass that markDirty schedules in the constructor only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class ContactItemBinding4 extends StatsBinding  {


    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The ids fill slots 1 to 3; mapBindings is asked for 4 slots so that slot 0 can hold the
        // root.
        viewIndexMap.put(R.id.nameTV, 1);
        viewIndexMap.put(R.id.lastMsgTV, 2);
        viewIndexMap.put(R.id.TimingIV, 3);
    }

    private long dirtyFlags = -1;

    public ContactItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has nothing to push into views, so resetting the flags is its whole effect.
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }



    private ContactItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass as its last view argument rather than
        // stored in a field here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
