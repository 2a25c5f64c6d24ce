/*
 * Binds the call screen layout. The constructor fills 39 view slots, hands them to the base class,
 * clears their lookup tags and creates fifteen ClickListener objects, each with its own source id
 * from 1 to 15. Every click comes back through onClick, which passes the view to whichever
 * ClickHandler is current at that moment, so replacing the handler never requires the listeners to
 * be attached again. The long bitmask dirtyFlags records pending work: setHandler and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the mask
 * under the same lock, attaching the listeners only when the invalidate-all bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

import com.obvilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.ClickListener;

public class CallScreenBinding extends CallScreenBindingBase implements
    ClickListener.ClickCallback {

  /**
   * Maps layout view ids to slots in the bindings array, and mapBindings stores each matching view
   * at its slot. The ids here cover slots 16 to 38; the slots below 16 are filled from the
   * layout's binding tags, with slot 0 holding the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarCL, 16);
    sViewsWithIds.put(R.id.homeLogoIV, 17);
    sViewsWithIds.put(R.id.outgoingCL, 18);
    sViewsWithIds.put(R.id.profileIV, 19);
    sViewsWithIds.put(R.id.nameTV, 20);
    sViewsWithIds.put(R.id.contactTV, 21);
    sViewsWithIds.put(R.id.ringingTV, 22);
    sViewsWithIds.put(R.id.elapsedTime, 23);
    sViewsWithIds.put(R.id.muteText, 24);
    sViewsWithIds.put(R.id.keyPadText, 25);
    sViewsWithIds.put(R.id.speakerText, 26);
    sViewsWithIds.put(R.id.holdText, 27);
    sViewsWithIds.put(R.id.dialerRV, 28);
    sViewsWithIds.put(R.id.hide_CL, 29);
    sViewsWithIds.put(R.id.inComingCallCL, 30);
    sViewsWithIds.put(R.id.inComingprofileIV, 31);
    sViewsWithIds.put(R.id.inComingNameTV, 32);
    sViewsWithIds.put(R.id.inComingcontactTV, 33);
    sViewsWithIds.put(R.id.callingTV, 34);
    sViewsWithIds.put(R.id.callRL, 35);
    sViewsWithIds.put(R.id.swipeUpTV, 36);
    sViewsWithIds.put(R.id.callIV, 37);
    sViewsWithIds.put(R.id.swipeDownTV, 38);
  }

  /**
   * The root ConstraintLayout from slot 0, kept so that its lookup tag can be cleared.
   */
  private final ConstraintLayout rootLayout;
  /**
   * Each listener is a ClickListener with a fixed source id, and the number in the field name is
   * not that id. For example, clickListener10 carries id 1.
   */
  private final View.OnClickListener clickListener;
  private final View.OnClickListener clickListener2;
  private final View.OnClickListener clickListener3;
  private final View.OnClickListener clickListener4;
  private final View.OnClickListener clickListener5;
  private final View.OnClickListener clickListener6;
  private final View.OnClickListener clickListener7;
  private final View.OnClickListener clickListener8;
  private final View.OnClickListener clickListener9;
  private final View.OnClickListener clickListener10;
  private final View.OnClickListener clickListener11;
  private final View.OnClickListener clickListener12;
  private final View.OnClickListener clickListener13;
  private final View.OnClickListener clickListener14;
  private final View.OnClickListener clickListener15;
  /**
   * Pending-work bits: setHandler sets 0x1 and invalidateAll sets 0x2, and only 0x2 makes
   * executeBindings attach the listeners. Every read and write of this field happens under
   * synchronized(this).
   */
  private long dirtyFlags;

  public CallScreenBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The private constructor reads up to bindings[38], so the slot count must stay above 38.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39,
        null, sViewsWithIds));
  }

  private CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go to the base constructor in its parameter order, not in slot order, so each cast
    // must match its parameter. A localFieldCount of 0 means no observable local fields are
    // tracked.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[37]
        , (RelativeLayout) bindings[35]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[21]
        , (RecyclerView) bindings[28]
        , (Chronometer) bindings[23]
        , (AppCompatImageView) bindings[14]
        , (AppCompatTextView) bindings[13]
        , (ConstraintLayout) bindings[29]
        , (ConstraintLayout) bindings[10]
        , (CircleImageView) bindings[11]
        , (AppCompatTextView) bindings[27]
        , (AppCompatImageView) bindings[17]
        , (ConstraintLayout) bindings[30]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[33]
        , (CircleImageView) bindings[31]
        , (CircleImageView) bindings[5]
        , (AppCompatTextView) bindings[25]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[2]
        , (CircleImageView) bindings[3]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[20]
        , (ConstraintLayout) bindings[18]
        , (CircleImageView) bindings[19]
        , (AppCompatTextView) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[15]
        , (AppCompatTextView) bindings[22]
        , (ConstraintLayout) bindings[6]
        , (CircleImageView) bindings[7]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[38]
        , (AppCompatTextView) bindings[36]
        , (ConstraintLayout) bindings[16]
    );
    // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
    // this with just 0x2.
    this.dirtyFlags = -1L;
    // Clears the binding tags on the root and the fifteen clickable views once mapBindings has
    // found them, so the layout markers do not stay on the views.
    this.titleText.setTag(null);
    this.endIcon.setTag(null);
    this.nameText.setTag(null);
    this.layoutSecond.setTag(null);
    this.avatarImage.setTag(null);
    this.avatarThree.setTag(null);
    this.rowOne.setTag(null);
    this.rowTwo.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rowThree.setTag(null);
    this.avatarFour.setTag(null);
    this.countText.setTag(null);
    this.rowFive.setTag(null);
    this.rowSix.setTag(null);
    this.rowSeven.setTag(null);
    this.avatarSix.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 3);
    // Ids 1 to 15 are each used exactly once, and onClick receives the id of the listener that
    // fired. For example, clickListener2 reports 11.
    this.clickListener2 = new ClickListener(this, 11);
    this.clickListener3 = new ClickListener(this, 10);
    this.clickListener4 = new ClickListener(this, 6);
    this.clickListener5 = new ClickListener(this, 14);
    this.clickListener6 = new ClickListener(this, 12);
    this.clickListener7 = new ClickListener(this, 7);
    this.clickListener8 = new ClickListener(this, 15);
    this.clickListener9 = new ClickListener(this, 13);
    this.clickListener10 = new ClickListener(this, 1);
    this.clickListener11 = new ClickListener(this, 8);
    this.clickListener12 = new ClickListener(this, 4);
    this.clickListener13 = new ClickListener(this, 2);
    this.clickListener14 = new ClickListener(this, 9);
    this.clickListener15 = new ClickListener(this, 5);
    // Sets only the 0x2 bit and requests a rebind, so the first executeBindings attaches all
    // fifteen listeners.
    invalidateAll();
  }

  /**
   * Routes a click from any of the listeners to the current handler. All fifteen cases do the same
   * thing: read the handler once into a local, then call onHandleClick with the clicked view only
   * when it is non-null. With no handler, the click is dropped, and an id outside 1 to 15 matches
   * no case and does nothing. For example, rowFive holds clickListener10 with id 1, so tapping
   * rowFive runs case 1.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean result = false;
    switch(sourceId) {
      case 1: {
        // Copying the field into a local means the null check and the call use the same handler,
        // even if setHandler runs in between.
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 8: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 9: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 10: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 11: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 12: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 13: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 14: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
      case 15: {
        ClickHandler listenerHandler = this.handler;
        result = (listenerHandler != null);
        if (result) {
          // イベントを実行する
          listenerHandler.onHandleClick(callbackArg_0);
        }
        break;
      }
    }
  }

  /**
   * Copies and zeroes the mask inside the lock, then works on the copy outside it. Any bits that
   * setHandler sets after the copy stay for the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the invalidate-all bit rewires the listeners. A handler change alone (0x1) needs
    // nothing here, because onClick reads the handler at click time. For example, a mask of 0x3
    // attaches the listeners, while a mask of 0x1 is simply cleared.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleText.setOnClickListener(this.clickListener11);
      this.endIcon.setOnClickListener(this.clickListener5);
      this.nameText.setOnClickListener(this.clickListener9);
      this.layoutSecond.setOnClickListener(this.clickListener3);
      this.avatarImage.setOnClickListener(this.clickListener2);
      this.avatarThree.setOnClickListener(this.clickListener15);
      this.rowOne.setOnClickListener(this.clickListener12);
      this.rowTwo.setOnClickListener(this.clickListener6);
      this.rowThree.setOnClickListener(this.clickListener13);
      this.avatarFour.setOnClickListener(this.clickListener);
      this.countText.setOnClickListener(this.clickListener14);
      this.rowFive.setOnClickListener(this.clickListener10);
      this.rowSix.setOnClickListener(this.clickListener8);
      this.rowSeven.setOnClickListener(this.clickListener4);
      this.avatarSix.setOnClickListener(this.clickListener7);
    }
  }

  /**
   * Returns true while any bit is set, including a 0x1 left by setHandler before the next pass
   * runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  /**
   * Stores the handler before setting bit 0x1 and notifying property id 1, so observers and the
   * rebind see the new value. Null is accepted and turns every click into a no-op.
   */
  @Override
  public void setHandler(@Nullable ClickHandler Handler) {
    // イベントの変更
    this.handler = Handler;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();

  }

  /**
   * Overwrites the mask with 0x2 instead of OR-ing it in, which discards any 0x1 bit;
   * executeBindings acts only on 0x2, so no pending work is lost.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
