/*
 * Binds a bank-details form: four edit texts, an avatar image, a submit button, a title text and a
 * relative-layout toolbar go to the parent's fields, and the constraint-layout root is kept here.
 * Two ClickListener objects report clicks back into onClick with source ids 1 and 2. markDirty
 * sets bit 0x2, and the next executeBindings attaches the listeners to the avatar image and the
 * submit button. Both click paths pass the clicked view to the handler as it stands at click time,
 * so replacing the handler needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.callback.ClickListener;

public class BankDetailsBinding extends AbstractRegisterBinding implements ClickListener.ClickCallback  {

    /**
     * Fills slots 3 to 8 of the nine-slot bindings array. Slots 0 to 2 are the root, the avatar
     * image and the submit button, the three views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbarRL, 3);
        VIEW_IDS.put(R.id.text, 4);
        VIEW_IDS.put(R.id.bankNameET, 5);
        VIEW_IDS.put(R.id.accountHolderNameET, 6);
        VIEW_IDS.put(R.id.bankAccountET, 7);
        VIEW_IDS.put(R.id.routingNumberET, 8);
    }
    // nonzero while bindings are pending; bit 0x2 means the click listeners still need to be set
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public BankDetailsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine is the array size: one more than the highest slot index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private BankDetailsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]);
        // These tag clears must come after the super call, because that call is what assigns
        // avatarImage and submitButton.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Called last, after both listeners exist, because the rebind it requests attaches them.
        markDirty();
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
            // Assigns rather than ORs, so the -1 start value or any other pending bits collapse to
            // just the listener bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True on the first pass after markDirty. After the flags are cleared, later rebinds skip
        // this block and do not attach the same listeners again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.avatarImage.setOnClickListener(firstClickListener);
            this.submitButton.setOnClickListener(secondClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases run the same code, so the handler can tell the avatar image from the submit
        // button only by the view it receives.
        switch (sourceId) {
        case 1: {
            // Copying the handler into a local makes the null check and the call use the same
            // reference even if the handler is replaced in between.
            app.call.ClickHandler handler = this.handler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            handlerJavaLangObjectNull = (handler) != (null);
            // A click that arrives before any handler is set, or after the handler is set to null,
            // is dropped without error.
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
        }
    }
}
