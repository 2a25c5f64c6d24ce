/*
 * Binds a toolbar-and-list screen layout to a HomeBinding2 base and sends clicks on three of its
 * views to a shared click handler. The public constructor maps the view tree into an array. The
 * private one hands those views to the superclass, clears their tags, builds three click listeners
 * with ids 1 to 3 and calls markDirty. That schedules executeBindings, which attaches the
 * listeners while a full rebind is pending. onClick then forwards each click it receives to
 * whatever handler setHandler last stored, and skips it while none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;
import com.obvilor.R;

public class BundlesBinding extends HomeBinding2 implements ClickListener.ClickCallback {


    /**
     * Maps layout view ids to slots 4 to 10 of the binding array; slots 0 to 3 are not in this
     * table, so mapBindings fills them from the views' layout tags instead.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.toolbarCL, 4);
        viewIndexMap.put(R.id.titleTV, 5);
        viewIndexMap.put(R.id.phoneTV, 6);
        viewIndexMap.put(R.id.tabCopyTV, 7);
        viewIndexMap.put(R.id.myBundleTV, 8);
        viewIndexMap.put(R.id.myBundlesRV, 9);
        viewIndexMap.put(R.id.noBundleTV, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener toolbarLayoutClickListener;
    private final android.view.View.OnClickListener backIconClickListener;
    private final android.view.View.OnClickListener profileIconClickListener;

    // 0x1: handler changed, 0x2: full rebind
    private long dirtyFlags = -1;

    /**
     * The array has 11 slots: 4 tagged views (the root in slot 0 and the clickable views in slots
     * 1 to 3) plus the 7 ids from viewIndexMap.
     */
    public BundlesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a markDirty or setHandler that races with
        // this pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 rewires the three listeners. A handler change (0x1) needs no view work,
        // because onClick reads this.handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(this.backIconClickListener);
            this.profileIcon.setOnClickListener(this.profileIconClickListener);
            this.toolbarLayout.setOnClickListener(this.toolbarLayoutClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including 0x1 from setHandler, so a pending handler change
            // also counts as unbound until the next pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the full rebind requested
            // here does all the work executeBindings has.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Ids 1 to 3 match the ids given to the profile, toolbar and back listeners. Every case
        // forwards the clicked view the same way, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // Reads the field into a local once, so the null check and the call use the same
                // handler even if setHandler runs in between; with a null handler the click does
                // nothing.
                ClickHandler handler = this.handler;
                // Handler != null
                boolean handlerJavaLangObjectNull;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickHandler handler = this.handler;
                // Handler != null
                boolean handlerJavaLangObjectNull;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickHandler handler = this.handler;
                // Handler != null
                boolean handlerJavaLangObjectNull;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The casts fix which slot goes to each superclass parameter. Slot 0, the root layout, is kept
     * in a local field and not passed up.
     */
    private BundlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                );
        // Clears the tags that mapBindings used to find these views; setRootTag then records this
        // binding on the root view.
        this.backIcon.setTag(null);
        this.profileIcon.setTag(null);
        this.toolbarLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        toolbarLayoutClickListener = new ClickListener(this, 2);
        backIconClickListener = new ClickListener(this, 3);
        profileIconClickListener = new ClickListener(this, 1);
        markDirty();
    }

    @Override
    public void setHandler(ClickHandler Handler) {
        // Stores the handler before touching the flags, so a click arriving during the rest of
        // this call already reaches it. Property-change callbacks are then told that id 1 changed,
        // and a rebind is requested.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
