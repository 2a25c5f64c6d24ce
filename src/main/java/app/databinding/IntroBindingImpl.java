/*
 * Wires an intro layout whose root is a RelativeLayout: nine child views are located by id, cast
 * and passed to IntroBinding in its constructor's order. The constructor then clears the root's
 * tag, registers this binding on root and calls markDirty, which sets a flag and requests a
 * rebind. executeBindings resets the flag and applies nothing to the views.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class IntroBindingImpl extends IntroBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers, not the order of the put calls, decide where each view lands in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 1);
        sViewsWithIds.put(R.id.backIV, 2);
        sViewsWithIds.put(R.id.logoIV, 3);
        sViewsWithIds.put(R.id.skipTV, 4);
        sViewsWithIds.put(R.id.boyIV, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.subTitleTV, 7);
        sViewsWithIds.put(R.id.halfRoundedBT, 8);
        sViewsWithIds.put(R.id.fullRoundedBT, 9);
    }

    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to follow IntroBinding's parameter list. For
        // example, slot 9 (fullRoundedBT) goes third as the MaterialButton, and slot 1 (toolbarCL)
        // goes last as the toolbar layout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Sets 2, not 1; executeBindings() here reads no bits, so any nonzero value just marks work pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
