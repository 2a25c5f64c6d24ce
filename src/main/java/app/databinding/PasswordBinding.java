/*
 * Wires a password form layout so that two views forward clicks to one shared handler, with
 * pending work tracked in a dirty-flag bitmask. Construction maps a 9-slot array, passes the views
 * to FormBinding, builds two ClickListeners with source ids 1 and 2, and calls invalidateAll to
 * set bit 0x2. The first executeBindings sees that bit and attaches the listeners. setHandler
 * later swaps the handler they read.
 */
package app.databinding;

import com.obvilor.R;

public class PasswordBinding extends FormBinding implements app.callback.ClickListener.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 8 hold id-only views. Slot 0 is the root, and slots 1 and 2 are the views
        // whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 3);
        sViewsWithIds.put(R.id.setPasswordTV, 4);
        sViewsWithIds.put(R.id.newPasswordTIL, 5);
        sViewsWithIds.put(R.id.newPasswordET, 6);
        sViewsWithIds.put(R.id.confirmPasswordTIL, 7);
        sViewsWithIds.put(R.id.confirmPasswordET, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * executeBindings puts confirmClickListener (id 2) on submitButton and saveClickListener (id
     * 1) on iconView.
     */
    private final android.view.View.OnClickListener confirmClickListener;
    private final android.view.View.OnClickListener saveClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public PasswordBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Nine slots cover view indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts go by slot, so their order must line up with the parameters of FormBinding's
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // mapBindings found these views by their tags; clearing the tags leaves them free.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new app.callback.ClickListener(this, 2);
        saveClickListener = new app.callback.ClickListener(this, 1);
        // This is called last so the listeners exist before the scheduled pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 drives executeBindings, and assigning it also drops any earlier handler
                // bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable app.call.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true but does not reattach listeners, which read
            // the handler at click time anyway.
            dirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both ids reach the same onHandleClick with the clicked view, and a null handler turns
        // the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.call.ClickHandler Handler = handler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.call.ClickHandler Handler = handler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onHandleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the updates below schedule a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags of 0x2 after construction attach both listeners, while flags of 0x1 after
        // setHandler alone skip this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(this.saveClickListener);
            this.submitButton.setOnClickListener(this.confirmClickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
