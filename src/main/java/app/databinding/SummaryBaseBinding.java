/*
 * Holds typed references to a summary item: title, subtitle, price, date and status texts plus a
 * shaped image. The constructor stores each view it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView priceText;
   public final AppCompatTextView dateText;
   public final ShapeableImageView imageView;
   public final AppCompatTextView statusText;

   /**
    * Arguments must come in this exact order. Five of them share a type, so a misordered call
    * still compiles.
    */
   protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText, ShapeableImageView imageView, AppCompatTextView statusText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.dateText = dateText;
      this.imageView = imageView;
      this.statusText = statusText;
   }
}
