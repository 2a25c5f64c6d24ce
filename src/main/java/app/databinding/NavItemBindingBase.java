/*
 * Abstract binding that holds an arrow image, two labels and a root layout as final fields. It
 * also holds a click handler, which subclasses must accept through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class NavItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    public final ConstraintLayout rootLayout;
    /**
     * Nothing here assigns this field, so it stays null until subclass code sets it.
     */
    protected ClickHandler mHandler;

    protected NavItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrowImage,
                          AppCompatTextView nameText, AppCompatTextView timeText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
    }
    public abstract void setHandler(ClickHandler handler);
}
