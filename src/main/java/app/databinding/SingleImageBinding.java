/*
 * Binds a layout whose root holds one image view, oneIV, with no variables or listeners. The
 * constructor maps the views, clears the root's tag and calls invalidateAll. executeBindings then
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class SingleImageBinding extends DialerBinding3 {

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.oneIV, 1);
    }

    private final ConstraintLayout rootLayout;

    public SingleImageBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two slots: slot 0 for the root ConstraintLayout and slot 1 for oneIV from the id table.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, viewIds));
    }

    private SingleImageBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0,
                (AppCompatImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flag, which turns
        // hasPendingBindings false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;
}
