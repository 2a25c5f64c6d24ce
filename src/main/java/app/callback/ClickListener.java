package app.callback;

import android.view.View;

/**
 * The click listener a binding sets on each clickable view. It hands the click to the binding with
 * the number the binding gave that view, so one callback can tell the views apart.
 */
public final class ClickListener implements View.OnClickListener {
  private final ClickCallback callback;

  private final int sourceId;

  public ClickListener(ClickCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    callback.onClick(sourceId, view);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View view);
  }
}
