/*
 * Binds a photo layout: the image view comes from slot 1 and the photo view from slot 2. One click
 * listener, id 1, is attached to the image view on the first rebind pass. Clicks go to whatever
 * handler is set at click time, so setHandler only records bit 0x1 and requests a rebind that
 * reattaches nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvilor.R;

import app.call.ClickHandler;

public class PhotoBinding extends PhotoBaseBinding implements app.callback.ClickListener.ClickCallback {
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Only the photo view is found by id; slot 1, the image view, is absent from this map, and its
    // tag is cleared in the constructor.
    viewIdMap.put(R.id.photoView, 2);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final android.view.View.OnClickListener clickListener;

  public PhotoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (PhotoView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new app.callback.ClickListener(this, 1);
    markDirty();
  }

    @Override
    public void setHandler(ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit just keeps hasPendingBindings() true
            // until the next pass.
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
            this.imageView.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized(this) {
            // This is an assignment, so a pending 0x1 is dropped; executeBindings acts only on
            // 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_1, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // The id is ignored since only one listener exists; with no handler the click is dropped.
        ClickHandler handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onHandleClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
