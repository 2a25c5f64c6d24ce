/*
 * Base class for a password form layout that holds final references to eight views: an image, two
 * edit texts, two text-input layouts, a submit button, a title text and a constraint-layout root.
 * The constructor sets up ViewDataBinding and then stores each view unchanged. It also holds a
 * nullable handler that subclasses set through the abstract setHandler; no getter is declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText confirmPasswordInput;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText passwordField;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @Nullable
  protected app.call.ClickHandler handler;

  protected FormBinding(
      Object bindingComponent,
      @NonNull View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatImageView iconView
      , androidx.appcompat.widget.AppCompatEditText confirmPasswordInput
      , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
      , androidx.appcompat.widget.AppCompatEditText passwordField
      , com.google.android.material.textfield.TextInputLayout passwordLayout
      , com.google.android.material.button.MaterialButton submitButton
      , androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    // Superclass setup comes first. The views are then stored without null checks.
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  /**
   * Null is an accepted argument.
   */
  public abstract void setHandler(@Nullable app.call.ClickHandler Handler);

}
