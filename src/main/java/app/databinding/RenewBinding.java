/*
 * Binds a layout with a toolbar and a list, and wires one tagged image, iconImage, to a click
 * handler. The constructor maps a 5-slot array. executeBindings attaches the listener when bit 0x2
 * of dirtyFlags is set, and onClick passes taps to the handler current at that moment. dirtyFlags
 * is accessed under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class RenewBinding extends ListItemBinding2 implements ClickListener.ClickCallback {

    /**
     * Slots 2 through 4 come from these ids. Slot 1 is the tagged iconImage and slot 0 the
     * RelativeLayout root, so 5 slots are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.ReNewRV, 4);
    }

    private final android.view.View.OnClickListener clickListener1;

    /**
     * Holds slot 0, the root. It is kept here because no superclass parameter receives it.
     */
    private final android.widget.RelativeLayout rootLayout3;

    /**
     * invalidateAll sets this to 0x2 before the first pass.
     */
    private long dirtyFlags = -1L;

    public RenewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RenewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which is the bit executeBindings checks before attaching the
            // iconImage listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x1 from setHandler, reports a pending pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(app.call.ClickHandler Handler) {
        // Because onClick reads this field on every tap, the change applies immediately. Bit 0x1
        // then only records that a change happened.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside the lock keeps a setHandler call made mid-pass from
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconImage.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // only one listener exists, so the source is not checked
        app.call.ClickHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        // If no handler is set, the click is ignored.
        if (handlerJavaLangObjectNull) {




            handler.onHandleClick(view);
        }
    }

}
