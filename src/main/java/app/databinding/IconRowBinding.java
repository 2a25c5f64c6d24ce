/*
 * Base class for a row layout that holds a title text view and an icon image view, which a
 * subclass passes in after ViewDataBinding is initialised with the binding component, root and
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  protected IconRowBinding(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.appcompat.widget.AppCompatImageView iconView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }

}
