/*
 * Binds a large selection layout (country, state, city, number and plan pickers) to the views
 * declared by CountryPickerBinding, and routes twelve of them to one click handler. The public
 * constructor maps the layout into a 36-slot array. The private one hands 35 of those views to the
 * parent, keeps slot 0 as the RelativeLayout root and creates twelve click listeners with source
 * ids 1 to 12. executeBindings attaches the listeners after a full invalidation. onClick forwards
 * every click to the handler set through setHandler and ignores the click while that handler is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvilor.R;

public class DidPurchaseBinding extends app.databinding.CountryPickerBinding implements app.callback.ClickListener.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 13 to 35. Slots 1 to 12 are absent here, so mapBindings
        // fills them from the binding tags on the views themselves, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 13);
        sViewsWithIds.put(R.id.titleTV, 14);
        sViewsWithIds.put(R.id.cameraIV, 15);
        sViewsWithIds.put(R.id.addPotoTV, 16);
        sViewsWithIds.put(R.id.virtualNumberET, 17);
        sViewsWithIds.put(R.id.countryTV, 18);
        sViewsWithIds.put(R.id.selectCountryTV, 19);
        sViewsWithIds.put(R.id.spnCode, 20);
        sViewsWithIds.put(R.id.dropDownIV, 21);
        sViewsWithIds.put(R.id.countriesRV, 22);
        sViewsWithIds.put(R.id.stateTV, 23);
        sViewsWithIds.put(R.id.stateRV, 24);
        sViewsWithIds.put(R.id.cityTV, 25);
        sViewsWithIds.put(R.id.cityRV, 26);
        sViewsWithIds.put(R.id.didNumberTV, 27);
        sViewsWithIds.put(R.id.availableDidRV, 28);
        sViewsWithIds.put(R.id.durationTV, 29);
        sViewsWithIds.put(R.id.plansRV, 30);
        sViewsWithIds.put(R.id.totalTV, 31);
        sViewsWithIds.put(R.id.balanceTV, 32);
        sViewsWithIds.put(R.id.google_img, 33);
        sViewsWithIds.put(R.id.pay_tv, 34);
        sViewsWithIds.put(R.id.googlepayTv, 35);
    }
    // bit 0x1: handler changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * The 36 slots cover the root at 0, the twelve tagged views at 1 to 12 and the 23 id-mapped
     * views at 13 to 35.
     */
    public DidPurchaseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    /**
     * The array is built before this constructor runs because Java requires the super call first,
     * which is why a second constructor is needed. The casts follow the parent's parameter order,
     * so giving a slot a different view type in the layout makes its cast fail with
     * ClassCastException.
     */
    private DidPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.ImageButton) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // Clearing the tags that mapBindings used to find these views leaves each tag free for
        // other use. The twelve views cleared here are exactly the ones that get click listeners
        // in executeBindings.
        this.backIcon.setTag(null);
        this.doneButton.setTag(null);
        this.durationSelectText.setTag(null);
        this.searchLayout.setTag(null);
        this.headerText.setTag(null);
        // Slot 0 holds the root view, which is kept in a private field of its own.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.detailText.setTag(null);
        this.detailLayout.setTag(null);
        this.numberSelectText.setTag(null);
        this.stateSelectText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        // Registers this binding on the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new app.callback.ClickListener(this, 6);
        // Each listener carries a fixed source id from 1 to 12 that matches a case in onClick. The
        // listeners are created once here, so every rebind attaches the same instances rather than
        // new ones.
        mCallback2 = new app.callback.ClickListener(this, 2);
        mCallback1 = new app.callback.ClickListener(this, 1);
        mCallback9 = new app.callback.ClickListener(this, 9);
        mCallback7 = new app.callback.ClickListener(this, 7);
        mCallback3 = new app.callback.ClickListener(this, 3);
        mCallback10 = new app.callback.ClickListener(this, 10);
        mCallback8 = new app.callback.ClickListener(this, 8);
        mCallback4 = new app.callback.ClickListener(this, 4);
        mCallback11 = new app.callback.ClickListener(this, 11);
        mCallback5 = new app.callback.ClickListener(this, 5);
        mCallback12 = new app.callback.ClickListener(this, 12);
        // Runs last, so every listener field is assigned before any executeBindings can read them.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2, the only bit executeBindings acts on. A pending 0x1 is
     * therefore folded into the full rebind rather than kept.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, because the flags start at -1. It is
     * true again after any setHandler or invalidateAll, until the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * onClick reads the handler field at click time, so a new handler is used for the next click
     * even before any rebind runs.
     */
    @Override
    public void setHandler(@Nullable app.call.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1 changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during binding
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. A handler change alone (0x1) needs nothing
        // here, because onClick reads the handler lazily. Example: after construction the flags
        // are 0x2, so all twelve listeners are set. A later setHandler leaves 0x1, this test
        // fails, and the pass does nothing visible.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            this.doneButton.setOnClickListener(mCallback9);
            this.durationSelectText.setOnClickListener(mCallback7);
            this.searchLayout.setOnClickListener(mCallback11);
            this.headerText.setOnClickListener(mCallback12);
            this.avatarImage.setOnClickListener(mCallback2);
            this.detailText.setOnClickListener(mCallback5);
            this.detailLayout.setOnClickListener(mCallback3);
            this.numberSelectText.setOnClickListener(mCallback6);
            this.stateSelectText.setOnClickListener(mCallback4);
            this.confirmButton.setOnClickListener(mCallback8);
            this.cancelButton.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 12 all do the same thing, so all twelve views lead to one handler call with
        // the clicked view. The source id only selects the case and is not passed on, so the
        // handler must tell the views apart by the view argument. Any other id matches no case,
        // and the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The null test and the call use the same local copy, so a setHandler(null) that
                // arrives between them cannot cause a NullPointerException. With no handler, the
                // click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // For source id 1 this is backIcon, the view that holds mCallback1.
                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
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
                // localize variables for thread safety
                // handler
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
                // localize variables for thread safety
                // handler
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
                // localize variables for thread safety
                // handler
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
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // handler
                app.call.ClickHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // handler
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
    // Listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * These are final fields, so executeBindings reattaches the same instances on every full
     * rebind; the order of the declarations does not matter.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback12;
}
