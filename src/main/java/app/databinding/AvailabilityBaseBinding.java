/*
 * Holds typed references to an availability option row: its layout, the selected-value text and
 * the selection icon. The constructor stores what the subclass resolves.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AvailabilityBaseBinding extends ViewDataBinding {
   public final ConstraintLayout availabilityLayout;
   public final AppCompatTextView selectedText;
   public final AppCompatImageView selectIcon;

   protected AvailabilityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout availabilityLayout, AppCompatTextView selectedText, AppCompatImageView selectIcon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.availabilityLayout = availabilityLayout;
      this.selectedText = selectedText;
      this.selectIcon = selectIcon;
   }
}
