/*
 * Binds a location row layout with two id-only views and no listeners or expressions. The
 * constructor maps a 3-slot array, gives slots 2 and 1 to IconRowBinding and keeps slot 0 as the
 * root. invalidateAll marks a single pass, and that pass does nothing but reset the flags.
 */
package app.databinding;

import com.obvilor.R;

public class LocationBinding extends IconRowBinding  {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 and 2 of the bindings array, after the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapIV, 1);
        sViewsWithIds.put(R.id.locationTV, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public LocationBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots in all, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LocationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, matching the order of IconRowBinding's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets bit 0x1 so one pass runs, even though that pass updates no views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start at
            // -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so resetting the flags is all this does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
