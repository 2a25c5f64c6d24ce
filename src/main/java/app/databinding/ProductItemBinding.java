/*
 * Binds a product card. mapBindings fills four slots: the CardView root at slot 0, and the views
 * with ids imageIV, textTV and priceTV at slots 1 to 3, which go to the ShapedAvatarBinding base.
 * Nothing is bound from data, so executeBindings only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvilor.R;

public class ProductItemBinding extends ShapedAvatarBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageIV, 1);
    sViewsWithIds.put(R.id.textTV, 2);
    sViewsWithIds.put(R.id.priceTV, 3);
  }

  private final CardView rootCard;
  private long dirtyFlags;

  public ProductItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        null, sViewsWithIds));
  }

  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the base in its parameter order: slot 1, then slot 3, then slot 2. This means
    // the priceTV view comes before the textTV view, so change this order only together with the
    // base constructor's parameters.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
    );
    // Starts with all bits set until invalidateAll narrows the mask to 0x1.
    this.dirtyFlags = -1L;
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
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
   * Sets the single 0x1 bit so that one pass runs, and hasPendingBindings reports true until that
   * pass clears it.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
