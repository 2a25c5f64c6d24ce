/*
 * Holds typed references to the views of an address-entry form (title, location, city, landmark,
 * phone and zip-code fields, plus a save button) and a click-handler slot. A concrete subclass
 * resolves the views and passes them to the constructor, which stores each one in its matching
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

public abstract class AddAddressBaseBinding extends ViewDataBinding {
   public final AppCompatTextView addAddressTitle;
   public final AppCompatEditText locationField;
   public final AppCompatEditText cityField;
   public final MaterialButton saveButton;
   public final AppCompatEditText phoneField;
   public final AppCompatEditText landmarkField;
   public final AppCompatEditText zipCodeField;
   /**
    * Only the subclass's click callback reads this, at the moment of each click. While it is null,
    * clicks are ignored.
    */
   protected ClickHandler clickHandler;

   /**
    * The parameter order differs from the field declaration order. A subclass must pass views in
    * this argument order, or fields of the same type (the edit texts) get swapped with no compile
    * error.
    */
   protected AddAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView addAddressTitle, MaterialButton saveButton, AppCompatEditText locationField, AppCompatEditText cityField, AppCompatEditText landmarkField, AppCompatEditText phoneField, AppCompatEditText zipCodeField) {
      super(_bindingComponent, _root, _localFieldCount);
      this.addAddressTitle = addAddressTitle;
      this.saveButton = saveButton;
      this.locationField = locationField;
      this.cityField = cityField;
      this.landmarkField = landmarkField;
      this.phoneField = phoneField;
      this.zipCodeField = zipCodeField;
   }
}
