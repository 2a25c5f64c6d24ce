/*
 * Binds a call-profile layout. It maps the inflated views into an array, passes them to
 * UserProfileBaseBinding, and routes taps on contentLayout to the inherited clickHandler. A
 * dirtyFlags word, read and written under synchronized(this), tracks pending work. Construction
 * sets the flags and requests a rebind, and executeBindings then attaches the single click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallProfileBinding extends UserProfileBaseBinding implements ClickListener.ClickCallback {
    private static final SparseIntArray VIEW_INDICES;
    private final ConstraintLayout rootLayout;
    /**
     * One ClickListener with id 1, created once in the constructor and used only for
     * contentLayout.
     */
    private final View.OnClickListener clickListener;
    // bit 0: handler changed, bit 1: listeners need to be bound
    private long dirtyFlags;

    public CallProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 12-slot array. Slots 2 to 11 come from the ids in VIEW_INDICES,
        // while slots 0 and 1 are views found through their binding tags; this is why the private
        // constructor clears those tags afterwards.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_INDICES));
    }

    @Override
    public final void onClick(int n, View view) {
        ClickHandler clickHandler = this.clickHandler;
        boolean bl = clickHandler != null;
        if (bl) {
            clickHandler.onHandleClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 2L) != 0L) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 2 rather than OR-ing. The -1 set in the constructor therefore
     * becomes exactly 2, and any pending bit value 1 is dropped.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private CallProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0, (AppCompatImageView) object[10], (RelativeLayout) object[8], (AppCompatTextView) object[7], (AppCompatTextView) object[6], (AppCompatImageView) object[3], (AppCompatTextView) object[5], (CircleImageView) object[4], (ConstraintLayout) object[1], (AppCompatTextView) object[11], (AppCompatTextView) object[9], (ConstraintLayout) object[2]);
        // -1 marks every bit dirty until markDirtyAndRebind narrows it to 2 a few lines below.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        // Created before markDirtyAndRebind requests the pass that installs it on contentLayout.
        this.clickListener = new ClickListener(this, 1);
        this.markDirtyAndRebind();
    }

    static {
        // Maps layout ids to array slots for mapBindings. Slots 0 and 1 are missing because those
        // views are located by tag.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.toolbarCL, 2);
        VIEW_INDICES.put(R.id.homeLogoIV, 3);
        VIEW_INDICES.put(R.id.profileIV, 4);
        VIEW_INDICES.put(R.id.nameTV, 5);
        VIEW_INDICES.put(R.id.contactTV, 6);
        VIEW_INDICES.put(R.id.callingTV, 7);
        VIEW_INDICES.put(R.id.callRL, 8);
        VIEW_INDICES.put(R.id.swipeUpTV, 9);
        VIEW_INDICES.put(R.id.callIV, 10);
        VIEW_INDICES.put(R.id.swipeDownTV, 11);
    }
}
