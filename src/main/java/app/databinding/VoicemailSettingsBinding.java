/*
 * Binds the voicemail settings layout and routes clicks from sixteen of its views to one handler.
 * The constructor maps twenty-six slots, clears seventeen view tags, and builds sixteen
 * ClickListener objects, each given this binding and a number from 1 to 16 that onClick's switch
 * matches. The first executeBindings pass sees the full-rebind flag and attaches each listener to
 * its view. Every case then passes the clicked view to the handler current at that moment.
 * setHandler marks only the handler bit, because no view needs reattaching when the handler
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class VoicemailSettingsBinding extends RecorderBinding implements ClickListener.ClickCallback {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 17 to 25 are found by view id. Slots 0 to 16 are absent from this table, so
    // mapBindings does not find those views by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarCL, 17);
    sViewsWithIds.put(R.id.top, 18);
    sViewsWithIds.put(R.id.voicemail_txt, 19);
    sViewsWithIds.put(R.id.greetings, 20);
    sViewsWithIds.put(R.id.deafult_txt, 21);
    sViewsWithIds.put(R.id.deafult_imgview, 22);
    sViewsWithIds.put(R.id.custom_txt, 23);
    sViewsWithIds.put(R.id.custom_imgview, 24);
    sViewsWithIds.put(R.id.recordCL, 25);
  }

  // 0x1: handler changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  // listeners
  private final View.OnClickListener clickListener15;

  /**
   * Each listener is final and created once in the constructor. The number in a field's name
   * equals the number it is built with; for example, clickListener5 is built with 5.
   */
  private final View.OnClickListener clickListener5;

  private final View.OnClickListener clickListener13;

  private final View.OnClickListener clickListener3;

  private final View.OnClickListener clickListener11;

  private final View.OnClickListener clickListener1;

  private final View.OnClickListener clickListener10;

  private final View.OnClickListener clickListener8;

  private final View.OnClickListener clickListener16;

  private final View.OnClickListener clickListener6;

  private final View.OnClickListener clickListener4;

  private final View.OnClickListener clickListener2;

  private final View.OnClickListener clickListener14;

  private final View.OnClickListener clickListener12;

  private final View.OnClickListener clickListener9;

  private final View.OnClickListener clickListener7;

  public VoicemailSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 26 slots cover indices 0 to 25, the highest slot in the id table being 25.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private VoicemailSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow RecorderBinding's constructor parameter order, not slot order. Slot 24
    // (R.id.custom_imgview) is the third argument and slot 25 (R.id.recordCL) the sixteenth.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.SeekBar) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.Chronometer) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[19]
        );
    // Seventeen views have their tags set to null. Sixteen of them receive a listener in
    // executeBindings; bodyCL is the one that does not.
    this.backIV.setTag(null);
    this.titleTV.setTag(null);
    this.controlsCL.setTag(null);
    this.containerCL.setTag(null);
    this.fileCL.setTag(null);
    this.micIV.setTag(null);
    this.pauseIV.setTag(null);
    this.stopIV.setTag(null);
    this.nextIV.setTag(null);
    this.prevIV.setTag(null);
    this.startTV.setTag(null);
    this.endTV.setTag(null);
    this.seekBar.setTag(null);
    this.loopSwitch.setTag(null);
    this.elapsedChronometer.setTag(null);
    this.elapsedTV.setTag(null);
    this.bodyCL.setTag(null);
    this.setRootTag(root);
    // listeners
    clickListener15 = new ClickListener(this, 15);
    clickListener5 = new ClickListener(this, 5);
    clickListener13 = new ClickListener(this, 13);
    clickListener3 = new ClickListener(this, 3);
    clickListener11 = new ClickListener(this, 11);
    clickListener1 = new ClickListener(this, 1);
    clickListener10 = new ClickListener(this, 10);
    clickListener8 = new ClickListener(this, 8);
    clickListener16 = new ClickListener(this, 16);
    clickListener6 = new ClickListener(this, 6);
    clickListener4 = new ClickListener(this, 4);
    clickListener2 = new ClickListener(this, 2);
    clickListener14 = new ClickListener(this, 14);
    clickListener12 = new ClickListener(this, 12);
    clickListener9 = new ClickListener(this, 9);
    clickListener7 = new ClickListener(this, 7);
    // Sets the full-rebind flag, replacing the initial -1, and requests the first executeBindings
    // pass.
    markDirty();
  }

  @Override
  public final void onClick(int id, View view) {
    // Every case does the same thing: copy mHandler to a local and, if it is non-null, pass it the
    // clicked view. The handler therefore learns which control was clicked from the view, not from
    // the id.
    switch(id) {
      // Reached from backIV, which executeBindings gives clickListener1.
      case 1: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Using the local copy means a setHandler(null) from another thread after this check
        // cannot null the reference before the call. With no handler set, the click is silently
        // dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from elapsedTV, through clickListener2.
      case 2: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from loopSwitch, through clickListener3.
      case 3: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from fileCL, through clickListener4.
      case 4: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from containerCL, through clickListener5.
      case 5: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from controlsCL, through clickListener6.
      case 6: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from seekBar, through clickListener7. This is a plain click listener, separate
      // from any seek-change callback.
      case 7: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from elapsedChronometer, through clickListener8.
      case 8: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from titleTV, through clickListener9.
      case 9: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from startTV, through clickListener10.
      case 10: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from micIV, through clickListener11.
      case 11: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from prevIV, through clickListener12.
      case 12: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from pauseIV, through clickListener13.
      case 13: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from stopIV, through clickListener14.
      case 14: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from endTV, through clickListener15.
      case 15: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Reached from nextIV, through clickListener16.
      case 16: {
        // localize variables for thread safety
        ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHandleClick(view);
        }
        break;
      }
      // Numbers outside 1 to 16 are ignored. None of the listeners built in the constructor
      // carries such a number.
      default: {
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed together under the lock, so a setHandler or markDirty that
      // runs after this point leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind (0x2) attaches listeners. A handler change alone (0x1) needs no work
    // here, because onClick reads mHandler on every click.
    if ((dirtyFlags & 0x2L) != 0) {
      // The listeners are set again on every full rebind, and setting one replaces whatever click
      // listener the view held before.
      this.backIV.setOnClickListener(this.clickListener1);
      this.titleTV.setOnClickListener(this.clickListener9);
      this.controlsCL.setOnClickListener(this.clickListener6);
      this.containerCL.setOnClickListener(this.clickListener5);
      this.fileCL.setOnClickListener(this.clickListener4);
      this.micIV.setOnClickListener(this.clickListener11);
      this.pauseIV.setOnClickListener(this.clickListener13);
      this.stopIV.setOnClickListener(this.clickListener14);
      this.nextIV.setOnClickListener(this.clickListener16);
      this.prevIV.setOnClickListener(this.clickListener12);
      this.startTV.setOnClickListener(this.clickListener10);
      this.endTV.setOnClickListener(this.clickListener15);
      this.seekBar.setOnClickListener(this.clickListener7);
      this.loopSwitch.setOnClickListener(this.clickListener3);
      this.elapsedChronometer.setOnClickListener(this.clickListener8);
      this.elapsedTV.setOnClickListener(this.clickListener2);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts as pending, including the startup value -1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setHandler(ClickHandler Handler) {
    // mHandler is written before the flag is set. Because onClick reads the field directly, a
    // click after this line already reaches the new handler before any rebind runs.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are notified. The rebind that follows finds only 0x1 set unless a
    // full rebind is also pending, and in that case it attaches nothing.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void markDirty() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because 0x1
      // alone triggers no work in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
