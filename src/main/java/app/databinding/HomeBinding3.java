/*
 * Holds a single non-null text view reference, given once by a subclass through the constructor;
 * nothing is bound or observed here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView homeText;

    protected HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView homeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeText = homeText;
    }

}
