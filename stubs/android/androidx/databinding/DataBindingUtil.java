// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry):
// inflates a layout and hands its root to the app's mapper, com.obvilor.DataBinderMapperImpl
// (looked up by name, as the library's generated glue would register it), and to the mappers that
// mapper depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
  private static final String APP_MAPPER = "com.obvilor.DataBinderMapperImpl";

  /**
   * This stub has no setter, so the default component always stays null; the library's
   * DataBindingUtil offers setDefaultComponent.
   */
  private static DataBindingComponent defaultComponent = null;

  private static List<DataBinderMapper> mappers;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent component) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      return bindToAddedViews(component, parent, startChildren, layoutId);
    }
    return bind(component, view, layoutId);
  }

  /** Sets the activity's content to the layout and returns the binding of the views it added. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(defaultComponent, content, 0, layoutId);
  }

  /** The binding already made for root, or a new one from the layout its tag names (layout/NAME_0). */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root) {
    ViewDataBinding binding = ViewDataBinding.getBinding(root);
    if (binding != null) {
      return (T) binding;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    String name = (String) tag;
    name = name.substring(name.indexOf('/') + 1, name.lastIndexOf('_'));
    // This stub finds the layout id from resources by the name in the tag, whereas the library
    // asks its mapper's getLayoutId with the tag.
    int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(defaultComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
      int startChildren, int layoutId) {
    int added = parent.getChildCount() - startChildren;
    if (added == 1) {
      return bind(component, parent.getChildAt(startChildren), layoutId);
    }
    View[] views = new View[added];
    for (int i = 0; i < added; i++) {
      views[i] = parent.getChildAt(startChildren + i);
    }
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinderForViews(component, views, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  private static synchronized List<DataBinderMapper> mappers() {
    if (mappers == null) {
      List<DataBinderMapper> found = new ArrayList<>();
      try {
        addWithDependencies((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance(),
            found);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
      }
      mappers = found;
    }
    return mappers;
  }

  private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> found) {
    for (DataBinderMapper known : found) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    found.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addWithDependencies(dependency, found);
    }
  }
}
