/*
 * Binds a country search screen with a toolbar, a search field and two country lists, and sends
 * taps on the back image to a replaceable click handler. The constructor maps thirteen slots,
 * builds one ClickListener with source id 1 and marks the layout dirty. On that full-layout pass,
 * executeBindings attaches the listener. Clicks reach onClick, which forwards them to whatever
 * handler is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class CountrySearchBinding extends ListScreenBinding implements ClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    // 0x1: handler changed, 0x2: whole layout invalidated
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRootView;
    // listeners
    private final View.OnClickListener mClickListener;

    // view ids without binding expressions, mapped to their binding index
    static {
        // Slot 1 has no id entry here, so mapBindings finds the back image by its binding tag;
        // slots 2 to 12 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.searchET, 4);
        sViewsWithIds.put(R.id.topCountriesCL, 5);
        sViewsWithIds.put(R.id.topTV, 6);
        sViewsWithIds.put(R.id.lineIV, 7);
        sViewsWithIds.put(R.id.topCountriesRV, 8);
        sViewsWithIds.put(R.id.allCountriesCL, 9);
        sViewsWithIds.put(R.id.allTV, 10);
        sViewsWithIds.put(R.id.lineIVSecond, 11);
        sViewsWithIds.put(R.id.allCountriesRV, 12);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerNonentity5 = false;
        // The handler is read at click time, so a handler set after binding still receives clicks,
        // and with a null handler the tap does nothing.
        handlerNonentity5 = (handler) != (null);
        if (handlerNonentity5) {
            handler.onHandleClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step, so a bit set at the same time lands
        // either in this pass or the next, never lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit attaches the listener. A 0x1 handler change needs no work here because
        // onClick looks the handler up itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImageView.setOnClickListener(mClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHandler(ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public CountrySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, the back image at 1 (the only tagged child, passed to the
        // superclass fourth), and ids for 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CountrySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags of the back image and the root removes the markers mapBindings used,
        // and setRootTag links this binding to the root.
        this.backImageView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Called after the listener is built, so the pass it schedules attaches a non-null
        // listener.
        markDirty();
    }

    /**
     * Sets exactly 0x2 and drops any pending 0x1, since the full pass is the only one that does
     * work.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
