/*
 * Binds a profile row layout by reusing the view fields of AdapterContactListBinding, with no
 * expressions or listeners. Construction maps a 5-slot array in which slot 0 is the root itself,
 * so the root serves as the container field and no separate root field is kept. invalidateAll then
 * marks one pass, which only clears the flags.
 */
package app.databinding;

import com.obvilor.R;

public class ProfileBinding4 extends AdapterContactListBinding  {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 4, after the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.messageTV, 3);
        sViewsWithIds.put(R.id.globeIV, 4);
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public ProfileBinding4(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProfileBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base order of container, icon, title, subtitle and avatar, so icon
        // takes slot 4, title slot 3, subtitle slot 2 and avatar slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Clears the tag that mapBindings used on the root, because container and root are the
        // same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for no expression; it only schedules one pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so clearing the flags is all the pass does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
