/*
 * Concrete binding with no bound variables. It locates twenty-three views, passes twenty-two of
 * them to MessageBaseBinding and keeps the root ConstraintLayout privately. The constructor clears
 * the root's tag, registers the root, and calls markDirty, which sets a single flag and requests a
 * rebind. executeBindings then only zeroes the flags, because there is nothing to write into the
 * views. hasPendingBindings therefore reports true from construction until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class MessageBinding extends MessageBaseBinding {
  /**
   * Maps each view id to its slot. Slot 0, the root, is absent, which is why mapBindings is asked
   * for 23 slots while this table has 22 entries.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.receviedTV, 1);
    sViewsWithIds.put(R.id.sendTV, 2);
    sViewsWithIds.put(R.id.audioChatCl, 3);
    sViewsWithIds.put(R.id.playIV, 4);
    sViewsWithIds.put(R.id.seekBarIV, 5);
    sViewsWithIds.put(R.id.timeTV, 6);
    sViewsWithIds.put(R.id.receiverAudioChatCl, 7);
    sViewsWithIds.put(R.id.receiverPlayIV, 8);
    sViewsWithIds.put(R.id.receiverSeekBarIV, 9);
    sViewsWithIds.put(R.id.receiverTimeTV, 10);
    sViewsWithIds.put(R.id.chatIV, 11);
    sViewsWithIds.put(R.id.receviedChatIV, 12);
    sViewsWithIds.put(R.id.receiverMapView, 13);
    sViewsWithIds.put(R.id.mapIV, 14);
    sViewsWithIds.put(R.id.locationTV, 15);
    sViewsWithIds.put(R.id.senderMapView, 16);
    sViewsWithIds.put(R.id.senderMapIV, 17);
    sViewsWithIds.put(R.id.senderLocationTV, 18);
    sViewsWithIds.put(R.id.senderDocumentCL, 19);
    sViewsWithIds.put(R.id.senderDocumentIV, 20);
    sViewsWithIds.put(R.id.receiverDocumentCL, 21);
    sViewsWithIds.put(R.id.receiverDocumentIV, 22);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so hasPendingBindings is true even before markDirty runs. Any nonzero value
   * counts as pending.
   */
  private long mDirtyFlags = -1L;

  public MessageBinding(DataBindingComponent bindingComponent, View root) {
    // For example, R.id.timeTV maps to slot 6, and bindings[6] becomes the last argument, timeTV.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private MessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow MessageBaseBinding's parameter order rather than slot order. For example,
    // audioChatCl comes from slot 3 and chatIV from slot 11.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.SeekBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.SeekBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // The root view from slot 0 is kept here rather than in the base class, and its tag is set to
    // null once it is held.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables to bind, clearing the flags under the lock is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that executeBindings and markDirty write under, so a
      // half-finished update is never seen.
      return mDirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized (this) {
      // Any nonzero value would do, since only zero versus nonzero is ever read.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
