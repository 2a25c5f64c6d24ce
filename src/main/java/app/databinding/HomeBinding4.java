/*
 * Binds the home screen layout. The constructor fills fourteen slots, passes them to
 * HomeBaseBinding, and builds one listener per clickable view, each with its own id. The first
 * rebind pass, driven by dirty bit 0x4, attaches those listeners. After that, every click comes
 * back through onClick and every long click through onLongClick, and both read the handler current
 * at that moment. A new handler therefore takes effect on the next event with no reattaching.
 * Without a handler, clicks are dropped and long clicks return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

import app.call.ClickHandler;
import app.call.LongClickHandler;

public class HomeBinding4 extends HomeBaseBinding implements app.callback.ClickListener.ClickCallback, app.click.LongClickListener.LongClickCallback {
  /**
   * Only slots 8 to 13 are found by id. Slots 1 to 7, the views that get listeners, are absent
   * from this map and are placed by mapBindings from their layout tags.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.toolbarCL, 8);
    viewIdMap.put(R.id.homeLogoIV, 9);
    viewIdMap.put(R.id.virtual_name, 10);
    viewIdMap.put(R.id.arrowIV, 11);
    viewIdMap.put(R.id.callTabsCL, 12);
    viewIdMap.put(R.id.callsFrameLayout, 13);
  }
  // views
  private final ConstraintLayout rootLayout;
  /**
   * Each listener is created once in the constructor and reused; the ids it gets match the case
   * labels in onClick and onLongClick.
   */
  private final android.view.View.OnClickListener moreClickListener;
  private final android.view.View.OnClickListener menuClickListener;
  private final android.view.View.OnClickListener callTabClickListener;
  private final android.view.View.OnClickListener bottomBarClickListener;
  private final android.view.View.OnClickListener profileClickListener;
  private final android.view.View.OnLongClickListener menuLongClickListener;
  private final android.view.View.OnClickListener backClickListener;
  private final android.view.View.OnClickListener smsTabClickListener;

  public HomeBinding4(DataBindingComponent bindingComponent, View root) {
    // 14 slots: the root at 0, tagged views 1 to 7, mapped views 8 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
  }
  private HomeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of slot to field: slot 1 becomes balanceText, slot 2 menuButton, slot 3
    // bottomBarLayout, slot 11 arrowImage.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[11]
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (FrameLayout) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (ConstraintLayout) bindings[3]
        );
    // Tags are cleared on exactly the slot 1 to 7 views plus the root, the same views
    // executeBindings gives listeners.
    this.balanceText.setTag(null);
    this.contactsTabText.setTag(null);
    this.dialerImage.setTag(null);
    this.favouritesTabText.setTag(null);
    this.menuButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recentTabText.setTag(null);
    this.bottomBarLayout.setTag(null);
    setRootTag(root);
    // listeners
    smsTabClickListener = new app.callback.ClickListener(this, 8);
    moreClickListener = new app.callback.ClickListener(this, 6);
    callTabClickListener = new app.callback.ClickListener(this, 7);
    bottomBarClickListener = new app.callback.ClickListener(this, 4);
    profileClickListener = new app.callback.ClickListener(this, 5);
    menuLongClickListener = new app.click.LongClickListener(this, 3);
    backClickListener = new app.callback.ClickListener(this, 1);
    menuClickListener = new app.callback.ClickListener(this, 2);
    // Replaces the all-ones start value with 0x4, so the first executeBindings() attaches every listener.
    markDirty();
  }

    /**
     * The field is written before the flag and the notification, so anything reacting to the
     * change sees the new handler; passing null makes later clicks do nothing.
     */
    @Override
    public void setHandler(ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Only recorded. executeBindings() never tests 0x1 or 0x2, because the callbacks read the handler
            // fields when each event arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Mirrors setHandler with bit 0x1 and property id 3; passing null makes onLongClick return
     * false.
     */
    @Override
    public void setLongClickHandler(LongClickHandler LongClickHandler) {
        this.longClickHandler = LongClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, then acts on the copy, so a setter running
     * meanwhile sets bits for the next pass instead of losing them. Example: after the constructor
     * the flags are 0x4, so all eight listener calls run; after a later setHandler they are 0x2,
     * so nothing is reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setting the same listener again on a view just replaces the one already there.
        if ((dirtyFlags & 0x4L) != 0) {
            this.balanceText.setOnClickListener(this.backClickListener);
            this.contactsTabText.setOnClickListener(this.callTabClickListener);
            this.dialerImage.setOnClickListener(this.smsTabClickListener);
            this.favouritesTabText.setOnClickListener(this.profileClickListener);
            this.menuButton.setOnClickListener(this.menuClickListener);
            this.menuButton.setOnLongClickListener(this.menuLongClickListener);
            this.recentTabText.setOnClickListener(this.moreClickListener);
            this.bottomBarLayout.setOnClickListener(this.bottomBarClickListener);
        }
    }
    /**
     * True while any bit is set, including the 0x1 and 0x2 bits that executeBindings ignores,
     * until the next pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. executeBindings()
            // ignores those bits anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final boolean onLongClick(int callbackArg_1, android.view.View callbackArg_0) {
        // longClickHandler != null
        boolean longClickHandlerJavaLangObjectNull = false;
        // The id is ignored because there is one long-click listener. The handler is read once
        // into a local, so the null check and the call use the same reference. Returning false
        // with no handler leaves the long click unconsumed.
        boolean longClickHandled = false;
        LongClickHandler longClickHandler = this.longClickHandler;

        longClickHandlerJavaLangObjectNull = (longClickHandler) != (null);
        if (longClickHandlerJavaLangObjectNull) {
            longClickHandled = longClickHandler.onHandleLongClick(callbackArg_0);
        }
        return longClickHandled;
    }
    /**
     * Every case forwards the clicked view to the handler current at that moment; an id with no
     * case does nothing.
     */
    @Override
    public final void onClick(int callbackArg_1, android.view.View callbackArg_0) {
        switch(callbackArg_1) {
            case 8: {
                // handler != null
                boolean handlerJavaLangObjectNull6 = false;
                ClickHandler handler6 = this.handler;

                handlerJavaLangObjectNull6 = (handler6) != (null);
                if (handlerJavaLangObjectNull6) {
                    handler6.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // handler != null
                boolean handlerJavaLangObjectNull4 = false;
                ClickHandler handler4 = this.handler;

                handlerJavaLangObjectNull4 = (handler4) != (null);
                if (handlerJavaLangObjectNull4) {
                    handler4.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // handler != null
                boolean handlerJavaLangObjectNull5 = false;
                ClickHandler handler5 = this.handler;

                handlerJavaLangObjectNull5 = (handler5) != (null);
                if (handlerJavaLangObjectNull5) {
                    handler5.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull2 = false;
                ClickHandler handler2 = this.handler;

                handlerJavaLangObjectNull2 = (handler2) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler2.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // handler != null
                boolean handlerJavaLangObjectNull3 = false;
                ClickHandler handler3 = this.handler;

                handlerJavaLangObjectNull3 = (handler3) != (null);
                if (handlerJavaLangObjectNull3) {
                    handler3.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                ClickHandler handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull1 = false;
                ClickHandler handler1_1 = this.handler;

                handlerJavaLangObjectNull1 = (handler1_1) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler1_1.onHandleClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
