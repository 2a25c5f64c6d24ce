/*
 * Abstract base that exposes one text view as a public final field, set once in the constructor
 * after the binding component, root and local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {


    public final   androidx.appcompat.widget.AppCompatTextView textView;
    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
