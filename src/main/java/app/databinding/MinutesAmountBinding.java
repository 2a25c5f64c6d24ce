/*
 * Resolves a minutes-and-amount row (two texts and a line image) into the base fields with no data
 * binding. Ids fill slots 1 to 3, and slot 0 is the root, passed in as rootLayout and untagged.
 * markDirty schedules one pass, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class MinutesAmountBinding extends TextImageBaseBinding {
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.minutestTV, 1);
      viewIdMap.put(R.id.yellowLineIV, 2);
      viewIdMap.put(R.id.amountTV, 3);
   }

   public MinutesAmountBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
   }

   private MinutesAmountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot order passed on: amount text (3), root (0), minutes text (1), line image (2).
      super(bindingComponent, view, 0, (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[1], (AppCompatImageView)bindings[2]);
      this.rootLayout.setTag((Object)null);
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
         // One dirty bit, set here and cleared by the next pass.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
