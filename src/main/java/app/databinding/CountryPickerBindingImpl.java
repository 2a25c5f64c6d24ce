/*
 * Binds a screen with a single clickable view, startImage. mapBindings fills eight slots, six of
 * them through the id map. One ClickListener with source id 1 is created and is attached when
 * executeBindings sees the invalidate-all bit. onClick ignores the source id and passes the view
 * to the current handler, if there is one. setHandler, invalidateAll and executeBindings share the
 * dirtyFlags mask and the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ClickHandler;

import com.obvilor.R;

import app.callback.ClickListener;

public class CountryPickerBindingImpl extends ProfileListBindingBase implements
    ClickListener.ClickCallback {

  /**
   * The ids here cover slots 2 to 7. Slots 0 and 1 come from the layout's binding tags, and slot 0
   * is the root RelativeLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarCL, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.searchET, 4);
    sViewsWithIds.put(R.id.topCountriesCL, 5);
    sViewsWithIds.put(R.id.lineIV, 6);
    sViewsWithIds.put(R.id.topCountriesRV, 7);
  }

  private final RelativeLayout rootLayout;
  private final View.OnClickListener clickListener;
  private long dirtyFlags;

  public CountryPickerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
        null, sViewsWithIds));
  }

  private CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (AppCompatEditText) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[5]
        , (RecyclerView) bindings[7]
    );
    // Starts with all bits set until invalidateAll replaces the mask with 0x2.
    this.dirtyFlags = -1L;
    this.startImage.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Reads the handler once, so the null check and the call use the same value. With only one
    // listener, sourceId is not needed to tell clicks apart.
    ClickHandler listenerHandler = this.handler;
    final boolean isListener = (listenerHandler != null);
    if (isListener) {
      // イベントを実行する
      listenerHandler.onHandleClick(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and zeroing the mask under the lock keeps any later setHandler bit for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 attaches the listener. A handler change alone (0x1) needs no rewiring, because
    // onClick reads the handler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.startImage.setOnClickListener(this.clickListener);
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


  @Override
  public void setHandler(@Nullable ClickHandler Handler) {
    // イベントの変更
    this.handler = Handler;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();

  }

  /**
   * Overwrites the mask with 0x2 so the next executeBindings attaches the listener.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
