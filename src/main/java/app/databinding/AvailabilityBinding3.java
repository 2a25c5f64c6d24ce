/*
 * Resolves the availability row's views into the base fields without binding any data. Ids map to
 * slots 1 to 3. Slot 0, the tagged root, is kept privately and its tag is cleared. markDirty
 * schedules a single pass, and executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class AvailabilityBinding3 extends AvailabilityBaseBinding {
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final ConstraintLayout availabilityLayout2;
   private long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.availabilityCL, 1);
      viewIdMap.put(R.id.selctedTV, 2);
      viewIdMap.put(R.id.selectIV, 3);
   }

   public AvailabilityBinding3(DataBindingComponent bindingComponent, View view) {
      // Four slots: index 0 for the root and 1 to 3 from the id table.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
   }

   private AvailabilityBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The view with id availabilityCL (slot 1) becomes the public availabilityLayout. It is
      // distinct from the root in slot 0.
      super(bindingComponent, view, 0, (ConstraintLayout)bindings[1], (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[3]);
      // The root layout is kept in its own field because the base class exposes only the inner
      // layout.
      this.availabilityLayout2 = (ConstraintLayout)bindings[0];
      this.availabilityLayout2.setTag((Object)null);
      this.setRootTag(view);
      this.markDirty();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // Assigning 1 replaces the initial -1, leaving one pending bit that the next pass clears.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
