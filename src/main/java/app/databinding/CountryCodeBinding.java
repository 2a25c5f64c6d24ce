/*
 * Maps a country-code row layout to its views: a CountryCodePicker, four text views and a line
 * image, all found by id in slots 1 to 6. The root ConstraintLayout comes from its binding tag at
 * slot 0 and is kept in rootCL. No data or listeners are bound, so executeBindings only clears the
 * pending mark set by scheduleRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.obvilor.R;

public class CountryCodeBinding extends CountryPickerBinding2 {

    private static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.spnCode, 1);
        viewIdMap.put(R.id.countryNameTV, 2);
        viewIdMap.put(R.id.phoneTV, 3);
        viewIdMap.put(R.id.timeTV, 4);
        viewIdMap.put(R.id.smsTV, 5);
        viewIdMap.put(R.id.lineIV, 6);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootCL;

    public CountryCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private CountryCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. Four of them are
        // AppCompatTextView, so swapping two of those would compile but would set the wrong field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (CountryCodePicker) bindings[1], (AppCompatTextView) bindings[4]);
        // scheduleRebind replaces this value with 1 before any pass.
        this.mDirtyFlags = -1;
        this.rootCL = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootCL.setTag(null);
        setRootTag(root);
        scheduleRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags makes hasPendingBindings false until the
        // next scheduleRebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void scheduleRebind() {
        synchronized (this) {
            // Any non-zero value marks a pass pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
