/*
 * Binds the call-settings layout (toolbar, tab texts, profile frame and settings list) to its
 * views and sends taps on six of them to one handler. The public constructor resolves a 14-slot
 * view array. The private one casts each slot into a superclass field, clears the tags of the six
 * tagged views and builds six listeners numbered 1 to 6. setHandler and invalidateAll set dirty
 * bits under the lock and request a rebind, after which executeBindings attaches the listeners.
 * onClick passes each tap to the handler current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class CallSettingsBinding extends CallTabsBinding implements ClickListener.ClickCallback {

  /**
   * These ids place untagged views in slots 7 to 13. Slots 1 to 6 are the tagged, clickable views
   * and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obvilor.R.id.toolbarCL, 7);
    sViewsWithIds.put(com.obvilor.R.id.cameraIV, 8);
    sViewsWithIds.put(com.obvilor.R.id.simNoTV, 9);
    sViewsWithIds.put(com.obvilor.R.id.contactTV, 10);
    sViewsWithIds.put(com.obvilor.R.id.callTabsCL, 11);
    sViewsWithIds.put(com.obvilor.R.id.settingsRV, 12);
    sViewsWithIds.put(com.obvilor.R.id.profileFL, 13);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;

  public CallSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private CallSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 11
    // (callTabsLayout) comes first, and the title text from slot 1 comes sixth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    this.iconImage.setTag(null);
    this.generalTabText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.avatarImage.setTag(null);
    this.profileTabText.setTag(null);
    this.supportTabText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback5 = new ClickListener(this, 5);
    mCallback2 = new ClickListener(this, 2);
    mCallback6 = new ClickListener(this, 6);
    mCallback3 = new ClickListener(this, 3);
    mCallback4 = new ClickListener(this, 4);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending handler bit with 0x2 alone, the only bit that makes
        // executeBindings touch views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, even bit 0x1 alone, which the next pass clears
        // without touching a view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setHandler(ClickHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // No view needs rebinding for a new handler, because onClick reads mHandler on each tap.
      // Flags of 0x1 give 0x1 & 0x2 == 0, so no listener is set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and clears them in one locked step, so bits set while the views update are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.iconImage.setOnClickListener(mCallback2);
                    this.generalTabText.setOnClickListener(mCallback5);
                    this.titleText.setOnClickListener(mCallback1);
                    this.avatarImage.setOnClickListener(mCallback3);
                    this.profileTabText.setOnClickListener(mCallback4);
                    this.supportTabText.setOnClickListener(mCallback6);
    }
    }
    // callbacks
  @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickHandler handler;
        boolean handlerJavaLangObjectNull;
        boolean handlerJavaLangObjectNull_1;
        boolean handlerJavaLangObjectNull_2;
        boolean handlerJavaLangObjectNull_3;
        boolean handlerJavaLangObjectNull_4;
        boolean handlerJavaLangObjectNull_5;
    // The six cases are identical: each reads mHandler once into a local, drops the tap if it is
    // null, and otherwise passes the tapped view. The handler tells the tabs apart by that view,
    // and ids outside 1 to 6 do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull_1 = (handler) != (null);
        if (handlerJavaLangObjectNull_1) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull_2 = (handler) != (null);
        if (handlerJavaLangObjectNull_2) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull_3 = (handler) != (null);
        if (handlerJavaLangObjectNull_3) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull_4 = (handler) != (null);
        if (handlerJavaLangObjectNull_4) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        handler = mHandler;


        handlerJavaLangObjectNull_5 = (handler) != (null);
        if (handlerJavaLangObjectNull_5) {




            handler.onHandleClick(callbackArg_0);
        }
        break;
      }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
