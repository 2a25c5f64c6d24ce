/*
 * Abstract binding for a layout with a result list, a query input, an icon, three text views and
 * three constraint layouts, plus a click handler. The constructor forwards the component, root and
 * field count to ViewDataBinding before storing the nine views in final fields. Unlike
 * ChatBinding, ListItemBinding2 and ProfileBinding, it declares no getHandler, so the handler
 * field is reachable only from subclasses and the package.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

public abstract class SearchBinding extends ViewDataBinding {
  public final RecyclerView resultList;

  public final ConstraintLayout filterLayout;

  public final AppCompatImageView searchIcon;

  public final AppCompatTextView queryText;

  public final ConstraintLayout contentLayout;

  public final AppCompatEditText queryInput;

  public final AppCompatTextView hintText;

  public final AppCompatTextView countText;

  public final ConstraintLayout footerLayout;

  protected ClickHandler handler;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList, ConstraintLayout filterLayout, AppCompatImageView searchIcon,
      AppCompatTextView queryText, ConstraintLayout contentLayout, AppCompatEditText queryInput,
      AppCompatTextView hintText, AppCompatTextView countText, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.filterLayout = filterLayout;
    this.searchIcon = searchIcon;
    this.queryText = queryText;
    this.contentLayout = contentLayout;
    this.queryInput = queryInput;
    this.hintText = hintText;
    this.countText = countText;
    this.footerLayout = footerLayout;
  }

  /**
   * Subclasses must store the handler themselves, as this class offers no getter for it.
   */
  public abstract void setHandler(ClickHandler handler);
}
