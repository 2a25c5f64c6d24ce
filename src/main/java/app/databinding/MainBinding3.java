/*
 * Binds a drawer layout with a toolbar, a fragment container and a bottom navigation bar, and
 * gives one tagged text view, emptyTV, a click listener. The constructor maps a 9-slot view array.
 * executeBindings attaches the listener once bit 0x2 of dirtyFlags is set, and onClick passes taps
 * to the handler stored at that moment. Flag updates happen under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.obvilor.R;

public class MainBinding3 extends MainBinding implements ClickListener.ClickCallback {

    /**
     * Slots 2 through 8 come from these ids. Slot 1 is the tagged emptyTV and slot 0 the root, for
     * 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.homeTabIV, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.profileRV, 7);
        sViewsWithIds.put(R.id.bottomBNV, 8);
    }

    private final android.view.View.OnClickListener clickListener1;

    /**
     * Becomes 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MainBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MainBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed in the drawerLayout position, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8],
                (androidx.fragment.app.FragmentContainerView) bindings[5],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.emptyTV.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // The single listener's id is 1, though onClick ignores the id.
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that makes executeBindings attach the emptyTV listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(app.call.ClickHandler Handler) {
        // Takes effect on the next click with no rebind needed, because onClick reads the field
        // each time.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset are a single locked step, so a concurrent setHandler's bit is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptyTV.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void onClick(int sourceLevel, android.view.View view) {
        // only one listener exists, so the source is not checked
        app.call.ClickHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler means the tap is silently ignored.
        if (handlerJavaLangObjectNull) {




            handler.onHandleClick(view);
        }
    }

}
