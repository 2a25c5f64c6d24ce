/*
 * Binds a dialer layout to a ChatListBinding2 base, with one clickable view whose clicks go to the
 * inherited click handler. The private constructor passes seven mapped views up, clears two tags,
 * creates one listener with id 1 and calls markDirty. The following pass attaches that listener to
 * backIcon while bit 0x2 is set. onClick ignores the source id and forwards every click to the
 * handler, if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;
import app.callback.ClickListener;
import com.obvilor.R;

public class DialerBinding2 extends ChatListBinding2 implements app.callback.ClickListener.ClickCallback  {


    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The ids take slots 2 to 6; slots 0 and 1 are located through their layout tags, which
        // the constructor later clears.
        viewIndexMap.put(R.id.dialerCL, 2);
        viewIndexMap.put(R.id.dialerET, 3);
        viewIndexMap.put(R.id.lineIV, 4);
        viewIndexMap.put(R.id.dialerRV, 5);
        viewIndexMap.put(R.id.hide_CL, 6);
    }

    // listeners
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public DialerBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: two tagged views plus five by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit set by markDirty attaches the listener. The handler itself needs no
        // binding step, because onClick reads it at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(this.clickListener);
        }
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

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // With a single listener there is no switch on sourceId. The local copy keeps the null
        // check and the call on the same handler.
        ClickHandler handler = this.handler;
        // Handler != null
        boolean handlerJavaLangObjectNull;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onHandleClick(callbackArg_0);
        }
    }

    private DialerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.backIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        markDirty();
    }

}
