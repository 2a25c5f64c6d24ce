/*
 * Binds a settings row and forwards clicks on its title text to a ClickHandler. The constructor
 * maps four views, clears their tags, builds mCallback4 around this binding and calls markDirty,
 * which sets bit 0x2 and requests a rebind. executeBindings then attaches mCallback4 to
 * titleTextView. A click comes back through onClick, which passes the clicked view to clickHandler
 * if one is set.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

import com.obvilor.R;

import app.callback.ClickListener;

public class SettingsItemBindingImpl extends SettingsItemBinding implements ClickListener.ClickCallback {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingTV, 2);
        sViewsWithIds.put(R.id.notificationTV, 3);
        sViewsWithIds.put(R.id.notificationCB, 4);
    }

    private final View.OnClickListener mCallback4;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // titleTextView comes from slot 1, which the id table does not list; its tag is cleared
        // just like the root's.
        this.titleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ClickListener(this, 1);
        markDirty();
    }

    @Override
    public final void onClick(int position, android.view.View __internalCallbackViewArg) {
        // Reads the field once, so the null check and the call use the same handler; the position
        // argument is ignored.
        ClickHandler handler = clickHandler;
        boolean __internalCallbackClickHandler1 = (handler) != (null);
        if (__internalCallbackClickHandler1) {
            (handler).onHandleClick(__internalCallbackViewArg);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, then works on the copy outside it, so a
            // markDirty that arrives during the update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener. markDirty's value 2 gives 2 & 2 = 2, and the initial
        // -1 also has that bit set, but a flag value of 1 would skip this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleTextView.setOnClickListener(mCallback4);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
