/*
 * Binds a contact row. mapBindings fills three slots: the root at slot 0, and the two id-mapped
 * views at slots 1 and 2, which go to the AvatarBinding base. Nothing is bound from data, so
 * executeBindings only clears the dirty mask that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactItemBinding extends AvatarBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.circleCallIV, 1);
    sViewsWithIds.put(R.id.contactNameTV, 2);
  }

  private final ConstraintLayout rootLayout;
  private long dirtyFlags;

  public ContactItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
        null, sViewsWithIds));
  }

  private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
    );
    // Starts with all bits set until invalidateAll narrows the mask to 0x1.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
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


  /**
   * Bit 0x1 marks the single pending pass, and hasPendingBindings stays true until executeBindings
   * clears it.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
