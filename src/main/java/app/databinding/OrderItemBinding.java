/*
 * Binds an order row layout, with a circular image and four text views, to a SummaryItemBinding
 * base and keeps the root layout locally. It has no expressions or listeners. The markDirty call
 * at the end of construction therefore only schedules a pass in which executeBindings clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class  OrderItemBinding extends SummaryItemBinding {


    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The ids fill slots 1 to 5; the root in slot 0 is found through its layout tag.
        viewIndexMap.put(R.id.orderIV, 1);
        viewIndexMap.put(R.id.itemNameTV, 2);
        viewIndexMap.put(R.id.orderIdTV, 3);
        viewIndexMap.put(R.id.txtSongTime, 4);
        viewIndexMap.put(R.id.stateTV, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into views, so the pass only resets the flag that
        // hasPendingBindings checks.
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



    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are not in slot order: slot 2 is passed first and slot 1, the
        // circular image, second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

}
