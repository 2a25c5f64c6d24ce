/*
 * Abstract base for a country and number picker screen. It holds the screen's views as public
 * final fields along with a protected ClickHandler, and leaves setHandler to subclasses. A
 * subclass locates the views and passes them through the constructor in its parameter order, and
 * the constructor copies each one into a field. The ViewDataBinding base receives the binding
 * component, the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CountryPickerBinding extends ViewDataBinding {

  public final RecyclerView availableDidList;
  public final CountryCodePicker countryCodePicker;

  public final MaterialButton cancelButton;

  public final AppCompatImageView backIcon;

  public final AppCompatTextView balanceText;

  public final AppCompatImageView closeIcon;

  public final ImageButton clearButton;

  public final RecyclerView recentList;

  public final AppCompatTextView recentTitleText;

  public final RecyclerView topCountryList;

  public final AppCompatTextView topCountryTitleText;

  public final AppCompatEditText searchField;

  public final ConstraintLayout searchLayout;

  public final MaterialButton doneButton;

  public final AppCompatTextView selectedText;

  public final AppCompatImageView flagIcon;

  public final AppCompatTextView durationSelectText;

  public final AppCompatTextView dialCodeText;

  public final RecyclerView itemList;

  public final AppCompatTextView titleText;

  public final RecyclerView suggestionList;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView actionText;

  public final MaterialButton confirmButton;
  public final AppCompatTextView totalText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView detailText;

  public final CircleImageView avatarImage;

  public final AppCompatTextView headerText;

  public final ConstraintLayout detailLayout;

  public final TextView footerText;

  public final AppCompatTextView selectCountryText;

  public final AppCompatTextView numberSelectText;

  public final AppCompatTextView stateSelectText;

  public final TextView noResultText;

  /**
   * Protected so that subclasses can store and read the click target. Nothing in this class
   * assigns it, so it stays null until a subclass sets it.
   */
  protected ClickHandler handler;

  /**
   * The parameter order differs from the order in which the fields are declared, and callers pass
   * views by position. Several parameters share a type, such as AppCompatTextView, RecyclerView
   * and MaterialButton, so swapping two of them still compiles but binds the wrong views.
   */
  protected CountryPickerBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      AppCompatTextView titleText,
      RecyclerView availableDidList,
      AppCompatImageView backIcon,
      AppCompatTextView balanceText,
      AppCompatImageView closeIcon,
      RecyclerView recentList,
      AppCompatTextView recentTitleText,
      RecyclerView topCountryList,
      AppCompatTextView topCountryTitleText,
      MaterialButton doneButton,
      AppCompatTextView selectedText,
      AppCompatImageView flagIcon,
      AppCompatTextView durationSelectText,
      AppCompatTextView dialCodeText,
      ImageButton clearButton,
      ConstraintLayout searchLayout,
      TextView noResultText,
      AppCompatTextView headerText,
      TextView footerText,
      RecyclerView suggestionList,
      CircleImageView avatarImage,
      AppCompatTextView detailText,
      ConstraintLayout detailLayout,
      AppCompatTextView selectCountryText,
      AppCompatTextView numberSelectText,
      AppCompatTextView stateSelectText,
      CountryCodePicker countryCodePicker,
      RecyclerView itemList,
      AppCompatTextView priceText,
      AppCompatTextView totalText,
      ConstraintLayout footerLayout,
      AppCompatTextView actionText,
      MaterialButton doneTV,
      AppCompatEditText searchET,
      MaterialButton cancelButton) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.availableDidList = availableDidList;
    this.backIcon = backIcon;
    this.balanceText = balanceText;
    this.closeIcon = closeIcon;
    this.recentList = recentList;
    this.recentTitleText = recentTitleText;
    this.topCountryList = topCountryList;
    this.topCountryTitleText = topCountryTitleText;
    this.doneButton = doneButton;
    this.selectedText = selectedText;
    this.flagIcon = flagIcon;
    this.durationSelectText = durationSelectText;
    this.dialCodeText = dialCodeText;
    this.clearButton = clearButton;
    this.searchLayout = searchLayout;
    this.noResultText = noResultText;
    this.headerText = headerText;
    this.footerText = footerText;
    this.suggestionList = suggestionList;
    this.avatarImage = avatarImage;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.selectCountryText = selectCountryText;
    this.numberSelectText = numberSelectText;
    this.stateSelectText = stateSelectText;
    this.countryCodePicker = countryCodePicker;
    this.itemList = itemList;
    this.priceText = priceText;
    this.totalText = totalText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    // The MaterialButton passed as doneTV is stored as confirmButton, which is a separate field
    // from doneButton. Callers must pass each of the two buttons in its own position.
    this.confirmButton = doneTV;
    // The edit text passed as searchET becomes searchField.
    this.searchField = searchET;
    this.cancelButton = cancelButton;
  }


  /**
   * Each subclass decides how storing a handler marks pending work for the next rebind.
   */
  public abstract void setHandler(ClickHandler handler);
}
