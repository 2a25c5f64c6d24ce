/*
 * Abstract holder for the profiles screen's views. The subclass passes each view it finds in the
 * layout to the constructor, which stores it in a final field that screens read directly. The
 * click handler sits in a protected field so the subclass can reach it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

/**
 * Holds the profiles screen's views (fragment_profiles) and its click handler. BalanceBinding
 * fills them; balanceText is the clickable view.
 */
public abstract class BalanceBindingBase extends ViewDataBinding {
  public final AppCompatTextView balanceValueText;

  public final AppCompatImageView homeLogoIcon;

  public final AppCompatImageView balanceText;

  public final RecyclerView profilesList;

  public final ConstraintLayout toolbarLayout;

  /**
   * Null until assigned.
   */
  protected ClickHandler handler;

  protected BalanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balanceValueText, AppCompatImageView homeLogoIcon,
      AppCompatImageView balanceText, RecyclerView profilesList, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceValueText = balanceValueText;
    this.homeLogoIcon = homeLogoIcon;
    this.balanceText = balanceText;
    this.profilesList = profilesList;
    this.toolbarLayout = toolbarLayout;
  }
}
