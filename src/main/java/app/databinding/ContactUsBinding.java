/*
 * Maps the contact-us form layout to its views: a title text, three edit fields and a send button,
 * all found by id in slots 1 to 5. The root NestedScrollView comes from its binding tag at slot 0.
 * No values or listeners are bound. scheduleRebind only marks a pass pending, and executeBindings
 * only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

public class ContactUsBinding extends EditNumberBinding {

    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.contactUsTV, 1);
        viewIdMap.put(R.id.nameET, 2);
        viewIdMap.put(R.id.emailET, 3);
        viewIdMap.put(R.id.messageET, 4);
        viewIdMap.put(R.id.sendBT, 5);
    }

    private long mDirtyFlags;
    private final NestedScrollView scrollView;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit fields are passed in slot order 3, 4, 2, which follows the superclass parameter
        // order rather than the layout order. Reordering them would still compile, because all
        // three are AppCompatEditText.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[2], (MaterialButton) bindings[5]);
        // scheduleRebind replaces this value with 1 at the end of the constructor.
        this.mDirtyFlags = -1;
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.scrollView.setTag(null);
        setRootTag(root);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so the pass only resets the flags; hasPendingBindings
        // then returns false.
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
            // Any non-zero value marks a pass pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
