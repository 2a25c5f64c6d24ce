/*
 * Binds a play button, loading indicator, name text, start-time text and seek bar, all found by
 * id, and hands them to the base class together with the root. Like NotifyTimeBindingImpl, it
 * keeps no private root field and clears the inherited container's tag. markDirty then requests a
 * rebind, and executeBindings only resets the flags, so no playback state is shown through this
 * binding.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class PlayerControlsBindingImpl extends PlayerBaseBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnPlay, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.txtStartTime, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
    }

    private long mDirtyFlags = -1L;

    public PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the seek bar before the start-time text, so slot 5 is passed
        // ahead of slot 4, and slot 0, the root, goes second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.SeekBar) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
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
