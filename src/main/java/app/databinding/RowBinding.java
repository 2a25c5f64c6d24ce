/*
 * Declares the view fields of a list row: a root ConstraintLayout, an icon and title and subtitle
 * texts. A subclass sets them once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
    public final ConstraintLayout rootCL;
    public final AppCompatImageView iconIV;
    public final AppCompatTextView titleTV;
    public final AppCompatTextView subtitleTV;

    /**
     * titleTV and subtitleTV share a type, so passing them in swapped order compiles but sets the
     * wrong field.
     */
    protected RowBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootCL, AppCompatImageView iconIV,
                         AppCompatTextView titleTV, AppCompatTextView subtitleTV) {
        super(bindingComponent, root, localFieldCount);
        this.rootCL = rootCL;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
        this.subtitleTV = subtitleTV;
    }
}
