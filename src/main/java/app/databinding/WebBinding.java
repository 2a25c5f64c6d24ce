/*
 * Combines the view fields and the binding logic in one class. The public constructor has
 * mapBindings fill five slots. The private one casts them into the fields through the protected
 * constructor, clears tags, creates a ClickListener with source id 1 and calls markDirty.
 * markDirty sets bit 0x2 and requests a rebind, and executeBindings attaches the listener only
 * when that bit is set. setHandler sets bit 0x1 only, so the listener stays attached across
 * handler changes, and onClick checks handler for null at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

import app.call.ClickHandler;

/**
 * Views of a screen that shows a WebView under a title bar with a back icon.
 * Forwards clicks on backIcon to handler. The bindings array has five slots, and slot 1, backIcon,
 * is not listed in viewIdMap.
 */
public class WebBinding extends ViewDataBinding implements app.callback.ClickListener.ClickCallback {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;
    @Nullable
    protected ClickHandler handler;

    /**
     * Here rootLayout receives slot 2, the view listed under toolbarCL. The view at slot 0 is kept
     * separately in rootLayout9.
     */
    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, AppCompatTextView titleText, ConstraintLayout rootLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.toolbarCL, 2);
    viewIdMap.put(R.id.titleTV, 3);
    viewIdMap.put(R.id.webView, 4);
  }
  // views
  private RelativeLayout rootLayout9;
  /**
   * Not final, but it is assigned only in the private constructor, before markDirty queues the
   * first pass.
   */
  private android.view.View.OnClickListener clickListener;

  public WebBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }
  private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (WebView) bindings[4]
        );
    this.backIcon.setTag(null);
    this.rootLayout9 = (RelativeLayout) bindings[0];
    this.rootLayout9.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new app.callback.ClickListener(this, 1);
    // Overwrites the all-ones initial flags with 0x2 and queues the first pass, which attaches
    // clickListener.
    markDirty();
  }

    public void setHandler(ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 only records the handler change. executeBindings() never tests it, because onClick reads
            // handler at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value present before markDirty
            // runs.
            return dirtyFlags != 0;
        }
    }

    /**
     * Public, so any caller can force the listener to be reattached on the next pass. It replaces
     * the flags instead of OR-ing them, dropping a pending 0x1.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_1, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Copied to a local so the null test and the call see the same reference even if
        // setHandler runs in between.
        ClickHandler handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onHandleClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
