/*
 * Concrete binding over CardBaseBinding for a selection screen with woman and men images and
 * personal and business labels. It routes taps on three views to the inherited clickHandler. The
 * constructor maps 10 views, hands nine of them up, clears the tags of the tagged views, creates
 * ClickListener objects with ids 1, 2 and 3 and requests a rebind; executeBindings then attaches
 * them. A synchronized dirtyFlags word tracks whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class GenderSelectBinding extends CardBaseBinding implements ClickListener.ClickCallback {
    private static final SparseIntArray VIEW_INDICES;
    private final ConstraintLayout rootLayout;
    /**
     * Pairing set in executeBindings: iconOne gets id 1, layoutTwo gets id 2 and layoutOne gets id
     * 3.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    // bit 0: handler changed, bit 1: listeners need to be bound
    private long dirtyFlags;

    public GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 10 slots. Slots 4 to 9 come from VIEW_INDICES, and slots 0 to 3 are
        // views found by binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_INDICES));
    }

    @Override
    public final void onClick(int n, View view) {
        ClickHandler clickHandler;
        boolean bl;
        if (n != 1) {
            if (n != 2) {
                if (n == 3 && (bl = (clickHandler = this.clickHandler) != null)) {
                    clickHandler.onHandleClick(view);
                }
            } else {
                clickHandler = this.clickHandler;
                bl = clickHandler != null;
                if (bl) {
                    clickHandler.onHandleClick(view);
                }
            }
        } else {
            clickHandler = this.clickHandler;
            bl = clickHandler != null;
            if (bl) {
                clickHandler.onHandleClick(view);
            }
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
            this.iconOne.setOnClickListener(this.firstClickListener);
            this.layoutOne.setOnClickListener(this.thirdClickListener);
            this.layoutTwo.setOnClickListener(this.secondClickListener);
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
     * Overwrites the flags with 2, replacing the constructor's -1 and any pending bit value 1.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // Slot 0 is not passed up; it is kept here as rootLayout. The other nine slots go to
        // CardBaseBinding in the order its constructor expects: 1, 3, 9, 8, 2, 7, 4, 5, 6.
        super(bindingComponent, view, 0, (AppCompatImageView) object[1], (ConstraintLayout) object[3], (AppCompatTextView) object[9], (AppCompatImageView) object[8], (ConstraintLayout) object[2], (AppCompatTextView) object[7], (ConstraintLayout) object[4], (AppCompatTextView) object[5], (AppCompatImageView) object[6]);
        this.dirtyFlags = -1L;
        this.iconOne.setTag(null);
        this.layoutOne.setTag(null);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.layoutTwo.setTag(null);
        this.setRootTag(view);
        // Ids 1 to 3 match the branches in onClick. All three exist before markDirtyAndRebind
        // requests the pass that installs them.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        this.markDirtyAndRebind();
    }

    static {
        // Maps layout ids to slots 4 to 9. Slots 0 to 3 are absent because those views are found
        // by tag.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.toolbarCL, 4);
        VIEW_INDICES.put(R.id.whatTypeTV, 5);
        VIEW_INDICES.put(R.id.womanIV, 6);
        VIEW_INDICES.put(R.id.personalTV, 7);
        VIEW_INDICES.put(R.id.menIV, 8);
        VIEW_INDICES.put(R.id.businessTV, 9);
    }
}
