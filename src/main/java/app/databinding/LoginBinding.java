/*
 * Binds a login screen to its parent's fields: email and password fields, a password input layout,
 * three buttons, four text views and a logo, all inside a constraint layout under a ScrollView
 * root. It has no variables and attaches no listeners. The constructor maps 13 slots, clears the
 * root's tag and calls markDirty. executeBindings only consumes the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

public class LoginBinding extends AbstractSignUpBinding  {

    /**
     * Fills slots 1 to 12. Slot 0 is the ScrollView root, the only view whose tag is cleared.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.whiteBgCL, 1);
        VIEW_IDS.put(R.id.logoIV, 2);
        VIEW_IDS.put(R.id.loginTV, 3);
        VIEW_IDS.put(R.id.emailET, 4);
        VIEW_IDS.put(R.id.passwordTIL, 5);
        VIEW_IDS.put(R.id.passwordET, 6);
        VIEW_IDS.put(R.id.forPasswordTV, 7);
        VIEW_IDS.put(R.id.loginBT, 8);
        VIEW_IDS.put(R.id.faceBookBT, 9);
        VIEW_IDS.put(R.id.googleBT, 10);
        VIEW_IDS.put(R.id.signUpTV, 11);
        VIEW_IDS.put(R.id.registerTV, 12);
    }
    // nonzero while bindings are pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView scrollRoot;

    public LoginBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private LoginBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and each cast
        // must match the view type at that slot.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        // The ScrollView root is stored here rather than passed to the parent.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Reads the flag under the same lock that markDirty and executeBindings use, so it never sees
     * a partly applied update.
     */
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
            // Sets exactly bit 0x1, replacing the -1 start value, so hasPendingBindings stays true
            // until executeBindings clears the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting under the lock makes hasPendingBindings report false afterwards. No view
            // is updated.
            this.dirtyFlags = 0;
        }
    }
}
