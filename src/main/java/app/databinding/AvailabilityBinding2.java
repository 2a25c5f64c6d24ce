/*
 * Holds the layout's single list view as a public final field, set once by a subclass constructor,
 * with no other state or logic.
 */
package app.databinding;

import android.view.View;

public abstract class AvailabilityBinding2 extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView availabilityRecyclerView;

    protected AvailabilityBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView availabilityRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availabilityRecyclerView = availabilityRecyclerView;
    }
}
