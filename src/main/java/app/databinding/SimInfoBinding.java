/*
 * Concrete binding with no bound variables. It locates five views, passes slots 1 to 4 to
 * RowBinding in order, and keeps the root ConstraintLayout from slot 0 itself. The constructor's
 * markDirty sets one flag and requests a rebind, and executeBindings only clears that flag. The
 * binding therefore performs no view updates of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class SimInfoBinding extends RowBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four views found by id fill slots 1 to 4. The root takes slot 0, hence five slots in
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.simCL, 1);
    sViewsWithIds.put(R.id.simIV, 2);
    sViewsWithIds.put(R.id.simNoLabelTV, 3);
    sViewsWithIds.put(R.id.simNoTV, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * -1 makes the binding report pending work from the moment it exists, until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SimInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SimInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is set to null once it is held in mboundView0.
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized (this) {
      // Only zero versus nonzero matters, so this single bit is enough to mark the whole binding
      // as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
