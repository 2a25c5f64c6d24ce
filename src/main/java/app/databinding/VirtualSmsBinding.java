/*
 * Abstract holder for the number inbox's views, which the constructor stores in final fields from
 * what the subclass finds in the layout. The inbox has one RecyclerView per tab, smsRecycler and
 * voicemailRecycler, next to the smsTab and voicemailTab headers. It also has an empty-state
 * layout with its own text, and the number display in vnNumberLayout. Clicks go to the protected
 * handler, which setHandler fills.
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
 * Holds the number inbox's views (fragment_message_virtual_sms) and its click handler.
 * CallLogBinding fills them; balanceTV, infoIcon, chatIcon, smsTab, vnNumberLayout and voicemailTab
 * are the clickable views.
 */
public abstract class VirtualSmsBinding extends ViewDataBinding {
  public final AppCompatImageView arrowIcon;

  public final AppCompatTextView balanceTV;

  public final ConstraintLayout callTabsLayout;

  public final AppCompatImageView infoIcon;

  public final AppCompatImageView homeLogoIcon;

  public final AppCompatImageView chatIcon;

  public final AppCompatTextView emptyTV;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView smsRecycler;

  public final AppCompatTextView smsTab;

  public final ConstraintLayout toolbarLayout;

  public final AppCompatTextView didNumberTV;

  public final ConstraintLayout vnNumberLayout;

  public final AppCompatTextView voicemailTab;

  public final RecyclerView voicemailRecycler;

  /**
   * Null until setHandler assigns it.
   */
  protected ClickHandler handler;

  protected VirtualSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatTextView balanceTV, ConstraintLayout callTabsLayout,
      AppCompatImageView infoIcon, AppCompatImageView homeLogoIcon, AppCompatImageView chatIcon,
      AppCompatTextView emptyTV, ConstraintLayout emptyLayout, RecyclerView smsRecycler,
      AppCompatTextView smsTab, ConstraintLayout toolbarLayout, AppCompatTextView didNumberTV,
      ConstraintLayout vnNumberLayout, AppCompatTextView voicemailTab,
      RecyclerView voicemailRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.balanceTV = balanceTV;
    this.callTabsLayout = callTabsLayout;
    this.infoIcon = infoIcon;
    this.homeLogoIcon = homeLogoIcon;
    this.chatIcon = chatIcon;
    this.emptyTV = emptyTV;
    this.emptyLayout = emptyLayout;
    this.smsRecycler = smsRecycler;
    this.smsTab = smsTab;
    this.toolbarLayout = toolbarLayout;
    this.didNumberTV = didNumberTV;
    this.vnNumberLayout = vnNumberLayout;
    this.voicemailTab = voicemailTab;
    this.voicemailRecycler = voicemailRecycler;
  }

  /**
   * Abstract, so each subclass decides how a new handler reaches its click listeners.
   */
  public abstract void setHandler(ClickHandler handler);
}
