/*
 * Binds a profile edit form made of id-mapped text fields, two proof-type selectors with their
 * lists and upload labels, and image views. Six tappable views get ClickListeners numbered 1 to 6:
 * the close image, the save button, and the header, footer, middle and top layouts. onClick
 * forwards each tap to the current click handler. The constructor fills a 28-slot array and marks
 * the layout dirty, so executeBindings attaches the listeners on the first full-layout pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvilor.R;

import app.call.ClickHandler;
import app.callback.ClickListener;

public class ProfileEditBinding extends SearchListBinding implements ClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    // 0x1: handler changed, 0x2: whole layout invalidated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootView;
    // listeners
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener6;

    // view ids without binding expressions, mapped to their binding index
    static {
        // Slots 7 to 27 are found by id; slots 1 to 6 have no entry here and come from the binding
        // tags on the six clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 7);
        sViewsWithIds.put(R.id.titleTV, 8);
        sViewsWithIds.put(R.id.fullNameTV, 9);
        sViewsWithIds.put(R.id.companyNameET, 10);
        sViewsWithIds.put(R.id.addressET, 11);
        sViewsWithIds.put(R.id.registrationET, 12);
        sViewsWithIds.put(R.id.postalET, 13);
        sViewsWithIds.put(R.id.addressProofTypeTV, 14);
        sViewsWithIds.put(R.id.addressProofTypeDropdownIcon, 15);
        sViewsWithIds.put(R.id.addressProofTypesRV, 16);
        sViewsWithIds.put(R.id.idProofTypeTV, 17);
        sViewsWithIds.put(R.id.idProofTypeDropdownIcon, 18);
        sViewsWithIds.put(R.id.addressProofBtnTitle, 19);
        sViewsWithIds.put(R.id.addressUploadTV, 20);
        sViewsWithIds.put(R.id.idProofTypesRV, 21);
        sViewsWithIds.put(R.id.idProofBtnTitle, 22);
        sViewsWithIds.put(R.id.idUploadTV, 23);
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.profileshow, 25);
        sViewsWithIds.put(R.id.btnClose, 26);
        sViewsWithIds.put(R.id.newProofView, 27);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerNonentity5 = false;
        // Each case forwards the tapped view to handler.onHandleClick only when a handler is set,
        // so the handler, not the source id, tells the views apart. A sourceId outside 1 to 6
        // matches nothing and the tap is dropped. For example, saveButton holds the listener built
        // with 6, so its tap ends in case 6.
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
            // Copying and then zeroing under one lock means a bit set by setHandler or markDirty
            // is either seen now or left for the rebind that call requested.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 full-layout bit wires listeners. The pairs are close image 1, header 2,
        // footer 3, middle 4, top 5 and save button 6, matching the numbers the listeners were
        // built with.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImageView.setOnClickListener(mClickListener1);
            this.footerLayout.setOnClickListener(mClickListener3);
            this.headerLayout.setOnClickListener(mClickListener2);
            this.middleLayout.setOnClickListener(mClickListener4);
            this.saveButton.setOnClickListener(mClickListener6);
            this.topLayout.setOnClickListener(mClickListener5);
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
        // The handler field is read on each click, so this assignment alone redirects clicks; the
        // 0x1 bit and the rebind change no listener.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is one past the highest slot in sViewsWithIds (27); slot 0 holds the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The list starts with slot
        // 11 (addressET) and ends with slots 4 and 5, two layouts found by tag. A wrong position
        // fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clearing these tags removes the markers mapBindings used to find slots 1 to 6 and the
        // root.
        this.headerLayout.setTag(null);
        this.closeImageView.setTag(null);
        this.footerLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.saveButton.setTag(null);
        this.topLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new ClickListener(this, 4);
        mClickListener2 = new ClickListener(this, 2);
        mClickListener5 = new ClickListener(this, 5);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener1 = new ClickListener(this, 1);
        mClickListener6 = new ClickListener(this, 6);
        // Called last so the listeners it schedules for attachment are already built.
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // Replaces all bits with 0x2 rather than OR-ing, so the pending state becomes exactly
            // one full-layout pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
