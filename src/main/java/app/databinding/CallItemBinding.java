/*
 * Holds typed references to four views: an image, two text views and a ConstraintLayout. A
 * subclass looks these up and hands them to the constructor once. This class only stores them and
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CallItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView callIcon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView timeText;

    /**
     * The layout comes before the icon and the texts in this parameter list, so subclass callers
     * must follow this order, not the field order.
     */
    protected CallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView callIcon, AppCompatTextView nameText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.callIcon = callIcon;
        this.nameText = nameText;
        this.timeText = timeText;
    }

}
