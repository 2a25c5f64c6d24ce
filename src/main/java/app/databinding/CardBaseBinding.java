/*
 * Holds three icon, layout and text triples for a card with three entries, plus a click-handler
 * slot. The constructor stores the views in argument order. Subclasses must supply
 * setClickHandler, and the getter returns whatever handler was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class CardBaseBinding extends ViewDataBinding {
   public final AppCompatImageView iconOne;
   public final ConstraintLayout layoutOne;
   public final AppCompatTextView textOne;
   public final AppCompatImageView iconTwo;
   public final ConstraintLayout layoutTwo;
   public final AppCompatTextView textTwo;
   public final ConstraintLayout layoutThree;
   public final AppCompatTextView textThree;
   public final AppCompatImageView iconThree;
   /**
    * The field is protected so subclasses can assign it in their setClickHandler and read it when
    * dispatching clicks.
    */
   protected ClickHandler clickHandler;

   /**
    * The arguments come grouped per entry: icon, layout, text for the first two entries, then
    * layout, text, icon for the third.
    */
   protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconOne, ConstraintLayout layoutOne, AppCompatTextView textOne, AppCompatImageView iconTwo, ConstraintLayout layoutTwo, AppCompatTextView textTwo, ConstraintLayout layoutThree, AppCompatTextView textThree, AppCompatImageView iconThree) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconOne = iconOne;
      this.layoutOne = layoutOne;
      this.textOne = textOne;
      this.iconTwo = iconTwo;
      this.layoutTwo = layoutTwo;
      this.textTwo = textTwo;
      this.layoutThree = layoutThree;
      this.textThree = textThree;
      this.iconThree = iconThree;
   }

   /**
    * Implementations are expected to store the handler and schedule a rebind.
    */
   public abstract void setClickHandler(ClickHandler handler);

   /**
    * Returns null until a handler has been set.
    */
   public ClickHandler getClickHandler() { return clickHandler; }
}
