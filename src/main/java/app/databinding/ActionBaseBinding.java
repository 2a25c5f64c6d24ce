/*
 * Base class for a data-bound action layout that holds final references to eleven views (four
 * buttons, one image, five text views and a constraint-layout root) and a nullable click handler.
 * A concrete subclass finds the views and passes them to the constructor. The constructor sets up
 * ViewDataBinding first and then stores each view exactly as given. Subclasses implement
 * setHandler, and getHandler only reads the stored field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailView;
  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;
  @NonNull
  public final com.google.android.material.button.MaterialButton tertiaryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton extraButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extraTextView;
  // variables
  @Nullable
  protected app.call.ClickHandler handler;

  protected ActionBaseBinding(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      com.google.android.material.button.MaterialButton primaryButton
      , androidx.appcompat.widget.AppCompatImageView iconView
      , androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.appcompat.widget.AppCompatTextView subtitleView
      , androidx.appcompat.widget.AppCompatTextView detailView
      , com.google.android.material.button.MaterialButton secondaryButton
      , com.google.android.material.button.MaterialButton tertiaryButton
      , androidx.appcompat.widget.AppCompatTextView infoView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.google.android.material.button.MaterialButton extraButton
      , androidx.appcompat.widget.AppCompatTextView extraTextView
  ) {
    // ViewDataBinding must be initialised before any field is assigned. The view arguments are
    // then stored with no null check, whatever the @NonNull annotations say.
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.infoView = infoView;
    this.rootLayout = rootLayout;
    this.extraButton = extraButton;
    this.extraTextView = extraTextView;
  }

  /**
   * Abstract, so each concrete binding decides what storing a handler triggers. Null is an
   * accepted argument.
   */
  public abstract void setHandler(@Nullable app.call.ClickHandler Handler);

  /**
   * Returns the handler currently stored, which is null before any setHandler call.
   */
  public app.call.ClickHandler getHandler() { return handler; }

}
