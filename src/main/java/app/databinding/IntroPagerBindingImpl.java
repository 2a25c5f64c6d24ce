/*
 * Finds a ViewPager2 and a TabLayout by id and passes them to the base class, tab layout first,
 * while keeping the root layout privately. Construction ends with markDirty and a rebind request.
 * executeBindings only clears the flags, so linking the tabs to the pager is not done here.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class IntroPagerBindingImpl extends TabsBaseBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intro_pager, 1);
        sViewsWithIds.put(R.id.into_tab_layout, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IntroPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root plus the two table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IntroPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the tab layout before the pager, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True while any flag is set, that is, from markDirty until the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
