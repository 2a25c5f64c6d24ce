/*
 * Fills NavItemBindingBase from a five-slot bindings array and routes clicks on arrowImage to the
 * base's mHandler field. The constructor creates one ClickListener with source id 1 and calls
 * invalidateAll, which sets bit 0x2; the next executeBindings sees that bit and attaches the
 * listener. setHandler sets only bit 0x1, so changing handlers never rewires the view; onClick
 * reads mHandler at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.call.ClickHandler;
import com.obvilor.R;

public class TermsBindingImpl extends NavItemBindingBase implements app.callback.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 come from these ids. Slot 1, arrowImage, and slot 0, the RelativeLayout root,
     * are not listed.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.toolbarCL, 2);
        viewIds.put(R.id.titleTV, 3);
        viewIds.put(R.id.termsTV, 4);
    }

    private final android.widget.RelativeLayout rootLayout8;

    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIds));
    }

    private TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the image from slot 1, then the text views from slots 4 and 3, then
        // the layout from slot 2. This order must match the base constructor's parameters.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.arrowImage.setTag(null);
        this.rootLayout8 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        setRootTag(root);
        this.clickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so this block runs. After only
        // setHandler they are 0x1, and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arrowImage.setOnClickListener(this.clickListener);
        }
    }

    // callbacks
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ClickHandler handler = mHandler;


        // With no handler set, the click is dropped. sourceId is not consulted because only one
        // listener exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onHandleClick(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
