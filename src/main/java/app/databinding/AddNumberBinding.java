/*
 * Binds the add-number layout to its views and sends taps on three of them to a single click
 * handler. The public constructor resolves the layout into a ten-slot view array. The private one
 * passes the typed views to the inherited fields, clears their tags and builds three click
 * listeners. invalidateAll and setClickHandler set dirty bits under the object lock and request a
 * rebind; executeBindings later uses those bits to attach the listeners. Every tap ends in
 * onClick, which passes the tapped view to whatever handler is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;
import com.obvilor.R;

public class AddNumberBinding extends EditProfileBinding implements ClickListener.ClickCallback {

  /**
   * Maps ids of untagged views to slots 4 to 9 of the array built by mapBindings. Slots 1 to 3 are
   * filled from the views' binding tags, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarCL, 4);
    sViewsWithIds.put(R.id.titleTV, 5);
    sViewsWithIds.put(R.id.cameraIV, 6);
    sViewsWithIds.put(R.id.addPotoTV, 7);
    sViewsWithIds.put(R.id.vnProfileName, 8);
    sViewsWithIds.put(R.id.vnNumberET, 9);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  public AddNumberBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private AddNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        );
    this.backImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.avatarImageView.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 3);
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops a pending handler bit. That is harmless, since 0x2 is
        // the only bit executeBindings acts on.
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
      // This bit alone causes no view work in executeBindings. The listeners read mClickHandler at
      // tap time, so they pick up the new handler without rebinding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step keeps any bit set during the view
      // updates for the next pass. Example: after invalidateAll and setClickHandler the flags are
      // 0x3; 0x3 & 0x2 is nonzero, so the listeners attach and the flags drop to 0.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.backImageView.setOnClickListener(mCallback2);
            this.avatarImageView.setOnClickListener(mCallback3);
            this.saveButton.setOnClickListener(mCallback1);
    }
    }
    // callbacks
  @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickHandler clickHandler;
        boolean clickHandlerJavaLangObjectNull;
        boolean clickHandlerJavaLangObjectNull_1;
        boolean clickHandlerJavaLangObjectNull_2;
    // All three cases do the same thing: read the handler once into a local, skip the tap if it is
    // null, and otherwise pass it the tapped view. The handler has to tell the buttons apart by
    // that view, and an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        clickHandler = mClickHandler;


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
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
