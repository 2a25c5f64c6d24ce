/*
 * Binds a layout with received and sent texts. The root from slot 0 and the two texts from slots 1
 * and 2 go straight to ReceivedSendBaseBinding. One dirty flag is kept, so hasPendingBindings can
 * report whether a rebind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class ReceivedSendBinding extends ReceivedSendBaseBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.receviedTV, 1);
    viewIdMap.put(R.id.sendTV, 2);
  }

  public ReceivedSendBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private ReceivedSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the root view, which becomes the parent's rootLayout.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    // rootLayout is the inherited field, already set by the super call above, so its tag can be
    // cleared here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the flags that hasPendingBindings() reports.
      this.dirtyFlags = 0;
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
