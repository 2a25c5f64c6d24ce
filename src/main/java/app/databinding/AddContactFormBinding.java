/*
 * Wires a contact form layout so that three of its views pass clicks to one handler, with pending
 * work tracked as bits in dirtyFlags. The constructor maps 13 view slots, gives the typed views to
 * EditProfileBinding2, and builds listeners with source ids 1 to 3. invalidateAll then sets 0x2
 * and asks for a rebind. When that pass runs, executeBindings attaches the listeners. Later
 * handler changes only replace the field the listeners read.
 */
package app.databinding;

import com.obvilor.R;

public class AddContactFormBinding extends EditProfileBinding2 implements app.callback.ClickListener.ClickCallback {

    /**
     * Ids listed here fill slots 4 to 12. Slot 0 is the root, and slots 1 to 3 are the tagged
     * views cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarCL, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.cameraIV, 6);
        sViewsWithIds.put(R.id.addPotoTV, 7);
        sViewsWithIds.put(R.id.contactIV, 8);
        sViewsWithIds.put(R.id.firstNameET, 9);
        sViewsWithIds.put(R.id.surnameET, 10);
        sViewsWithIds.put(R.id.phoneIV, 11);
        sViewsWithIds.put(R.id.phoneNumberET, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * executeBindings puts photoClickListener (id 2) on avatarView, contactClickListener (id 3) on
     * saveButton and cameraClickListener (id 1) on backIcon.
     */
    private final android.view.View.OnClickListener photoClickListener;
    private final android.view.View.OnClickListener contactClickListener;
    private final android.view.View.OnClickListener cameraClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public AddContactFormBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // One array slot per view index, 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AddContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Nothing is observed, hence the 0. Views are chosen by slot number, so the order must
        // line up with EditProfileBinding2's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Drops the lookup tags mapBindings relied on, now that the views are held in fields.
        this.backIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.saveButton.setTag(null);
        // Lets code that has only the root view reach this binding.
        setRootTag(root);
        // listeners
        photoClickListener = new app.callback.ClickListener(this, 2);
        contactClickListener = new app.callback.ClickListener(this, 3);
        cameraClickListener = new app.callback.ClickListener(this, 1);
        // Placed last so the scheduled pass finds the listeners already built.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 drives executeBindings, and the assignment also clears any earlier
                // handler bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit set counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable app.call.ClickHandler Handler) {
        // The field is written before the flag, and click listeners read it afresh on each click.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding receive property id 1 for this change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // All three cases behave the same way: take the handler once, do nothing when it is null,
        // and otherwise pass along the clicked view. The source id only chooses the branch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.call.ClickHandler Handler = handler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.call.ClickHandler Handler = handler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onHandleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.call.ClickHandler Handler = handler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onHandleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the flags and zero them under the lock, so updates arriving mid-pass set new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a flag value of 0x2 after construction attaches the three listeners, while 0x1
        // from setHandler alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(this.cameraClickListener);
            this.avatarView.setOnClickListener(this.photoClickListener);
            this.saveButton.setOnClickListener(this.contactClickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
