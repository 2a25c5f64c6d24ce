/*
 * Binds an about-us layout whose root is a scroll view. It finds the two text views by id, hands
 * them to AboutUsBaseBinding, and keeps a single dirty flag. Nothing is bound to data, so each
 * rebind pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class AboutUsBinding extends AboutUsBaseBinding {
  /**
   * Maps view ids to slots in the bindings array; slot 0 is left for the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.aboutUsTV, 1);
    viewIdMap.put(R.id.contentTV, 2);
  }
  // views
  private final NestedScrollView scrollView;

  public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
    // The size 3 covers the root plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means this binding watches no observable fields.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 is the root scroll view; its tag is cleared and setRootTag then links this binding to
    // root.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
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
        // Replaces the initial all-ones value. Any nonzero value makes hasPendingBindings() return true until executeBindings()
        // runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
