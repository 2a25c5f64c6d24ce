// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. DataBindingUtil asks a mapper and then the mappers it
 * depends on, in order, until one answers.
 */
public abstract class DataBinderMapper {
  /** The binding for a layout inflated to one root view, or null when the layout is not mapped here. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  /** The binding for a layout inflated to several root views (a merge layout), or null. */
  public abstract ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId);

  /** Further mappers to ask when this one has no binding for a layout. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
