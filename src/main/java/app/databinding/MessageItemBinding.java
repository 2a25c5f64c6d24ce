/*
 * Binds a list row made of profile image, name, message, date and globe views, with no variables
 * or listeners. The constructor maps a six-slot array and passes the root container in slot 0 to
 * the parent as a view. invalidateAll then marks the binding dirty, and executeBindings only
 * clears that flag because there is nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageItemBinding extends ContactListItemBindingBase {

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.profileIV, 1);
        viewIds.put(R.id.nameTV, 2);
        viewIds.put(R.id.messageTV, 3);
        viewIds.put(R.id.dateTV, 4);
        viewIds.put(R.id.globeIV, 5);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // 6 slots: slot 0 for the root container, plus slots 1 to 5 from the id table.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, null, viewIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 0 is the root itself, passed here as container, which is why this class keeps no
        // separate root field.
        super(bindingComponent, rootView, 0,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (CircleImageView) bindings[1]);
        this.container.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after a single pass.
        synchronized (this) {
            dirtyFlags = 0;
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
            // A single bit is enough because there is no variable to tell apart from a full
            // rebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private long dirtyFlags = -1L;
}
