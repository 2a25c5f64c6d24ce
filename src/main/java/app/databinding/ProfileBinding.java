/*
 * Abstract binding for a layout with a MaterialButton, two image views, a list, two text views and
 * two constraint layouts, plus a click handler. The constructor sends the component, root and
 * field count to ViewDataBinding and stores the eight views once. Subclasses implement setHandler,
 * and getHandler returns the protected handler, which is null until written.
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

public abstract class ProfileBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final AppCompatImageView avatarImage;

  public final RecyclerView itemList;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout footerLayout;

  /**
   * Protected so a subclass's setHandler can assign it. Nothing in this class guards it with a
   * lock.
   */
  protected ClickHandler handler;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, AppCompatImageView avatarImage, RecyclerView itemList,
      AppCompatImageView iconImage, ConstraintLayout headerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ConstraintLayout footerLayout) {
    // The superclass is initialised before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.avatarImage = avatarImage;
    this.itemList = itemList;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }
}
