/*
 * Abstract holder for a home screen layout plus a protected click handler. The views are back and
 * profile icons, a title, a recycler list, date, time, amount and status texts, and toolbar and
 * bottom layouts. The constructor stores each view once in a final field, and setting the handler
 * is left to the abstract setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class HomeBinding2 extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView backIcon;

  public final androidx.appcompat.widget.AppCompatImageView profileIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.recyclerview.widget.RecyclerView listRecycler;

  public final androidx.appcompat.widget.AppCompatTextView dateText;

  public final androidx.appcompat.widget.AppCompatTextView timeText;

  public final androidx.appcompat.widget.AppCompatTextView amountText;

  public final androidx.appcompat.widget.AppCompatTextView statusText;

  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  /**
   * Protected so a subclass can store it in setHandler and read it on taps; it starts null.
   */
  protected ClickHandler handler;

  /**
   * The ten views are taken by position. Five share the text view type, so swapping any two of
   * them compiles but binds the wrong views.
   */
  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backIcon,
      androidx.appcompat.widget.AppCompatImageView profileIcon,
      androidx.constraintlayout.widget.ConstraintLayout toolbarLayout,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.recyclerview.widget.RecyclerView listRecycler,
      androidx.appcompat.widget.AppCompatTextView dateText,
      androidx.appcompat.widget.AppCompatTextView timeText,
      androidx.appcompat.widget.AppCompatTextView amountText,
      androidx.appcompat.widget.AppCompatTextView statusText,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout) {
    // _localFieldCount goes straight to the superclass; nothing here adds to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.profileIcon = profileIcon;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.listRecycler = listRecycler;
    this.dateText = dateText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * The subclass provides this. handler stays null until it runs.
   */
  public abstract void setHandler(ClickHandler handler);
}
