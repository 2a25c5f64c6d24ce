/*
 * Holds the two text views of an about-us layout as public final fields, so callers reach them
 * directly; a subclass constructor finds the views and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AboutUsBaseBinding extends ViewDataBinding {
  public final AppCompatTextView aboutUsText;

  public final AppCompatTextView contentText;

  protected AboutUsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutUsText, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsText = aboutUsText;
    this.contentText = contentText;
  }
}
