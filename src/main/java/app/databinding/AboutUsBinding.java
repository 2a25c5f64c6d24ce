package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.obvilor.R;

public class AboutUsBinding extends AboutUsBaseBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.aboutUsTV, 1);
    viewIdMap.put(R.id.contentTV, 2);
  }
  // views
  private final NestedScrollView scrollView;

  public AboutUsBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 3, null, viewIdMap));
  }
  private AboutUsBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 is the NestedScrollView root. It is kept here because the base class has no field for
    // it.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    w(root);
    markDirty();
  }

  @Override
  protected void j() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean o() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized(this) {
        // Replaces the initial all-ones value. Any nonzero value makes o() return true until j()
        // runs.
        dirtyFlags = 0x1L;
    }
    v();
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
