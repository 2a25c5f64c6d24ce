/*
 * Holds the root constraint layout and a title text for a single-row item. A subclass passes them
 * in that order; the class has no handler and no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class AbstractRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    protected AbstractRowBinding(Object object, View view, int n, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(object, view, n);
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }
}
