/*
 * Abstract base exposing a recycler view and its root constraint layout as public final fields. A
 * subclass passes both views, set once in the constructor, after the binding component, root and
 * local field count that go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {


    public final   androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    public final   androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    protected ListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemsRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
        this.rootLayout = rootLayout;
    }

}
