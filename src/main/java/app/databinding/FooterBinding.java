/*
 * Base class for a footer layout that holds final references to two text views and one button,
 * with no handler or variables. A subclass finds the views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  protected FooterBinding(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleView
      , com.google.android.material.button.MaterialButton actionButton
      , androidx.appcompat.widget.AppCompatTextView subtitleView
  ) {
    // ViewDataBinding is set up first, then the three views are stored as given.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
  }

}
