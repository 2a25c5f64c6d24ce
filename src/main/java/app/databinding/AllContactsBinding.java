/*
 * Connects a layout with a search row to a click handler. The constructor collects the views from
 * the inflated tree, and the first executeBindings pass attaches two listeners, to searchIcon and
 * queryText. Each listener carries a source id that onClick switches on. onClick passes the
 * clicked view to whatever handler is stored at that moment. dirtyFlags, read and written under
 * synchronized(this), records pending work: bit 0x2 means the listeners still need attaching, and
 * bit 0x1 means setHandler ran.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class AllContactsBinding extends SearchBinding implements ClickListener.ClickCallback {

    /**
     * Maps the views that are found only by id to slots 3 through 9 of the bindings array. Slot 0
     * is the root and slots 1 and 2 are the two tagged views, which is why mapBindings is asked
     * for 10 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.searchCL, 5);
        sViewsWithIds.put(R.id.toTV, 6);
        sViewsWithIds.put(R.id.searchET, 7);
        sViewsWithIds.put(R.id.allCountriesCL, 8);
        sViewsWithIds.put(R.id.allContactsRV, 9);
    }

    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass can run.
     */
    private long dirtyFlags = -1L;

    public AllContactsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array of views. The private
        // constructor casts each slot to the view type the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AllContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.appcompat.widget.AppCompatEditText) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]);
        // Clears the binding tags that let mapping locate these views. The views are already
        // captured in fields by this point.
        this.searchIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queryText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 match the two cases in onClick. The listeners are final fields, so
        // they must be built here, even though they are attached only later in executeBindings.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. That loses nothing,
            // because executeBindings does no work for 0x1 alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setHandler(app.call.ClickHandler Handler) {
        // onClick reads this field directly, so the new handler applies to the next click whether
        // or not a rebind has run yet.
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
            // Takes a snapshot and clears the field under the lock, so a setHandler call made
            // during the pass sets bits for the next pass instead of being wiped. Example:
            // construction followed by setHandler gives a snapshot of 0x3, the listeners are
            // attached, and the field returns to 0. A later setHandler leaves 0x1, which attaches
            // nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchIcon.setOnClickListener(clickListener1);
            this.queryText.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // Both cases behave the same, and the view argument tells the handler which widget was
        // tapped. If the handler is null the click is dropped.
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
