/*
 * Abstract holder for a phone entry screen plus a click handler. The views are a back icon, a next
 * button, the phone input, title and label texts, a country code picker and the root layout. Each
 * view is stored once in a final field, and getHandler returns handler, which is null until it is
 * assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class PhoneInputBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView backIcon;

  public final com.google.android.material.button.MaterialButton nextButton;

  public final androidx.appcompat.widget.AppCompatEditText phoneInput;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView labelText;

  public final com.hbb20.CountryCodePicker countryPicker;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Defaults to null. getHandler returns it as is, so callers see null before any handler is
   * assigned.
   */
  protected ClickHandler handler;

  /**
   * Three parameters are text or edit-text views taken by position, so the argument order decides
   * which field each view fills.
   */
  protected PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backIcon,
      com.google.android.material.button.MaterialButton nextButton,
      androidx.appcompat.widget.AppCompatEditText phoneInput,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView labelText,
      com.hbb20.CountryCodePicker countryPicker,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.titleText = titleText;
    this.labelText = labelText;
    this.countryPicker = countryPicker;
    this.rootLayout = rootLayout;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }
}
