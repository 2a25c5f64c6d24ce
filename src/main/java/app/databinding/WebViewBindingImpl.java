/*
 * Locates the layout's WebView by id, passes it to the base class and keeps the root privately,
 * then schedules a rebind through markWebViewDirty. executeBindings only clears the flags, and
 * setHandler just stores a ClickHandler in the inherited handler field, so no content loading or
 * click handling happens in this class.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

import com.obvilor.R;

public class WebViewBindingImpl extends WebViewBaseBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markWebViewDirty();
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

    @Override
    public void setHandler(ClickHandler Handler) {
        this.handler = Handler;
    }

    /**
     * Sets 2 rather than 1; executeBindings() here ignores the value, so any nonzero flag acts the same.
     */
    public void markWebViewDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
