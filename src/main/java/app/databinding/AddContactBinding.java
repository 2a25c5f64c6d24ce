/*
 * Connects the add-contact screen's views to one shared click handler through data binding. The
 * constructor builds a slot array from the layout and passes the typed views to the parent. It
 * then creates one ClickListener per clickable view and calls invalidateAll, which sets bit 2 so
 * the next executeBindings pass attaches them. Every click returns through onClick. dirtyFlags is
 * the shared state: setHandler and invalidateAll write it, and executeBindings reads and resets
 * it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.obvilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class AddContactBinding extends EditProfileBinding2 implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids to slot indices for mapBindings. Slots 0 to 3 are not listed; they hold
     * the root and the three views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarCL, 4);
        viewIds.put(R.id.titleTV, 5);
        viewIds.put(R.id.cameraIV, 6);
        viewIds.put(R.id.addPotoTV, 7);
        viewIds.put(R.id.contactIV, 8);
        viewIds.put(R.id.firstNameET, 9);
        viewIds.put(R.id.surnameET, 10);
        viewIds.put(R.id.phoneIV, 11);
        viewIds.put(R.id.phoneNumberET, 12);
    }

    private final ConstraintLayout rootLayout2;

    public AddContactBinding(DataBindingComponent bindingComponent, View rootView) {
        // 13 slots cover indices 0 to 12, with phoneNumberET at 12 the highest, so the count must
        // grow with any higher index.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, null, viewIds));
    }

    private AddContactBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Casts are matched to the parent constructor by position, and a view of the wrong type
        // fails here with ClassCastException. For example, slot 5 (titleTV) goes in just before
        // slot 4 (the toolbar layout).
        super(bindingComponent, rootView, 0,
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (AppCompatEditText) bindings[9],
                (AppCompatImageView) bindings[11],
                (AppCompatEditText) bindings[12],
                (CircleImageView) bindings[2],
                (MaterialButton) bindings[3],
                (AppCompatEditText) bindings[10],
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[4]);
        this.backIcon.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.avatarView.setTag(null);
        this.saveButton.setTag(null);

        setRootTag(rootView);
        // The second argument is the id handed back to onClick: avatarView gets 2, saveButton
        // gets 3 and backIcon gets 1 (see executeBindings).
        this.clickListenerOne = new ClickListener(this, 2);
        this.clickListenerTwo = new ClickListener(this, 3);
        this.clickListenerThree = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        boolean handlerPresent;
        // All three ids do the same thing. handler is read at click time, so a null handler turns
        // the click into a no-op, and any id outside 1 to 3 is ignored.
        switch (callbackId) {
            case 1:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 2:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 3:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and zeroing in one locked step keeps bits set during this pass, for example by
        // setHandler, pending for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (bit 2). A handler change (bit 1)
        // needs no new listeners, because onClick reads handler at click time.
        if ((flags & 2) != 0) {
            this.backIcon.setOnClickListener(clickListenerThree);
            this.avatarView.setOnClickListener(clickListenerOne);
            this.saveButton.setOnClickListener(clickListenerTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setHandler(ClickHandler clickHandler) {
        // The handler is stored before the flag is touched. Example: with flags at 0 this makes
        // them 1; the next pass sees 1 & 2 == 0, attaches nothing and resets the flags to 0.
        this.handler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Every bit is set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
}
