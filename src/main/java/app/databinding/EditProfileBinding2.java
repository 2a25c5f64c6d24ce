/*
 * Base class for a profile-editing layout that holds final references to twelve views and a
 * nullable click handler. The views are three edit texts, four image icons, a circular avatar
 * image, a save button, two text views and a constraint-layout root. A subclass finds the views
 * and passes them in. The constructor initialises ViewDataBinding first, then stores each view as
 * given. Storing a handler is left to the subclass's setHandler, and getHandler just returns the
 * current field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cameraIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView photoIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText nameField;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText emailField;
  /**
   * Its type comes from the circleimageview library rather than AppCompat, so the layout's view at
   * this position must be of that class.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarView;
  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText phoneField;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @Nullable
  protected app.call.ClickHandler handler;

  protected EditProfileBinding2(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.appcompat.widget.AppCompatImageView backIcon
      , androidx.appcompat.widget.AppCompatImageView cameraIcon
      , androidx.appcompat.widget.AppCompatImageView photoIcon
      , androidx.appcompat.widget.AppCompatEditText nameField
      , androidx.appcompat.widget.AppCompatImageView clearIcon
      , androidx.appcompat.widget.AppCompatEditText emailField
      , de.hdodenhof.circleimageview.CircleImageView avatarView
      , com.google.android.material.button.MaterialButton saveButton
      , androidx.appcompat.widget.AppCompatEditText phoneField
      , androidx.appcompat.widget.AppCompatTextView labelView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    // Superclass setup comes first. The view arguments are then stored without null checks.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.backIcon = backIcon;
    this.cameraIcon = cameraIcon;
    this.photoIcon = photoIcon;
    this.nameField = nameField;
    this.clearIcon = clearIcon;
    this.emailField = emailField;
    this.avatarView = avatarView;
    this.saveButton = saveButton;
    this.phoneField = phoneField;
    this.labelView = labelView;
    this.rootLayout = rootLayout;
  }

  /**
   * Null is an accepted value. How the change reaches the views depends on the subclass.
   */
  public abstract void setHandler(@Nullable app.call.ClickHandler Handler);

  /**
   * Returns the stored handler, or null if none has been set.
   */
  public app.call.ClickHandler getHandler() { return handler; }

}
