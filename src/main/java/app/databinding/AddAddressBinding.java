/*
 * Binds the address form layout to its base fields and routes the save button's clicks to the
 * shared click handler. A static table gives each view id a slot index. The constructor resolves
 * the views into those slots, stores them in the base fields and clears the binding tags. It then
 * creates a ClickListener with source id 1 and marks the binding dirty. The first executeBindings
 * pass sees dirty bit 2 and attaches that listener to the save button. Each click then goes
 * through onClick to clickHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class AddAddressBinding extends AddAddressBaseBinding implements ClickListener.ClickCallback {
   /**
    * Maps layout view ids to slots 2 to 7 of the bindings array. Slots 0 (root layout) and 1 (save
    * button) are not listed here, so mapBindings finds them through their binding tags.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final View.OnClickListener saveClickListener;
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   static {
      viewIdMap.put(R.id.addAddressTV, 2);
      viewIdMap.put(R.id.locationET, 3);
      viewIdMap.put(R.id.cityET, 4);
      viewIdMap.put(R.id.zipCodeET, 5);
      viewIdMap.put(R.id.phoneET, 6);
      viewIdMap.put(R.id.landMarkET, 7);
   }

   public AddAddressBinding(DataBindingComponent bindingComponent, View view) {
      // The array size 8 covers every slot index in use, 0 through 7.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
   }

   private AddAddressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The slots are reordered to fit the base constructor. For example, slot 7 (landMarkET)
      // becomes landmarkField and slot 5 (zipCodeET) becomes zipCodeField.
      super(bindingComponent, view, 0, (AppCompatTextView)bindings[2], (MaterialButton)bindings[1], (AppCompatEditText)bindings[3], (AppCompatEditText)bindings[4], (AppCompatEditText)bindings[7], (AppCompatEditText)bindings[6], (AppCompatEditText)bindings[5]);
      // The binding tag has already been used by mapBindings to find this view, so it is cleared
      // once the view is resolved.
      this.saveButton.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(view);
      // Source id 1 is passed back to onClick, but onClick here ignores the id because only one
      // listener exists.
      this.saveClickListener = new ClickListener(this, 1);
      this.markDirty();
   }

   @Override
   public final void onClick(int sourceId, View callbackArg0) {
      // The field is read once into a local, so the null check and the call use the same reference
      // even if the handler is replaced meanwhile.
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
         // Taking a snapshot and resetting under the lock means flags set during this pass stay
         // set for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only markDirty sets bit 2, so the listener is attached on the initial pass or after an
      // explicit markDirty.
      if ((dirtyFlags & 2L) != 0L) {
         this.saveButton.setOnClickListener(this.saveClickListener);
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
         // This assigns rather than ORs, so the initial -1 (all bits) becomes exactly 2.
         // requestRebind then schedules executeBindings.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
