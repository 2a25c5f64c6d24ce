/*
 * Holds the views of a top-up screen (logo, title, balance and credit texts, toolbar layout, list)
 * and a click-handler slot. Subclasses must implement setClickHandler to store and apply a
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

public abstract class TopUpBaseBinding extends ViewDataBinding {
   public final AppCompatTextView titleText;
   public final AppCompatImageView logoImage;
   public final AppCompatTextView balanceText;
   public final AppCompatTextView creditText;
   public final ConstraintLayout toolbarLayout;
   public final RecyclerView topUpList;
   /**
    * Read only when a click arrives, so it may be set or replaced at any time after construction.
    */
   protected ClickHandler clickHandler;

   /**
    * The logo image comes first, then the balance, credit and title texts, toolbar and list.
    */
   protected TopUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage, AppCompatTextView balanceText, AppCompatTextView creditText, AppCompatTextView titleText, ConstraintLayout toolbarLayout, RecyclerView topUpList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.logoImage = logoImage;
      this.balanceText = balanceText;
      this.creditText = creditText;
      this.titleText = titleText;
      this.toolbarLayout = toolbarLayout;
      this.topUpList = topUpList;
   }

   /**
    * Implementations store the handler and request a rebind.
    */
   public abstract void setClickHandler(ClickHandler handler);
}
