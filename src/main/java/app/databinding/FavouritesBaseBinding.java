/*
 * Holds the views of a favourites screen, which has two states: a list layout with a RecyclerView,
 * and a no-data layout with an image, texts and an add button. It also keeps a handler slot.
 * Subclasses store views in argument order and must implement setClickHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

public abstract class FavouritesBaseBinding extends ViewDataBinding {
   public final MaterialButton addFavouritesButton;
   public final AppCompatTextView noDataText;
   public final AppCompatImageView boyImage;
   public final RecyclerView favouritesList;
   public final ConstraintLayout favouritesLayout;
   public final ConstraintLayout noDataLayout;
   public final AppCompatTextView nothingShowText;
   /**
    * Assigned by the subclass's setClickHandler and read on each click. A null value means clicks
    * are dropped.
    */
   protected ClickHandler clickHandler;

   /**
    * The argument order (button, texts, image, list, two layouts, text) must match what the
    * subclass passes.
    */
   protected FavouritesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addFavouritesButton, AppCompatTextView noDataText, AppCompatImageView boyImage, RecyclerView favouritesList, ConstraintLayout favouritesLayout, ConstraintLayout noDataLayout, AppCompatTextView nothingShowText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.addFavouritesButton = addFavouritesButton;
      this.noDataText = noDataText;
      this.boyImage = boyImage;
      this.favouritesList = favouritesList;
      this.favouritesLayout = favouritesLayout;
      this.noDataLayout = noDataLayout;
      this.nothingShowText = nothingShowText;
   }

   /**
    * Implementations store the handler, mark a dirty bit and request a rebind.
    */
   public abstract void setClickHandler(ClickHandler handler);
}
