/*
 * Abstract base holding two views, a RecyclerView and a text view, as public final fields set once
 * by the constructor; the remaining arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

  public final RecyclerView itemList;

  public final AppCompatTextView itemText;

  protected ListItemBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView itemList, AppCompatTextView itemText) {
    super(bindingComponent, root, localFieldCount);
    this.itemList = itemList;
    this.itemText = itemText;
  }


}
