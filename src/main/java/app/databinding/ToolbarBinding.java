/*
 * Base class for a toolbar layout that holds final references to an icon image, two text views and
 * a relative-layout container, plus a nullable click handler field. The constructor sets up
 * ViewDataBinding, then stores the views as given. This class declares no setter or getter for the
 * handler, so only subclasses and classes in the package can reach it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;
  @NonNull
  public final android.widget.RelativeLayout containerLayout;
  // variables
  @Nullable
  protected app.call.ClickHandler handler;

  protected ToolbarBinding(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatImageView iconView
      , androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.appcompat.widget.AppCompatTextView subtitleView
      , android.widget.RelativeLayout containerLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
  }

}
