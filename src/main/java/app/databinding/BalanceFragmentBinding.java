/*
 * Binds the balance screen layout to its views and sends taps on the avatar image to a click
 * handler. The constructor resolves a seven-slot view array, passes the typed views to the
 * superclass fields and creates one listener. invalidateAll and setClickHandler set dirty bits
 * under the lock and request a rebind. executeBindings attaches the listener only when bit 0x2 is
 * set, and onClick passes each tap to the handler current at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;
import com.obvilor.R;

public class BalanceFragmentBinding extends SearchResultsBinding implements ClickListener.ClickCallback {

  /**
   * These ids fill slots 2 to 6. Slot 0 is the root and slot 1 is the tagged avatar image.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarCL, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.balanceTV, 4);
    sViewsWithIds.put(R.id.validTV, 5);
    sViewsWithIds.put(R.id.topUpRV, 6);
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  private final android.view.View.OnClickListener mCallback1;

  public BalanceFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BalanceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.avatarImageView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    // Sets only bit 0x2, the bit that makes executeBindings attach the listener.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setClickHandler(ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // A new handler needs no rebinding, because onClick reads mClickHandler on each tap.
      // Example: flags of 0x1 give 0x1 & 0x2 == 0, so executeBindings touches no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock keeps any bit set during binding for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.avatarImageView.setOnClickListener(mCallback1);
    }
    }
    // callbacks
  @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ClickHandler clickHandler = mClickHandler;

        // sourceId is never checked because listener id 1 is the only one. A null handler drops
        // the tap.
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onHandleClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
