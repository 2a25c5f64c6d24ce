/*
 * Binds a registration form inside a ScrollView, with email, phone and password fields, a
 * country-code picker, and terms and account labels. Four tappable views get ClickListeners
 * numbered 1 to 4: the send, resend and verify buttons and a title label. onClick forwards each
 * tap to the current click handler. The constructor maps fifteen slots, clears the tags of the
 * tappable views and the root, and marks the layout dirty so the listeners are attached on the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class RegisterFormBinding extends PhoneFormBinding implements ClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    // 0x1: handler changed, 0x2: whole layout invalidated
    private long mDirtyFlags = -1L;
    // views
    private final ScrollView mScrollView;
    // listeners
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener4;

    // view ids without binding expressions, mapped to their binding index
    static {
        // Ids cover slots 5 to 14; slots 1 to 4 have no entry and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteBgCL, 5);
        sViewsWithIds.put(R.id.logoIV, 6);
        sViewsWithIds.put(R.id.registerTV, 7);
        sViewsWithIds.put(R.id.emailET, 8);
        sViewsWithIds.put(R.id.phoneET, 9);
        sViewsWithIds.put(R.id.spnCode, 10);
        sViewsWithIds.put(R.id.passwordTIL, 11);
        sViewsWithIds.put(R.id.passwordET, 12);
        sViewsWithIds.put(R.id.termsTV, 13);
        sViewsWithIds.put(R.id.haveAccountTV, 14);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerNonentity5 = false;
        // All four cases forward the same null-checked way, and ids other than 1 to 4 pass through
        // the switch with no effect. For example, verifyButton holds the listener built with 3, so
        // with a handler set, its tap delivers verifyButton to onHandleClick.
        switch(sourceId) {

            case 1: {
                handlerNonentity5 = (handler) != (null);
                if (handlerNonentity5) {
                    handler.onHandleClick(callbackArg_0);
                }

                break;
            }
            case 2: {
                handlerNonentity5 = (handler) != (null);
                if (handlerNonentity5) {
                    handler.onHandleClick(callbackArg_0);
                }

                break;
            }
            case 3: {
                handlerNonentity5 = (handler) != (null);
                if (handlerNonentity5) {
                    handler.onHandleClick(callbackArg_0);
                }

                break;
            }
            case 4: {
                handlerNonentity5 = (handler) != (null);
                if (handlerNonentity5) {
                    handler.onHandleClick(callbackArg_0);
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so no bit set between them is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only for the 0x2 bit set by markDirty. Handler changes need no
        // reattachment because onClick reads the handler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendButton.setOnClickListener(mClickListener1);
            this.resendButton.setOnClickListener(mClickListener2);
            this.verifyButton.setOnClickListener(mClickListener3);
            this.titleTextView.setOnClickListener(mClickListener4);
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
        // Clicks use the new handler at once, since onClick reads this field; the 0x1 bit keeps
        // hasPendingBindings true until the requested rebind runs.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public RegisterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root ScrollView at 0, tagged views at 1 to 4, and id-mapped views at
        // 5 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private RegisterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 14 (haveAccountTV) comes fifth
        // and slot 5 (whiteBgCL) comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.hbb20.CountryCodePicker) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.sendButton.setTag(null);
        this.resendButton.setTag(null);
        this.verifyButton.setTag(null);
        this.titleTextView.setTag(null);
        // The root is kept as a private ScrollView; only its tag is cleared, and setRootTag then
        // ties this binding to the root view.
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickListener(this, 2);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener1 = new ClickListener(this, 1);
        mClickListener4 = new ClickListener(this, 4);
        // Runs after the four listeners are built, so the pass it schedules wires listeners that
        // already exist.
        markDirty();
    }

    /**
     * Sets exactly 0x2, replacing the initial -1 or any pending 0x1, so the next executeBindings
     * reattaches all four listeners.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
