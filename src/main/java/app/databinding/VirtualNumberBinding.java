/*
 * Connects a screen layout to one click handler through five listeners, tracking pending work in a
 * dirty-flag bitmask. Construction fills a 12-slot array with mapBindings, passes the typed views
 * to ActionBaseBinding and clears tags on the five clickable views. It builds a ClickListener for
 * each with source ids 1 to 5, then ends with invalidateAll setting bit 0x2. The next
 * executeBindings attaches the listeners, and every click then lands in onClick, which forwards
 * the clicked view to the current handler.
 */
package app.databinding;

import com.obvilor.R;

public class VirtualNumberBinding extends ActionBaseBinding implements app.callback.ClickListener.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids here fill slots 6 to 11. Slot 0 is the root and slots 1 to 5 hold the five views
        // that receive listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 6);
        sViewsWithIds.put(R.id.titleTV, 7);
        sViewsWithIds.put(R.id.balanceTV, 8);
        sViewsWithIds.put(R.id.bundlesTV, 9);
        sViewsWithIds.put(R.id.bundleInfoTV, 10);
        sViewsWithIds.put(R.id.virtualNumberTV, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Pairings made in executeBindings: bundleInfo (id 2) on extraButton, balance (id 4) on
     * tertiaryButton, bundles (id 3) on secondaryButton, title (id 5) on primaryButton and toolbar
     * (id 1) on iconView.
     */
    private final android.view.View.OnClickListener bundleInfoClickListener;
    private final android.view.View.OnClickListener balanceClickListener;
    private final android.view.View.OnClickListener bundlesClickListener;
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener toolbarClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public VirtualNumberBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private VirtualNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views go by slot position, so the order must match ActionBaseBinding's constructor; slot
        // 5 comes first and slot 11 last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.extraButton.setTag(null);
        // Lets code that holds only the root view find this binding.
        setRootTag(root);
        // listeners
        bundleInfoClickListener = new app.callback.ClickListener(this, 2);
        balanceClickListener = new app.callback.ClickListener(this, 4);
        bundlesClickListener = new app.callback.ClickListener(this, 3);
        titleClickListener = new app.callback.ClickListener(this, 5);
        toolbarClickListener = new app.callback.ClickListener(this, 1);
        // This must follow the listener setup, because the scheduled pass attaches these fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 matters to executeBindings, and the assignment also clears a leftover
                // 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending, so a handler change alone keeps this true until the
            // next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable app.call.ClickHandler Handler) {
        // Listeners read this field on every click, so the new handler applies to later clicks
        // without rebinding any views.
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the change, but executeBindings does not act on it.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding receive property id 1 for this change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The five cases are the same: read the handler once, skip when it is null, and pass along
        // the clicked view. The source id only selects a case, so the handler must use the view to
        // tell the buttons apart. Example: a tap on primaryButton arrives with id 5 and reaches
        // onHandleClick with that button.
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
            case 3: {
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
            case 4: {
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
            case 5: {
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
            // Copy, then zero, under the lock; bits that setHandler sets during the updates below
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: 0x2 after construction or invalidateAll attaches the five listeners, while 0x1
        // alone from setHandler leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.titleClickListener);
            this.iconView.setOnClickListener(this.toolbarClickListener);
            this.secondaryButton.setOnClickListener(this.bundlesClickListener);
            this.tertiaryButton.setOnClickListener(this.balanceClickListener);
            this.extraButton.setOnClickListener(this.bundleInfoClickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
