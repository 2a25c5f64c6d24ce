/*
 * Wires the wishListText and titleText views of a layout with back, package and product areas to a
 * click handler. The constructor maps an 8-slot array. executeBindings attaches both listeners
 * when bit 0x2 of dirtyFlags is set, which invalidateAll does. onClick reads the handler inherited
 * from PackageBaseBinding on each click and passes it the clicked view. This class has no
 * setHandler, so only invalidateAll sets bits here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class WishListBinding extends PackageBaseBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 through 7 come from these ids. Slots 1 and 2 are the tagged texts and slot 0 the
     * root, for 8 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wishListTV, 3);
        sViewsWithIds.put(R.id.backV, 4);
        sViewsWithIds.put(R.id.packageV, 5);
        sViewsWithIds.put(R.id.productV, 6);
        sViewsWithIds.put(R.id.noDataTV, 7);
    }

    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Replaced with 0x2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public WishListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PackageBaseBinding's parameter order, so bindings[1] becomes
        // wishListText and bindings[2] becomes titleText. These are the two tagged views that
        // receive listeners.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (android.view.View) bindings[5],
                (android.view.View) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wishListText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 belongs to wishListText and id 2 to titleText, matching the cases in onClick.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class ever sets. It requests the listener attachment
            // in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so an invalidateAll call during the
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.wishListText.setOnClickListener(clickListener1);
            this.titleText.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // Both cases forward the clicked view identically. With a null handler, which is the state
        // until some code assigns the inherited field, clicks do nothing.
        switch (sourceLevel) {

            case 1: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
            case 2: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
        }
    }

}
