/*
 * Wires the three click views of the conversation screen to one ClickHandler. The constructor
 * finds the views and gives each its own ClickListener with a source number, then invalidateAll
 * asks for a pass in which executeBindings attaches them. A click comes back through onClick,
 * which reads the handler at that moment, so setHandler can swap handlers without attaching
 * anything again. dirtyFlags is guarded by this object's lock and records what the next pass must
 * do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

/**
 * SMS conversation binding (fragment_user_sms) with three clickable views: backButton, moreIcon
 * (the more menu) and clearButton (send). Slots 1 to 3 are found by tag and slots 4 to 9 by id.
 */
public class FragmentUserSmsBindingImpl extends RecyclerBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to their slots in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarCL, 4);
        viewIds.put(R.id.titleTV, 5);
        viewIds.put(R.id.smsRV, 6);
        viewIds.put(R.id.noDataTV, 7);
        viewIds.put(R.id.messageET, 8);
        viewIds.put(R.id.messageCL, 9);
    }

    private final ConstraintLayout rootView;

    public FragmentUserSmsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, three tagged views and six ids (4 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private FragmentUserSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[6],
                (ConstraintLayout) bindings[4],
                (AppCompatEditText) bindings[8],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[9]);
        // Clears the tags mapBindings used to find these views, now that fields hold them.
        this.backButton.setTag(null);
        this.moreIcon.setTag(null);
        this.clearButton.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Created before invalidateAll so the pass it requests has listeners to attach. The
        // numbers 1 to 3 reach onClick as sourceId.
        this.backClickListener = new ClickListener(this, 1);
        this.moreClickListener = new ClickListener(this, 2);
        this.sendClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // All three views go to the same handler, which tells them apart by id.
        ClickHandler handler = this.handler;
        if (handler != null) {
            handler.onHandleClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are taken and reset under the lock, so a request arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 2 comes from invalidateAll. setHandler sets only bit 1 (1 & 2 == 0), so a new
        // handler attaches no listeners; onClick picks it up at click time.
        if ((flags & 2) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.moreIcon.setOnClickListener(moreClickListener);
            this.clearButton.setOnClickListener(sendClickListener);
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
        this.handler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Tells property observers the handler changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 asks for a full pass, which attaches the listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private long dirtyFlags = -1L;

    private final View.OnClickListener backClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener sendClickListener;
}
