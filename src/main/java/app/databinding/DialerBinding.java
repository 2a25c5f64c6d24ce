/*
 * Wires five tappable views of a screen with a suggestions list and a dialer list to a single
 * click handler. The constructor maps a 16-slot view array, clears the tags on the five tagged
 * views, and creates one listener per view with source ids 1 to 5. The first executeBindings pass,
 * triggered by bit 0x2 of dirtyFlags, attaches the listeners. onClick reads the current handler
 * and passes it the clicked view. Flag updates are guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class DialerBinding extends ChatBinding implements ClickListener.ClickCallback {

    /**
     * Slots 6 through 15 come from these ids. Slots 1 to 5 hold the tagged views and slot 0 the
     * root, which is why 16 slots are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 6);
        sViewsWithIds.put(R.id.logoIV, 7);
        sViewsWithIds.put(R.id.contactsCL, 8);
        sViewsWithIds.put(R.id.suggestedTV, 9);
        sViewsWithIds.put(R.id.contactsRV, 10);
        sViewsWithIds.put(R.id.dialerCL, 11);
        sViewsWithIds.put(R.id.dialerET, 12);
        sViewsWithIds.put(R.id.lineIV, 13);
        sViewsWithIds.put(R.id.dialerRV, 14);
        sViewsWithIds.put(R.id.callCL, 15);
    }

    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Replaced with 0x2 by invalidateAll before any pass runs.
     */
    private long dirtyFlags = -1L;

    public DialerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DialerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass constructor's parameter order. Reordering an
        // argument would put a view of the wrong type into a field and fail the cast at runtime.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatEditText) bindings[12],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
        // The five tagged views are exactly the ones that later receive listeners.
        this.leadingIcon.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.sendIcon.setTag(null);
        this.attachIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each id is the value onClick switches on. executeBindings pairs them as 1 with
        // leadingIcon, 2 with attachIcon, 3 with avatarImage, 4 with nameText and 5 with sendIcon.
        clickListener4 = new ClickListener(this, 4);
        clickListener5 = new ClickListener(this, 5);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which is enough because listener attachment is the only
            // work executeBindings does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while either bit remains, until executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(app.call.ClickHandler Handler) {
        // Stored immediately, so the next click uses this handler even if the rebind requested
        // below has not run yet.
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
            // Copy then clear under the lock. A setHandler call racing with this pass re-marks bit
            // 0x1 for later instead of being erased. Example: a snapshot of 0x1 alone skips the
            // block below, and a snapshot of 0x3 attaches all five listeners.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Sets each listener again whenever the pass runs. This is harmless because the
            // listener objects are the same final instances.
            this.leadingIcon.setOnClickListener(clickListener1);
            this.nameText.setOnClickListener(clickListener4);
            this.avatarImage.setOnClickListener(clickListener3);
            this.sendIcon.setOnClickListener(clickListener5);
            this.attachIcon.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // All five cases forward the clicked view the same way, so the handler tells sources apart
        // by view, not by id. Case 1 is leadingIcon, 4 nameText, 5 sendIcon, 2 attachIcon and 3
        // avatarImage.
        switch (sourceLevel) {

            case 1: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                // If no handler is stored, the click is ignored without error.
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
            case 4: {
                app.call.ClickHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(view);
                }
                break;
            }
            case 5: {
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
            case 3: {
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
