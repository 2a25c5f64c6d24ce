/*
 * Abstract base that holds the call-settings views (toolbar, tabs, profile frame and settings
 * list) plus the current click handler. The constructor only stores the views its subclass
 * resolved, so each final field stays fixed for the life of the binding. setHandler is left to the
 * subclass, and getHandler reads mHandler back, which is null until a handler is stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class CallTabsBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView cameraImage;

  public final androidx.appcompat.widget.AppCompatTextView contactText;

  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  public final androidx.appcompat.widget.AppCompatTextView generalTabText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final android.widget.FrameLayout profileFrame;

  public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

  public final androidx.appcompat.widget.AppCompatTextView profileTabText;

  public final androidx.recyclerview.widget.RecyclerView settingsRecycler;

  public final androidx.appcompat.widget.AppCompatTextView simNoText;

  public final androidx.appcompat.widget.AppCompatTextView supportTabText;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout callTabsLayout;

  /**
   * Protected so the subclass can write it in setHandler and read it on each click. It starts
   * null, and in CallSettingsBinding a null handler means taps do nothing.
   */
  protected ClickHandler mHandler;

  /**
   * The parameter order differs from the field order. Callers pass views by position, so
   * reordering parameters would silently swap views of the same type, such as the several
   * AppCompatTextView arguments.
   */
  protected CallTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout callTabsLayout,
      androidx.appcompat.widget.AppCompatImageView cameraImage,
      androidx.appcompat.widget.AppCompatTextView contactText,
      androidx.appcompat.widget.AppCompatImageView iconImage,
      androidx.appcompat.widget.AppCompatTextView generalTabText,
      androidx.appcompat.widget.AppCompatTextView titleText, android.widget.FrameLayout profileFrame,
      de.hdodenhof.circleimageview.CircleImageView avatarImage,
      androidx.appcompat.widget.AppCompatTextView profileTabText,
      androidx.recyclerview.widget.RecyclerView settingsRecycler,
      androidx.appcompat.widget.AppCompatTextView simNoText,
      androidx.appcompat.widget.AppCompatTextView supportTabText,
      androidx.constraintlayout.widget.ConstraintLayout toolbarLayout) {
    // _localFieldCount goes straight to the superclass; CallSettingsBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.callTabsLayout = callTabsLayout;
    this.cameraImage = cameraImage;
    this.contactText = contactText;
    this.iconImage = iconImage;
    this.generalTabText = generalTabText;
    this.titleText = titleText;
    this.profileFrame = profileFrame;
    this.avatarImage = avatarImage;
    this.profileTabText = profileTabText;
    this.settingsRecycler = settingsRecycler;
    this.simNoText = simNoText;
    this.supportTabText = supportTabText;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return mHandler; }
}
