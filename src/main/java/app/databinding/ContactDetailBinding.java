/*
 * Binds the contact detail layout to its views and sends taps on eight of them to one click
 * handler. The public constructor resolves a 15-slot view array. The private one passes the typed
 * views to the superclass fields, clears the tags of the eight clickable views and builds eight
 * listeners numbered 1 to 8. invalidateAll and setClickHandler set dirty bits under the object
 * lock and request a rebind, and executeBindings attaches all the listeners once it sees bit 0x2.
 * Every tap passes through onClick to whatever handler is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class ContactDetailBinding extends WalletBinding implements ClickListener.ClickCallback {

  /**
   * These ids fill slots 9 to 14 with untagged views. Slots 1 to 8 are the tagged, clickable views
   * and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obvilor.R.id.toolbarCL, 9);
    sViewsWithIds.put(com.obvilor.R.id.homeLogoIV, 10);
    sViewsWithIds.put(com.obvilor.R.id.profileIV, 11);
    sViewsWithIds.put(com.obvilor.R.id.nameTV, 12);
    sViewsWithIds.put(com.obvilor.R.id.contactTV, 13);
    sViewsWithIds.put(com.obvilor.R.id.ringingTV, 14);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback2;

  public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 15 is the highest slot, 14, plus one. Adding a view means raising this count along with the
    // map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, so the slots appear out of
    // order. Most are text views, so a swap would still compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    this.nameTextView.setTag(null);
    this.iconImageView.setTag(null);
    this.balanceTextView.setTag(null);
    this.titleTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitleTextView.setTag(null);
    this.headerTextView.setTag(null);
    this.cardLayout.setTag(null);
    this.footerTextView.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    mCallback5 = new ClickListener(this, 5);
    mCallback6 = new ClickListener(this, 6);
    mCallback3 = new ClickListener(this, 3);
    mCallback4 = new ClickListener(this, 4);
    mCallback7 = new ClickListener(this, 7);
    mCallback1 = new ClickListener(this, 1);
    mCallback8 = new ClickListener(this, 8);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone. Dropping the handler bit costs nothing,
        // because executeBindings never acts on it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x1 alone, keeps this true until the next binding pass clears the
        // flags.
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
      // Needs no listener work, because onClick reads mClickHandler on each tap. Example: 0x1 &
      // 0x2 == 0, so the next pass only clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together under the lock keeps any bit set during the view
      // updates for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction, with no handler set yet, the flags are 0x2, so all eight
    // listeners are attached. Later passes that carry only 0x1 skip this block.
    if ((dirtyFlags & 0x2L) != 0) {

        this.nameTextView.setOnClickListener(mCallback5);
                    this.iconImageView.setOnClickListener(mCallback8);
                    this.balanceTextView.setOnClickListener(mCallback7);
                    this.titleTextView.setOnClickListener(mCallback3);
                    this.subtitleTextView.setOnClickListener(mCallback2);
                    this.headerTextView.setOnClickListener(mCallback6);
                    this.cardLayout.setOnClickListener(mCallback1);
                    this.footerTextView.setOnClickListener(mCallback4);
    }
    }
    // callbacks
  @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickHandler clickHandler;
        boolean clickHandlerJavaLangObjectNull;
        boolean clickHandlerJavaLangObjectNull_1;
        boolean clickHandlerJavaLangObjectNull_2;
        boolean clickHandlerJavaLangObjectNull_3;
        boolean clickHandlerJavaLangObjectNull_4;
        boolean clickHandlerJavaLangObjectNull_5;
        boolean clickHandlerJavaLangObjectNull_6;
        boolean clickHandlerJavaLangObjectNull_7;
    // The eight cases are identical: each copies mClickHandler into a local once, drops the tap if
    // it is null, and otherwise passes the tapped view. The handler has to tell the eight views
    // apart by that view argument, and ids outside 1 to 8 do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        // Checking the local copy means a concurrent setClickHandler(null) cannot cause a null
        // dereference between the check and the call.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_1 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_1) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_2 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_2) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_3 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_3) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_4 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_4) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_5 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_5) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_6 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_6) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull_7 = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull_7) {




            clickHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
