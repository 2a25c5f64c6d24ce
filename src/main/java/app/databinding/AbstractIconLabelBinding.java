/*
 * Holds the image, the text and the enclosing constraint layout of an icon-and-label item; a
 * subclass supplies all three, in that order, through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractIconLabelBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final ConstraintLayout rootLayout;

    /**
     * The n argument is forwarded unchanged to ViewDataBinding.
     */
    protected AbstractIconLabelBinding(Object object, View view, int n, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(object, view, n);
        this.iconImage = appCompatImageView;
        this.labelText = appCompatTextView;
        this.rootLayout = constraintLayout;
    }
}
