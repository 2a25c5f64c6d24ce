// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry): the
// base of every generated-style binding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";

  /** Root view → the binding that owns it (what setRootTag records). */
  private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  private final View root;
  private boolean pendingRebind;
  private boolean executing;

  private final Runnable rebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        pendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  /** Layouts pulled in with include; the app's bindings declare none (always null). */
  protected static class IncludedLayouts {
  }

  public View getRoot() {
    return root;
  }

  /**
   * Walks the view tree from root and returns numBindings slots: the root (tagged layout/NAME_0) in
   * the slot its tag ends with, a view tagged binding_N in slot N, and an untagged view whose id is
   * a key of viewsWithIds in that key's slot. A slot no view fills stays null.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapView(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    if (!isRoot && ROOT_BINDINGS.containsKey(view)) {
      return; // the root of another binding: its views are that binding's
    }
    Object tag = view.getTag();
    int slot = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith("layout")) {
        slot = parseSlot(text, text.lastIndexOf('_') + 1);
      } else if (text.startsWith(BINDING_TAG_PREFIX)) {
        slot = parseSlot(text, BINDING_TAG_PREFIX.length());
      }
    }
    if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      slot = viewsWithIds.get(view.getId(), -1);
    }
    if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
      bindings[slot] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapView(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseSlot(String tag, int start) {
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Records this binding as the owner of root, so DataBindingUtil.bind / getBinding find it. */
  protected void setRootTag(View root) {
    synchronized (ROOT_BINDINGS) {
      ROOT_BINDINGS.put(root, this);
    }
  }

  static ViewDataBinding getBinding(View root) {
    synchronized (ROOT_BINDINGS) {
      return ROOT_BINDINGS.get(root);
    }
  }

  /**
   * Schedules executePendingBindings on the main thread's looper; a thread with no looper runs it
   * at once. Several requests before the run give one run.
   */
  protected void requestRebind() {
    if (Looper.myLooper() == null) {
      executePendingBindings();
      return;
    }
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    MAIN_HANDLER.post(rebindRunnable);
  }

  /** Runs executeBindings now if hasPendingBindings says there is work. */
  public void executePendingBindings() {
    if (executing) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executing = true;
    try {
      executeBindings();
    } finally {
      executing = false;
    }
  }

  /** Applies the pending changes to the views; bindings override this. */
  protected void executeBindings() {
  }

  /** Whether executeBindings has work to do; bindings override this. */
  public boolean hasPendingBindings() {
    return false;
  }

  /** Marks every binding expression as changed and requests a rebind. */
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Tells the observers of property fieldId that it changed. This stand-in offers no way to
   * register an observer, so there is no one to tell.
   */
  public void notifyPropertyChanged(int fieldId) {
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }
}
