/*
 * Binds the balance screen and sends clicks on balanceText to the inherited handler. The
 * constructor maps a six-slot array and clears the tags on the root and on balanceText.
 * invalidateAll then sets bit 2, so the next executeBindings attaches the single listener. onClick
 * forwards every click to handler when it is not null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvilor.R;

import app.callback.ClickListener;

public class BalanceBinding extends BalanceBindingBase implements ClickListener.ClickCallback {

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarCL, 2);
        viewIds.put(R.id.homeLogoIV, 3);
        viewIds.put(R.id.balanceTV, 4);
        viewIds.put(R.id.profilesRV, 5);
    }

    private final ConstraintLayout rootLayout;

    public BalanceBinding(DataBindingComponent bindingComponent, View rootView) {
        // Six slots cover 0 to 5, with profilesRV at 5 the highest index in the table.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, null, viewIds));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0,
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[2]);
        this.balanceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // With a single listener, its id 1 is never checked by onClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // No switch is needed because balanceText is the only source of clicks. A null handler
        // makes the tap a no-op.
        boolean handlerPresent = handler != null;
        if (handlerPresent) {
            handler.onHandleClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock keeps changes made during this pass pending for the
        // next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            this.balanceText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;
}
