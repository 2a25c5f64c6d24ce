/*
 * Binds a phone entry layout to a PhoneInputBinding base and routes clicks on two views to the
 * inherited click handler. The private constructor passes seven views up, keeps the root locally,
 * clears the tags of the two clickable views, builds listeners with ids 2 and 1 and calls
 * markDirty. The rebind that follows attaches those listeners when bit 0x2 is set. onClick then
 * forwards a click with either id to the handler stored by setHandler, and does nothing while that
 * handler is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class PhoneEntryBinding extends PhoneInputBinding implements app.callback.ClickListener.ClickCallback  {


    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The ids take slots 3 to 7; slots 0 to 2 are located through their layout tags, which the
        // constructor later clears.
        viewIndexMap.put(R.id.toolbarCL, 3);
        viewIndexMap.put(R.id.resetPasswordTV, 4);
        viewIndexMap.put(R.id.pinTV, 5);
        viewIndexMap.put(R.id.spnCode, 6);
        viewIndexMap.put(R.id.phoneET, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
    // listeners
    private final android.view.View.OnClickListener nextButtonClickListener;
    private final android.view.View.OnClickListener backIconClickListener;

    // 0x1: handler changed, 0x2: full rebind
    private long dirtyFlags = -1;

    public PhoneEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: three tagged views plus five by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a markDirty or setHandler during this pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Rewires both listeners only on a full rebind. A lone 0x1 from setHandler needs no view
        // change, since onClick reads the handler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(this.backIconClickListener);
            this.nextButton.setOnClickListener(this.nextButtonClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a handler change still reports pending work until the next
            // pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites the flags with 0x2 and drops any pending 0x1, which the full pass would
            // not act on anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Cases 1 and 2 match the ids given to the back and next listeners. Both forward the view
        // alike, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                ClickHandler handler = this.handler;
                // Handler != null
                boolean handlerJavaLangObjectNull;
                // A null handler drops the click; the local copy keeps the check and the call on
                // the same object.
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
        }
    }

    private PhoneEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick the slot for each superclass parameter in the superclass's own order: 1,
        // 2, 7, 5, 4, 6, 3.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.hbb20.CountryCodePicker) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                );
        this.backIcon.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // listeners
        nextButtonClickListener = new ClickListener(this, 2);
        backIconClickListener = new ClickListener(this, 1);
        markDirty();
    }

    @Override
    public void setHandler(ClickHandler Handler) {
        // The field is set before the flags, so a click during the rest of this call already
        // reaches the new handler. Property id 1 is then notified and a rebind is requested.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
