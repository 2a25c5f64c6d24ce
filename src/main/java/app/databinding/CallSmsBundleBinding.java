/*
 * Binds a call-and-SMS bundle layout onto the fields of CallTimerBinding: a country picker, a
 * country name, two semicircle progress bars, and their minute, message and duration texts. The
 * constructor maps each id to a fixed slot and casts the slots in the order the parent constructor
 * takes them. It then marks the binding dirty. A rebind pass only clears the flag, because no data
 * is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hbb20.CountryCodePicker;
import com.obvilor.R;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public class CallSmsBundleBinding extends CallTimerBinding {
  /**
   * Slots 1 to 8 follow the puts below; slot 0 holds the root constraint layout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.spnCode, 1);
    viewIdMap.put(R.id.countryNameTV, 2);
    viewIdMap.put(R.id.callProgressBar, 3);
    viewIdMap.put(R.id.totalMinutesTV, 4);
    viewIdMap.put(R.id.totalSmsTV, 5);
    viewIdMap.put(R.id.smsProgressBar, 6);
    viewIdMap.put(R.id.callBundleDurationTV, 7);
    viewIdMap.put(R.id.smsBundleDurationTV, 8);
  }
  // views
  private final ConstraintLayout rootLayout;

  public CallSmsBundleBinding(DataBindingComponent bindingComponent, View root) {
    // The size 9 covers the root plus the eight mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }
  private CallSmsBundleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is not slot order: slot 7, the call duration text, is passed first, and slot
    // 1, the country picker, is passed sixth.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[7]
        , (SemiCircleArcProgressBar) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[8]
        , (SemiCircleArcProgressBar) bindings[6]
        , (CountryCodePicker) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
