/*
 * Binds the home screen and sends clicks on three views to one shared handler. The constructor
 * maps an eight-slot array into the parent's typed fields and clears the tags on the clickable
 * views and the root. It creates three ClickListeners and calls invalidateAll, which sets bit 2.
 * On the next executeBindings, that bit makes the pass attach the listeners. setHandler replaces
 * the handler and sets bit 1, which only clears on the next pass. onClick reads handler fresh on
 * each tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class HomeBinding extends HomeBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to slots. Slots 0 to 3, the root and the three clickable views, are not
     * listed.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarCL, 4);
        viewIds.put(R.id.homeLogoIV, 5);
        viewIds.put(R.id.profilesRV, 6);
        viewIds.put(R.id.noDataTV, 7);
    }

    private final ConstraintLayout rootLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View rootView) {
        // 8 slots cover 0 to 7, with noDataTV at 7 the highest.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 8, null, viewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Casts follow the parent constructor's parameter order: slot 1 goes in first as an
        // AppCompatTextView, and slot 4, the toolbar layout, goes in last. A type mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, rootView, 0,
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[7],
                (RecyclerView) bindings[6],
                (ConstraintLayout) bindings[4]);
        this.createText.setTag(null);
        this.cameraIcon.setTag(null);
        this.homeLogoIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // Ids reported to onClick: createText is 1, homeLogoIcon is 2 and cameraIcon is 3.
        this.clickListenerOne = new ClickListener(this, 3);
        this.clickListenerTwo = new ClickListener(this, 1);
        this.clickListenerThree = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        boolean handlerPresent;
        // All three ids forward the view to handler the same way. A null handler makes the tap a
        // no-op, and any id other than 1 to 3 is ignored.
        switch (callbackId) {
            case 1:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 2:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 3:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and zeroing the flags together under the lock keeps bits set during this pass
        // for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the listeners go on. A later setHandler
        // leaves the flags at 1, and 1 & 2 is 0, so that pass only clears them.
        if ((flags & 2) != 0) {
            this.createText.setOnClickListener(clickListenerTwo);
            this.cameraIcon.setOnClickListener(clickListenerOne);
            this.homeLogoIcon.setOnClickListener(clickListenerThree);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setHandler(ClickHandler clickHandler) {
        // The handler is assigned before the flag is raised, so any click from now on reaches the
        // new handler even before the rebind runs.
        this.handler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Every bit is set, so hasPendingBindings is true until invalidateAll narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
}
