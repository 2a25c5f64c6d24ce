/*
 * Binds an email OTP verification screen and sends clicks from three views to one shared handler.
 * A static table maps view ids to slots 4 to 23. Slots 0 to 3 (root, back image, two texts) come
 * from binding tags, and those tags are cleared after lookup. Three ClickListener instances with
 * source ids 1, 2 and 3 are created in the constructor. The first binding pass, driven by dirty
 * bit 2 from markDirty, attaches them to backImage, timerText and phoneText. setHandler replaces
 * the handler, and onClick reads it at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.poonam.androidotpview2.OtpView;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class EmailOtpVerificationBinding extends OtpBaseBinding implements ClickListener.ClickCallback {
   /**
    * Covers slots 4 to 23. Slots 1 to 3 hold views with click bindings and are found by tag
    * instead.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final View.OnClickListener firstClickListener;
   private long dirtyFlags = -1L;
   /**
    * Source id 3, attached to phoneText.
    */
   private final View.OnClickListener primaryClickListener;
   private final ConstraintLayout rootLayout;
   private final View.OnClickListener secondClickListener;

   static {
      viewIdMap.put(com.obvilor.R.id.toolbarCL, 4);
      viewIdMap.put(com.obvilor.R.id.logoIV, 5);
      viewIdMap.put(com.obvilor.R.id.pinTV, 6);
      viewIdMap.put(com.obvilor.R.id.otpView, 7);
      viewIdMap.put(com.obvilor.R.id.pinTimeTV, 8);
      viewIdMap.put(com.obvilor.R.id.getOtpBT, 9);
      viewIdMap.put(com.obvilor.R.id.emilVerificationTitleACTV, 10);
      viewIdMap.put(com.obvilor.R.id.emilVerificationDescriptionACTV, 11);
      viewIdMap.put(com.obvilor.R.id.cardView, 12);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTitle, 13);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip1, 14);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip1Title, 15);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip2, 16);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip2Title, 17);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip3, 18);
      viewIdMap.put(com.obvilor.R.id.emilVerificationFlowTip3Title, 19);
      viewIdMap.put(com.obvilor.R.id.emilVerificationDontReceive, 20);
      viewIdMap.put(com.obvilor.R.id.otpVerificationGroup, 21);
      viewIdMap.put(com.obvilor.R.id.dontReceiveTV, 22);
      viewIdMap.put(com.obvilor.R.id.emailVerificationGroup, 23);
   }

   public EmailOtpVerificationBinding(DataBindingComponent bindingComponent, View view) {
      // 24 slots cover indices 0 through 23.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 24, null, viewIdMap));
   }

   private EmailOtpVerificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Every slot except 0 is passed to the base constructor, and slot 0 is kept locally as
      // rootLayout.
      super(bindingComponent, view, 0, (AppCompatImageView)bindings[1], (CardView)bindings[12], (AppCompatTextView)bindings[22], (Group)bindings[23], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[20], (FrameLayout)bindings[14], (AppCompatTextView)bindings[15], (FrameLayout)bindings[16], (AppCompatTextView)bindings[17], (FrameLayout)bindings[18], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[10], (MaterialButton)bindings[9], (AppCompatImageView)bindings[5], (Group)bindings[21], (OtpView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[2], (ConstraintLayout)bindings[4]);
      this.backImage.setTag((Object)null);
      this.phoneText.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.timerText.setTag((Object)null);
      this.setRootTag(view);
      // The source ids 3, 1 and 2 only pick a case in onClick, and every case forwards to the same
      // handler.
      this.primaryClickListener = new ClickListener(this, 3);
      this.firstClickListener = new ClickListener(this, 1);
      this.secondClickListener = new ClickListener(this, 2);
      this.markDirty();
   }

   @Override
   public void setHandler(ClickHandler handler) {
      // Stores into the handler field inherited from the base class.
      this.handler = handler;
      synchronized(this) {
         // ORs bit 1 so that a pending bit 2 from markDirty is kept.
         this.dirtyFlags |= 1L;
      }

      // 1 is the generated property id of the handler
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      ClickHandler handler;
      // Ids 1 to 3 behave the same. An id outside that range does nothing.
      switch(sourceId) {
      case 1:
         handler = this.handler;
         boolean handlerUserNotNull = handler != null;
         if (handlerUserNotNull) {
            handler.onHandleClick(callbackArg0);
         }
         break;
      case 2:
         handler = this.handler;
         boolean handlerUserNotNull1 = handler != null;
         if (handlerUserNotNull1) {
            handler.onHandleClick(callbackArg0);
         }
         break;
      case 3:
         handler = this.handler;
         boolean handlerUserNotNull2 = handler != null;
         if (handlerUserNotNull2) {
            handler.onHandleClick(callbackArg0);
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Snapshot and reset under the lock, so concurrent marks survive for the next pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Checks bit 2 only. A handler change sets bit 1, and no rewiring is needed because onClick
      // reads the handler at click time.
      if ((dirtyFlags & 2L) != 0L) {
         this.backImage.setOnClickListener(this.firstClickListener);
         this.phoneText.setOnClickListener(this.primaryClickListener);
         this.timerText.setOnClickListener(this.secondClickListener);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void markDirty() {
      synchronized(this) {
         // Replaces any flags with exactly bit 2, then requestRebind schedules executeBindings.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
