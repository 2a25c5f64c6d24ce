/*
 * Connects six clickable views of RingingBinding to a ClickHandler. The constructor maps a
 * thirteen-slot array, casts the slots into the base fields, creates six ClickListener objects
 * with source ids 1 to 6 and calls invalidateAll. The first pass then attaches one listener to
 * each of the six views. Every click lands in onClick, which passes the clicked view to the
 * current handler when one is set, whatever the source id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.call.ClickHandler;
import com.obvilor.R;

public class RingingBindingImpl extends RingingBinding implements app.callback.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only slots 7 to 12. Slots 1 to 6 are the six views whose tags the constructor clears
     * and which receive listeners; slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.toolbarCL, 7);
        viewIds.put(R.id.homeLogoIV, 8);
        viewIds.put(R.id.profileIV, 9);
        viewIds.put(R.id.nameTV, 10);
        viewIds.put(R.id.contactTV, 11);
        viewIds.put(R.id.ringingTV, 12);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener hangupListener;
    private final android.view.View.OnClickListener answerListener;
    private final android.view.View.OnClickListener declineListener;
    private final android.view.View.OnClickListener speakerListener;
    private final android.view.View.OnClickListener muteListener;
    private final android.view.View.OnClickListener endListener;
    /**
     * All bits are set at first. invalidateAll swaps this for 0x2, the bit executeBindings checks
     * before attaching listeners.
     */
    private long mDirtyFlags = -1L;

    public RingingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIds));
    }

    private RingingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
        this.answerButton.setTag(null);
        this.homeLogo.setTag(null);
        this.hangupButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.declineButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The listener field names do not match the views they end up on, so go by the wiring in
        // executeBindings. The number is the sourceId passed back to onClick.
        this.hangupListener = new app.callback.ClickListener(this, 6);
        this.answerListener = new app.callback.ClickListener(this, 4);
        this.declineListener = new app.callback.ClickListener(this, 5);
        this.speakerListener = new app.callback.ClickListener(this, 2);
        this.muteListener = new app.callback.ClickListener(this, 3);
        this.endListener = new app.callback.ClickListener(this, 1);
        // Called last, once every listener field is assigned, so the pass it queues reads no unset
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, so a handler bit set earlier is dropped.
            // Nothing is lost, because onClick reads handler directly.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a setHandler that runs after this point sets a new
            // bit and triggers its own pass.
            mDirtyFlags = 0;
        }
        // Only a pass after invalidateAll attaches listeners. A pass caused solely by setHandler
        // sees 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Resulting source ids: answerButton 5, homeLogo 6, hangupButton 3, declineButton 2,
            // buttonsLayout 1, statusText 4. Example: a tap on answerButton goes through the
            // listener built with 5, so onClick runs case 5 with answerButton as the view.
            this.answerButton.setOnClickListener(this.declineListener);
            this.homeLogo.setOnClickListener(this.hangupListener);
            this.hangupButton.setOnClickListener(this.muteListener);
            this.declineButton.setOnClickListener(this.speakerListener);
            this.buttonsLayout.setOnClickListener(this.endListener);
            this.statusText.setOnClickListener(this.answerListener);
        }
    }

    // callbacks
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        app.call.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // All six cases make the same null-checked call, so the source id does not change the
        // outcome. A handler that needs to tell clicks apart has only the view argument. An id
        // outside 1 to 6 matches no case, and nothing happens.
        switch (sourceId) {
            case 6: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // handler != null


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onHandleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        // Stores the value before marking bit 0x1 and notifying, so observers and the next pass
        // already see it. Null is accepted and turns later clicks into no-ops.
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
