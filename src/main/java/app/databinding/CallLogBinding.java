/*
 * Binds the call-log screen. The constructor maps a sixteen-slot array into the parent's typed
 * view fields and creates six ClickListeners, all of which lead to the same onClick. invalidateAll
 * at the end sets bit 2. executeBindings takes and clears the flags under the lock, and attaches
 * the listeners to the six views whose tags were cleared only when bit 2 is set. setHandler stores
 * the handler and sets bit 1. That causes a rebind pass but changes no listeners, because onClick
 * reads handler on every click.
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

import app.call.ClickHandler;
import app.callback.ClickListener;

public class CallLogBinding extends VirtualSmsBinding implements ClickListener.ClickCallback {

    /**
     * Only views found by id are listed here; slots 0 to 6 are absent from this table.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarCL, 7);
        viewIds.put(R.id.homeLogoIV, 8);
        viewIds.put(R.id.virtual_name, 9);
        viewIds.put(R.id.arrowIV, 10);
        viewIds.put(R.id.callTabsCL, 11);
        viewIds.put(R.id.norecordsfound, 12);
        viewIds.put(R.id.noDataTV, 13);
        viewIds.put(R.id.smsListRV, 14);
        viewIds.put(R.id.voicemailRV, 15);
    }

    private final ConstraintLayout rootLayout;

    public CallLogBinding(DataBindingComponent bindingComponent, View rootView) {
        // 16 slots cover 0 to 15, with voicemailRV at 15 the highest.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 16, null, viewIds));
    }

    private CallLogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Each cast must match the parent constructor's parameter at that position. The list
        // starts with slot 10 (arrowIV) and ends with slot 15 (voicemailRV). Swapping two slots of
        // the same type would still compile but would wire the wrong view.
        super(bindingComponent, rootView, 0,
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[1],
                (ConstraintLayout) bindings[11],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[13],
                (ConstraintLayout) bindings[12],
                (RecyclerView) bindings[14],
                (AppCompatTextView) bindings[4],
                (ConstraintLayout) bindings[7],
                (AppCompatTextView) bindings[9],
                (ConstraintLayout) bindings[3],
                (AppCompatTextView) bindings[5],
                (RecyclerView) bindings[15]);
        this.balanceTV.setTag(null);
        this.infoIcon.setTag(null);
        this.chatIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsTab.setTag(null);
        this.vnNumberLayout.setTag(null);
        this.voicemailTab.setTag(null);

        setRootTag(rootView);
        // Ids passed back to onClick: balanceTV 1, chatIcon 2, vnNumberLayout 3,
        // smsTab 4, voicemailTab 5, infoIcon 6.
        this.clickListenerOne = new ClickListener(this, 6);
        this.clickListenerTwo = new ClickListener(this, 4);
        this.clickListenerThree = new ClickListener(this, 5);
        this.clickListenerFour = new ClickListener(this, 2);
        this.clickListenerFive = new ClickListener(this, 3);
        this.clickListenerSix = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        boolean handlerPresent;
        // Six ids, one action: each forwards the tapped view to handler when it is not null, and
        // the handler tells the views apart. Ids outside 1 to 6 fall through doing nothing.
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
            case 4:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 5:
                handlerPresent = handler != null;
                if (handlerPresent) {
                    handler.onHandleClick(view);
                }
                break;
            case 6:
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
        // Zeroing the flags in the same locked step as reading them keeps bits set during this
        // pass for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a full invalidation reaches this block. After setHandler alone the flags are 1, and
        // 1 & 2 is 0, so the listeners already attached stay in place.
        if ((flags & 2) != 0) {
            this.balanceTV.setOnClickListener(clickListenerSix);
            this.infoIcon.setOnClickListener(clickListenerOne);
            this.chatIcon.setOnClickListener(clickListenerFour);
            this.smsTab.setOnClickListener(clickListenerTwo);
            this.vnNumberLayout.setOnClickListener(clickListenerFive);
            this.voicemailTab.setOnClickListener(clickListenerThree);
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
        // handler is written before the flag and outside the lock. notifyPropertyChanged(1) tells
        // observers about property id 1, then requestRebind schedules executeBindings.
        this.handler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, replacing any pending bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Every bit is set, so the binding reads as pending before invalidateAll first runs.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerFour;
    private final View.OnClickListener clickListenerFive;
    private final View.OnClickListener clickListenerSix;
}
