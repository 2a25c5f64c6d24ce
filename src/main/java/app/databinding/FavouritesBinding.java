/*
 * Binds the favourites screen and connects the add button to the click handler. Ids map to slots 2
 * to 7. Slot 0 (the root ScrollView) and slot 1 (the add button) are found by tag and untagged.
 * The constructor builds a ClickListener with source id 1 and calls markDirty. The first
 * executeBindings pass sees bit 2 and attaches the listener. Clicks then reach onClick, which
 * forwards to clickHandler if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class FavouritesBinding extends FavouritesBaseBinding implements ClickListener.ClickCallback {
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final View.OnClickListener addClickListener;
   private long dirtyFlags = -1L;
   private final ScrollView rootScroll;

   static {
      // Slot 1 is absent because the add button carries a click binding and is found by its tag.
      viewIdMap.put(R.id.noDataCL, 2);
      viewIdMap.put(R.id.boyIV, 3);
      viewIdMap.put(R.id.nothingShowTV, 4);
      viewIdMap.put(R.id.addFavouretesTV, 5);
      viewIdMap.put(R.id.favoutatesCL, 6);
      viewIdMap.put(R.id.favouretesRV, 7);
   }

   public FavouritesBinding(DataBindingComponent bindingComponent, View view) {
      // Eight slots, indices 0 to 7.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
   }

   private FavouritesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot 5 (addFavouretesTV) is passed as noDataText and slot 1 as addFavouritesButton, so the
      // two ids name different views.
      super(bindingComponent, view, 0, (MaterialButton)bindings[1], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[3], (RecyclerView)bindings[7], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[2], (AppCompatTextView)bindings[4]);
      this.addFavouritesButton.setTag((Object)null);
      // The root is a ScrollView, held only here, and its tag is cleared like the button's.
      this.rootScroll = (ScrollView)bindings[0];
      this.rootScroll.setTag((Object)null);
      this.setRootTag(view);
      // Source id 1 is ignored by onClick, since there is a single listener.
      this.addClickListener = new ClickListener(this, 1);
      this.markDirty();
   }

   @Override
   public void setClickHandler(ClickHandler handler) {
      // No listener is reattached on a handler change, because onClick reads this field each time.
      this.clickHandler = handler;
      synchronized(this) {
         // OR keeps any pending bit 2. Bit 1 alone does not trigger listener wiring in
         // executeBindings.
         this.dirtyFlags |= 1L;
      }

      // 1 is the generated property id of the handler
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      // A local copy keeps the check and the call on one reference.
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
         // Flags are snapshotted and reset together under the lock.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 2 is set only by markDirty.
      if ((dirtyFlags & 2L) != 0L) {
         this.addFavouritesButton.setOnClickListener(this.addClickListener);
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
         // Assignment (not OR) turns the initial -1 into 2.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
