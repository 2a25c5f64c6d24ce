/*
 * Abstract holder for the five text views of a detail row: title, subtitle, value, status and
 * footer. The constructor stores each one in a final field, and the class holds no handler or
 * other state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailItemBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView valueText;

  public final androidx.appcompat.widget.AppCompatTextView statusText;

  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * All five parameters share one type, so argument order alone decides which view lands in which
   * field, and a swap compiles without complaint.
   */
  protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView valueText,
      androidx.appcompat.widget.AppCompatTextView statusText,
      androidx.appcompat.widget.AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}
