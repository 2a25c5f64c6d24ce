/*
 * Abstract holder for a summary row: name, number, state and time texts and a round avatar image.
 * Each is stored once in a final field, with no handler or state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

  public final androidx.appcompat.widget.AppCompatTextView numberText;

  public final androidx.appcompat.widget.AppCompatTextView stateText;

  public final androidx.appcompat.widget.AppCompatTextView timeText;

  /**
   * Four of the five parameters share the text view type, so argument order alone decides which
   * field each view fills.
   */
  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView nameText,
      de.hdodenhof.circleimageview.CircleImageView avatarImage,
      androidx.appcompat.widget.AppCompatTextView numberText,
      androidx.appcompat.widget.AppCompatTextView stateText,
      androidx.appcompat.widget.AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.numberText = numberText;
    this.stateText = stateText;
    this.timeText = timeText;
  }
}
