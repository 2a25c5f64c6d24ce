/*
 * Binds the top-up screen and routes logo image clicks to the click handler. Ids map to slots 2 to
 * 6. Slot 0 (root RelativeLayout) and slot 1 (logo image) are found by tag and untagged. The
 * constructor makes a ClickListener with source id 1 and calls markDirty, and the first pass
 * attaches it to the logo because bit 2 is set. onClick forwards each click to clickHandler when
 * it is not null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class TopUpBinding extends TopUpBaseBinding implements ClickListener.ClickCallback {
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final View.OnClickListener primaryClickListener;
   private long dirtyFlags = -1L;
   private final RelativeLayout headerLayout;

   static {
      // Slot 1 is missing because the clickable logo is located by its binding tag.
      viewIdMap.put(R.id.toolbarCL, 2);
      viewIdMap.put(R.id.titleTV, 3);
      viewIdMap.put(R.id.creditTV, 4);
      viewIdMap.put(R.id.balanceTV, 5);
      viewIdMap.put(R.id.topUpRV, 6);
   }

   public TopUpBinding(DataBindingComponent bindingComponent, View view) {
      // Seven slots cover indices 0 to 6.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIdMap));
   }

   private TopUpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot 5 (balanceTV) goes to balanceText and slot 4 (creditTV) to creditText, matching the
      // base parameter order.
      super(bindingComponent, view, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[2], (RecyclerView)bindings[6]);
      this.logoImage.setTag((Object)null);
      // The root is held privately. The base class exposes toolbarLayout from slot 2 instead.
      this.headerLayout = (RelativeLayout)bindings[0];
      this.headerLayout.setTag((Object)null);
      this.setRootTag(view);
      // The id is ignored in onClick, which has a single route.
      this.primaryClickListener = new ClickListener(this, 1);
      this.markDirty();
   }

   @Override
   public void setClickHandler(ClickHandler handler) {
      // The next click picks up the new handler directly, with no listener change.
      this.clickHandler = handler;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 1 is the generated property id of the handler
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      // One read into a local guards against the field changing between check and call.
      ClickHandler handler = this.clickHandler;
      boolean handlerUserNotNull = handler != null;
      if (handlerUserNotNull) {
         handler.onHandleClick(callbackArg0);
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only bit 2 from markDirty wires the listener. A handler change (bit 1) does not need it.
      if ((dirtyFlags & 2L) != 0L) {
         this.logoImage.setOnClickListener(this.primaryClickListener);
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
         // This overwrites any earlier flags, including the initial -1, with 2.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
