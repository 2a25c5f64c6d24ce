/*
 * Binds the main layout by mapping nine view slots, clearing two view tags and attaching one click
 * listener to emptyTV that forwards clicks to the current handler. The constructor ends with
 * markDirty, which sets the full-rebind flag 0x2 and schedules executeBindings. That pass reads
 * and clears the flags under the object lock and, seeing 0x2, attaches the listener. setHandler
 * only sets 0x1 and requests a rebind, because onClick reads the handler afresh on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class MainBinding2 extends MainBinding implements ClickListener.ClickCallback {
  /**
   * Maps layout view ids to slots in the bindings array. Slots 0 and 1, cast below to the
   * DrawerLayout and the first AppCompatTextView argument, are not listed, so mapBindings does not
   * find them by id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.homeTabIV, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.profileRV, 7);
    sViewsWithIds.put(R.id.bottomBNV, 8);
  }

  // 0x1: handler changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  // listeners
  private final View.OnClickListener clickListener1;

  public MainBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private MainBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow MainBinding's constructor parameter order, not slot order. For example,
    // R.id.bottomBNV maps to slot 8, so bindings[8] is passed as the BottomNavigationView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // The tags of these two views are set to null once they are held in fields.
    this.emptyTV.setTag(null);
    this.drawerLayout.setTag(null);
    this.setRootTag(root);
    // listeners
    clickListener1 = new ClickListener(this, 1);
    markDirty();
  }

  @Override
  public final void onClick(int id, View view) {
    // localize variables for thread safety
    ClickHandler handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    // The handler was copied to a local before this check, so a setHandler(null) on another thread
    // between the check and the call cannot cause a NullPointerException. With no handler set, the
    // click is dropped. The id is not examined because only one listener exists here.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.onHandleClick(view);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock means a bit set by setHandler or markDirty
      // after this point survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full rebind. A handler change needs nothing here because
    // onClick reads handler on every click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.emptyTV.setOnClickListener(this.clickListener1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setHandler(ClickHandler Handler) {
    // The handler is written outside the lock. Setting the 0x1 bit lets hasPendingBindings report
    // the change, and notifyPropertyChanged(1) informs observers of property 1.
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void markDirty() {
    synchronized (this) {
      // This assigns rather than ORs, so both the initial -1 and any pending 0x1 are replaced,
      // leaving only the full-rebind bit. Dropping 0x1 loses nothing, since 0x1 triggers no work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
