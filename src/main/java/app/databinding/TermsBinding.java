/*
 * Binds a terms screen layout so that one view forwards clicks to the handler field inherited from
 * ToolbarBinding. Construction maps a 5-slot array, passes slots 1 to 4 to the base, builds one
 * ClickListener with source id 1 and calls invalidateAll to set bit 0x2. The first executeBindings
 * attaches that listener to iconView, and clicks then go to whatever handler is set at that
 * moment.
 */
package app.databinding;

import com.obvilor.R;

public class TermsBinding extends ToolbarBinding implements app.callback.ClickListener.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids 2 to 4 are id-only views. Slot 0 is the root and slot 1 is the view that gets the
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topRL, 2);
        sViewsWithIds.put(R.id.termsTV, 3);
        sViewsWithIds.put(R.id.nameTV, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener termsClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public TermsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in ToolbarBinding's parameter order, so slot 4 comes before slot 3 and
        // slot 2 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        termsClickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before attaching the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, since the flags start at -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // there is only one listener, so every source id goes to the handler
        // localize variables for thread safety
        app.call.ClickHandler Handler = handler;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;



        // A null handler makes the click a no-op; otherwise the clicked view is passed through
        // unchanged.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {

            Handler.onHandleClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during the update below start another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: 0x2 after construction attaches the listener once; with the flags at 0 this is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(this.termsClickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
