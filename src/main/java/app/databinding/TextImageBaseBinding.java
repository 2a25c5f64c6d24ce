/*
 * Exposes a title text, a subtitle text, an icon image and the constraint layout root as public
 * final fields. A subclass passes them by position in the order title, root, subtitle, icon. The
 * two texts share a type, so swapping them would still compile; arguments must follow the
 * parameter list.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  protected TextImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatTextView subtitleText,
      AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
