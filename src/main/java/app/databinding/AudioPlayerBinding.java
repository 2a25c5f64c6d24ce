/*
 * Resolves the audio player layout's views into the base fields. It has no variables and no
 * listeners, so executeBindings only clears the dirty flags. The constructor maps view ids to
 * slots 1 to 4, takes slot 0 (the root) as controlsLayout, clears its tag and schedules one
 * binding pass through markDirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

public class AudioPlayerBinding extends AudioPlayerBaseBinding {
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.btnPlay, 1);
      viewIdMap.put(R.id.nameTV, 2);
      viewIdMap.put(R.id.txtStartTime, 3);
      viewIdMap.put(R.id.seekbar, 4);
   }

   public AudioPlayerBinding(DataBindingComponent bindingComponent, View view) {
      // The five slots are 0 for the root plus 1 to 4 from the id table.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
   }

   private AudioPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot 0 is the root view found by its binding tag, and it is passed in as controlsLayout.
      super(bindingComponent, view, 0, (AppCompatImageView)bindings[1], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2], (SeekBar)bindings[4], (AppCompatTextView)bindings[3]);
      this.controlsLayout.setTag((Object)null);
      this.setRootTag(view);
      this.markDirty();
   }

   @Override
   protected void executeBindings() {
      // Nothing is bound, so a pass just clears the pending state, and hasPendingBindings turns
      // false afterwards.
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
         // There is one dirty bit. Setting it makes hasPendingBindings true until the scheduled
         // pass clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
