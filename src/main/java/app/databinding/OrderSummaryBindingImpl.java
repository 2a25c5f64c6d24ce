/*
 * Connects the views of OrderSummaryBinding2 to a ClickHandler. The constructor fills a
 * nineteen-slot array via mapBindings, casts the slots into the base fields, builds one
 * ClickListener with source id 1 and calls invalidateAll. The next pass sees bit 0x2 and attaches
 * that listener to payButton. Later setHandler calls set only bit 0x1, which executeBindings does
 * not test, so the listener is attached once and each click fetches the current handler in
 * onClick.
 */
package app.databinding;

import android.view.View;

import com.obvilor.R;

public class OrderSummaryBindingImpl extends OrderSummaryBinding2 implements app.callback.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2 to 18. Slot 0 is the NestedScrollView root, and slot 1, payButton, is absent
     * here; it is the one child view whose tag the constructor clears.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.orderDetailTV, 2);
        viewIds.put(R.id.itemsRV, 3);
        viewIds.put(R.id.payMethodTV, 4);
        viewIds.put(R.id.numItemTV, 5);
        viewIds.put(R.id.numItemPriceTV, 6);
        viewIds.put(R.id.itemPriceTV, 7);
        viewIds.put(R.id.startV, 8);
        viewIds.put(R.id.itemPriceValueTV, 9);
        viewIds.put(R.id.discountTV, 10);
        viewIds.put(R.id.discountPriceTV, 11);
        viewIds.put(R.id.taxTV, 12);
        viewIds.put(R.id.taxPriceTV, 13);
        viewIds.put(R.id.deliveryTV, 14);
        viewIds.put(R.id.deliveryPriceTV, 15);
        viewIds.put(R.id.endV, 16);
        viewIds.put(R.id.totalTV, 17);
        viewIds.put(R.id.totalPriceTV, 18);
    }

    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * A single instance reused across passes; it reports source id 1 back to onClick.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x2, so the first pass
     * attaches the listener.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, viewIds));
    }

    private OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.View) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
        this.payButton.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the field is already set when the first pass is queued.
        this.clickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void setHandler(app.call.ClickHandler Handler) {
        // onClick reads this field at each click, so the pay button's listener needs no rebinding.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 from setHandler is dropped. This is
            // harmless because only 0x2 is tested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setHandler that runs during this
        // pass sets a fresh bit and schedules its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, and setHandler adds 0x1, giving 0x3. Since 0x3 &
        // 0x2 is nonzero, the listener is set. A later setHandler alone gives 0x1; 0x1 & 0x2 is 0,
        // so nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.payButton.setOnClickListener(this.clickListener);
        }
    }

    // callbacks
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        app.call.ClickHandler handler = this.handler;


        // sourceId is ignored because only one listener exists. The field was copied to a local
        // first, so the null test and the call use the same reference. A click before setHandler,
        // or after setHandler(null), does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onHandleClick(callbackArg_0);
        }
    }
}
