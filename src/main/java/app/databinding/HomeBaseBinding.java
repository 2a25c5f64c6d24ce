/*
 * Declares the views of a home screen as public final fields: toolbar, balance and name texts, tab
 * texts, dialer and menu images, the frame holding the call lists, and a bottom bar. It also holds
 * a click handler and a long-click handler. A subclass constructor finds the views and passes them
 * in. The setters are abstract, so each subclass decides how storing a handler feeds its dirty
 * flags, while the getters read the protected fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.call.LongClickHandler;

public abstract class HomeBaseBinding extends ViewDataBinding {
  /**
   * Written by a subclass's setHandler and returned by getHandler; null until one is stored.
   */
  protected ClickHandler handler;

  /**
   * Same pattern for long clicks: null until setLongClickHandler stores one.
   */
  protected LongClickHandler longClickHandler;

  public final AppCompatImageView arrowImage;

  public final AppCompatTextView balanceText;

  public final ConstraintLayout callTabsLayout;

  public final FrameLayout callsFrameLayout;

  public final AppCompatTextView contactsTabText;

  public final AppCompatImageView dialerImage;

  public final AppCompatTextView favouritesTabText;

  public final AppCompatImageView homeLogoImage;

  public final AppCompatImageView menuButton;

  public final AppCompatTextView recentTabText;

  public final ConstraintLayout toolbarLayout;

  public final AppCompatTextView virtualNameText;

  public final ConstraintLayout bottomBarLayout;

  /**
   * Each parameter goes into the field of the same name; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImage, AppCompatTextView balanceText,
      ConstraintLayout callTabsLayout, FrameLayout callsFrameLayout, AppCompatTextView contactsTabText,
      AppCompatImageView dialerImage, AppCompatTextView favouritesTabText,
      AppCompatImageView homeLogoImage, AppCompatImageView menuButton, AppCompatTextView recentTabText,
      ConstraintLayout toolbarLayout, AppCompatTextView virtualNameText,
      ConstraintLayout bottomBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.balanceText = balanceText;
    this.callTabsLayout = callTabsLayout;
    this.callsFrameLayout = callsFrameLayout;
    this.contactsTabText = contactsTabText;
    this.dialerImage = dialerImage;
    this.favouritesTabText = favouritesTabText;
    this.homeLogoImage = homeLogoImage;
    this.menuButton = menuButton;
    this.recentTabText = recentTabText;
    this.toolbarLayout = toolbarLayout;
    this.virtualNameText = virtualNameText;
    this.bottomBarLayout = bottomBarLayout;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }

  public abstract void setLongClickHandler(LongClickHandler longClickHandler);

  public LongClickHandler getLongClickHandler() { return longClickHandler; }
}
