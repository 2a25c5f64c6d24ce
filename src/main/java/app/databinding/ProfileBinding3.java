/*
 * Binds a profile layout with a toolbar, an avatar, name and contact labels, and sends taps on six
 * views to a replaceable click handler. The constructor fills an eleven-slot array, clears the
 * binding tags of the six tappable views and creates six ClickListeners numbered 1 to 6. It then
 * marks the layout dirty. On the full-layout pass, executeBindings gives each tappable view its
 * own listener, and each click reaches onClick with that number as sourceId.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class ProfileBinding3 extends AvatarItemBinding implements ClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    // 0x1: handler changed, 0x2: whole layout invalidated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootView;
    // listeners
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;

    // view ids without binding expressions, mapped to their binding index
    static {
        // Only slots 7 to 10 are found by id; slots 1 to 6 have no entry and are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 7);
        sViewsWithIds.put(R.id.profileIV, 8);
        sViewsWithIds.put(R.id.nameTV, 9);
        sViewsWithIds.put(R.id.contactTV, 10);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerNonentity5 = false;
        // Every case does the same null-checked forward, so the handler gets the tapped view and
        // must tell sources apart itself. A sourceId outside 1 to 6 matches no case and is
        // ignored. For example, actionButton holds the listener built with 5, so its tap arrives
        // as sourceId 5 and calls handler.onHandleClick with that button.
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
            case 5: {
                handlerNonentity5 = (handler) != (null);
                if (handlerNonentity5) {
                    handler.onHandleClick(callbackArg_0);
                }

                break;
            }
            case 6: {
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
            // The snapshot and the reset happen under one lock, so a flag set meanwhile is handled
            // by this pass or by the rebind its setter requested.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set after construction or markDirty. A setHandler call sets only 0x1, which leaves the
        // listeners as they are, since they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mClickListener5);
            this.closeImageView.setOnClickListener(mClickListener2);
            this.iconImageView.setOnClickListener(mClickListener1);
            this.statusTextView.setOnClickListener(mClickListener3);
            this.timeTextView.setOnClickListener(mClickListener4);
            this.titleTextView.setOnClickListener(mClickListener6);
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
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ProfileBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the six tagged views at 1 to 6, and the four id-mapped
        // views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ProfileBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence; for
        // example, slot 10 (contactTV) is third and slot 8 (profileIV) is seventh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.closeImageView.setTag(null);
        this.actionButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.timeTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickListener(this, 1);
        mClickListener6 = new ClickListener(this, 6);
        mClickListener4 = new ClickListener(this, 4);
        mClickListener5 = new ClickListener(this, 5);
        mClickListener2 = new ClickListener(this, 2);
        mClickListener3 = new ClickListener(this, 3);
        // Called after all six listeners exist, so the 0x2 pass it requests attaches non-null
        // listeners.
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // Assignment replaces any pending bits with 0x2 alone. Because executeBindings acts
            // only on 0x2, the next pass still reattaches every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
