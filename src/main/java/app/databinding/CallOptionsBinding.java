/*
 * Binds a layout of five text options under a root constraint layout to a DetailItemBinding base,
 * with no expressions or listeners. The constructors map the views into an array, pass the five
 * text views up and keep the root locally. markDirty then schedules a pass in which
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class CallOptionsBinding extends DetailItemBinding {


    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The ids take slots 1 to 5; slot 0 is the root, which mapBindings finds by its layout
        // tag.
        viewIndexMap.put(R.id.callLaterTV, 1);
        viewIndexMap.put(R.id.textMeTV, 2);
        viewIndexMap.put(R.id.callBackTV, 3);
        viewIndexMap.put(R.id.callYouLaterTV, 4);
        viewIndexMap.put(R.id.writeOwnTV, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public CallOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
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



    private CallOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        // Only the root had a tag to clear; the other views were found by id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

}
