/*
 * Holds final references to a title, checkbox, icon image, arrow image, subtitle, divider and
 * value text so data-binding subclasses can reach them. The views are supplied once through the
 * constructor, and the class adds no behavior of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class CheckableBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView arrowView;

    public final AppCompatCheckBox checkBox;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View divider;

    public final AppCompatTextView valueText;

    /**
     * Subclasses pass views by position. The parameter order, with titleText first and arrowView
     * fourth, differs from the field order, so arguments must follow this list rather than the
     * declarations above.
     */
    protected CheckableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, AppCompatCheckBox checkBox, AppCompatImageView iconView
        , AppCompatImageView arrowView, AppCompatTextView subtitleText, View divider
        , AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.valueText = valueText;
    }
}
