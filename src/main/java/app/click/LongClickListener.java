package app.click;

import android.view.View;

/**
 * The long-click listener a binding sets on a view. It hands the press to the binding with the
 * number the binding gave that view and returns the binding's answer.
 */
public final class LongClickListener implements View.OnLongClickListener {
  private final LongClickCallback callback;

  private final int sourceId;

  public LongClickListener(LongClickCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public boolean onLongClick(View view) {
    return callback.onLongClick(sourceId, view);
  }

  public interface LongClickCallback {
    boolean onLongClick(int sourceId, View view);
  }
}
