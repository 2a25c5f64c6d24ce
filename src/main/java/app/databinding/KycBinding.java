/*
 * Binds a 26-slot form layout onto its parent's view fields and routes six clickable views to one
 * ClickHandler. Judging by the ids, the form has address and ID proof-type pickers with recycler
 * lists, upload areas and an image preview. The constructor creates six ClickListener objects with
 * source ids 1 to 6 and calls markAllDirty, which sets bit 0x2; the next executeBindings attaches
 * the listeners. setHandler stores the handler and sets bit 0x1, but no view work depends on that
 * bit, because onClick reads the handler on every click. Every onClick case does the same
 * forwarding, so the handler tells the views apart by the View it receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

public class KycBinding extends AbstractChatRoomBinding implements ClickListener.ClickCallback  {

    /**
     * Fills slots 7 to 25 of the 26-slot bindings array. Slot 0 is the root, and slots 1 to 6 are
     * found by mapBindings without an entry here.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.obvilor.R.id.toolbarCL, 7);
        VIEW_IDS.put(com.obvilor.R.id.titleTV, 8);
        VIEW_IDS.put(com.obvilor.R.id.fullNameTV, 9);
        VIEW_IDS.put(com.obvilor.R.id.addressET, 10);
        VIEW_IDS.put(com.obvilor.R.id.postalET, 11);
        VIEW_IDS.put(com.obvilor.R.id.addressProofTypeTV, 12);
        VIEW_IDS.put(com.obvilor.R.id.addressProofTypeDropdownIcon, 13);
        VIEW_IDS.put(com.obvilor.R.id.addressProofTypesRV, 14);
        VIEW_IDS.put(com.obvilor.R.id.idProofTypeTV, 15);
        VIEW_IDS.put(com.obvilor.R.id.idProofTypeDropdownIcon, 16);
        VIEW_IDS.put(com.obvilor.R.id.addressProofBtnTitle, 17);
        VIEW_IDS.put(com.obvilor.R.id.addressUploadTV, 18);
        VIEW_IDS.put(com.obvilor.R.id.idProofTypesRV, 19);
        VIEW_IDS.put(com.obvilor.R.id.idProofBtnTitle, 20);
        VIEW_IDS.put(com.obvilor.R.id.idUploadTV, 21);
        VIEW_IDS.put(com.obvilor.R.id.imageView, 22);
        VIEW_IDS.put(com.obvilor.R.id.profileshow, 23);
        VIEW_IDS.put(com.obvilor.R.id.btnClose, 24);
        VIEW_IDS.put(com.obvilor.R.id.newProofView, 25);
    }
    // bit 0x1: handler changed; bit 0x2: click listeners still need to be set
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener uploadListener;
    @Nullable
    private final android.view.View.OnClickListener addressListener;
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener profileListener;
    @Nullable
    private final android.view.View.OnClickListener proofListener;
    @Nullable
    private final android.view.View.OnClickListener closeListener;

    public KycBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 26 slots cover indices 0 to 25, and 25 is the highest slot in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private KycBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view type at its slot, or the cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageButton) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (android.widget.ImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
        // These seven tag clears must come after super, because that call assigns the six parent
        // fields used here.
        this.searchContainer.setTag(null);
        this.attachImage.setTag(null);
        this.sendButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.toolbarLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // listeners
        uploadListener = new ClickListener(this, 5);
        addressListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        profileListener = new ClickListener(this, 6);
        proofListener = new ClickListener(this, 4);
        closeListener = new ClickListener(this, 2);
        // Runs last, so all six listeners exist before the rebind that attaches them.
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable app.call.ClickHandler Handler) {
        // The handler is stored before the flag changes, so any rebind this call triggers already
        // sees the new handler.
        this.handler = Handler;
        synchronized(this) {
            // ORs in bit 0x1 and keeps any pending 0x2, so the listeners are still attached if
            // setHandler runs before the first rebind.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then asks the superclass to schedule a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void markAllDirty() {
        synchronized (this) {
            // Overwrites the whole mask, so a pending 0x1 from setHandler is dropped.
            // executeBindings only tests 0x2, so nothing visible changes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a concurrent setHandler or
            // markAllDirty sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 causes work. A rebind requested only by setHandler (bit 0x1) changes no
        // view, because the handler is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchContainer.setOnClickListener(closeListener);
            this.attachImage.setOnClickListener(backListener);
            this.sendButton.setOnClickListener(profileListener);
            this.bottomContainer.setOnClickListener(addressListener);
            this.toolbarLayout.setOnClickListener(proofListener);
            this.bottomLayout.setOnClickListener(uploadListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // All six cases run the same code: read the handler and pass it the clicked view if it is
        // non-null. Per-view behaviour has to come from a changed case here or from branching on
        // the view inside the handler.
        switch (sourceId) {
        case 1: {
            // Copying the handler into a local makes the null check and the call use the same
            // reference even if setHandler runs in between.
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        case 5: {
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        case 6: {
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onHandleClick(callbackArg_0);
            }
            break;
        }
        }
    }
}
