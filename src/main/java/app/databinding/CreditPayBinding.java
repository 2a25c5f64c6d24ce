/*
 * Binds a credit payment layout. It resolves the amount text and the pay button by id into slots 1
 * and 2, and takes the constraint layout root from slot 0. It keeps one dirty flag that each
 * rebind pass clears, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

public class CreditPayBinding extends CreditPayBaseBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.creditAmountTV, 1);
    viewIdMap.put(R.id.creditPayBT, 2);
  }
  // views
  private final ConstraintLayout rootLayout;

  public CreditPayBinding(DataBindingComponent bindingComponent, View root) {
    // The size 3 holds slot 0 for the root and slots 1 and 2 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private CreditPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (MaterialButton) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag attaches this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x1 set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
