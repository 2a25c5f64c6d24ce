/*
 * Abstract binding for a layout with a list, an icon, a title and a root layout, plus a click
 * handler. The constructor passes the component, root and field count to ViewDataBinding, then
 * stores the four views once. Subclasses implement setHandler, and getHandler returns the
 * protected field as it stands, which is null until written.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final RecyclerView itemList;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  protected ClickHandler handler;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, AppCompatImageView iconImage, AppCompatTextView titleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }
}
