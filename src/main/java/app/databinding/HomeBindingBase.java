/*
 * Abstract holder for the chats screen's views. A subclass finds each view in the inflated layout
 * and passes it to the constructor, which stores it in a final field for screens such as
 * ChatsFragment to read. The click handler is kept in a protected field that the abstract
 * setHandler fills.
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
 * Holds the chats screen's views (fragment_chats) and its click handler. HomeBinding fills them;
 * createText, cameraIcon and homeLogoIcon are the clickable views.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
  public final AppCompatTextView createText;

  public final AppCompatImageView cameraIcon;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView homeLogoIcon;

  public final AppCompatTextView noDataText;

  public final RecyclerView profilesList;

  public final ConstraintLayout toolbarLayout;

  /**
   * Null until setHandler assigns it.
   */
  protected ClickHandler handler;

  protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView createText, AppCompatImageView cameraIcon, AppCompatImageView logoImage,
      AppCompatImageView homeLogoIcon, AppCompatTextView noDataText, RecyclerView profilesList,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createText = createText;
    this.cameraIcon = cameraIcon;
    this.logoImage = logoImage;
    this.homeLogoIcon = homeLogoIcon;
    this.noDataText = noDataText;
    this.profilesList = profilesList;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * ChatsFragment calls this in onViewCreated, once the binding exists.
   */
  public abstract void setHandler(ClickHandler handler);
}
