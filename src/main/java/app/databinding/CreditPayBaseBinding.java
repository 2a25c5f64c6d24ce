/*
 * Exposes the credit amount text and the pay button of a credit payment layout as public final
 * fields, set once by a subclass constructor that has already found the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CreditPayBaseBinding extends ViewDataBinding {
  public final AppCompatTextView creditAmountText;

  public final MaterialButton payButton;

  protected CreditPayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView creditAmountText, MaterialButton payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditAmountText = creditAmountText;
    this.payButton = payButton;
  }
}
