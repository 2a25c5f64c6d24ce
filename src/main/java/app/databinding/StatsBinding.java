/*
 * Abstract holder for three text views (timing, last message and name) and a toolbar layout. Each
 * is stored once in a final field, with no handler or binding state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView timingText;

  public final androidx.appcompat.widget.AppCompatTextView lastMsgText;

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

  /**
   * The three text views are taken by position, so swapping them compiles but shows text in the
   * wrong view.
   */
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView timingText,
      androidx.appcompat.widget.AppCompatTextView lastMsgText,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.constraintlayout.widget.ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timingText = timingText;
    this.lastMsgText = lastMsgText;
    this.nameText = nameText;
    this.toolbarLayout = toolbarLayout;
  }
}
