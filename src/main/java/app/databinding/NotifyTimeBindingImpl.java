/*
 * Binds a layout of a logo, a notice text and two time texts, found by id, and passes them to the
 * base class together with the root. Unlike most bindings here, it keeps no private root field.
 * The constructor clears the inherited container's tag, registers itself on root and calls
 * markDirty, after which executeBindings only resets the flags.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class NotifyTimeBindingImpl extends HeaderBaseBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoIV, 1);
        sViewsWithIds.put(R.id.notifyTV, 2);
        sViewsWithIds.put(R.id.txtSongTime, 3);
        sViewsWithIds.put(R.id.timeTV, 4);
    }

    private long mDirtyFlags = -1L;

    public NotifyTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotifyTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base constructor as its second argument, and slots 4 and 3
        // are passed in reverse order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // container is inherited; its tag is cleared here where other bindings clear their private
        // root field's tag.
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
