package app.call;

import android.view.View;

/**
 * Receives the long presses a binding forwards from the views of its layout. Returns whether the
 * press was handled.
 */
public interface LongClickHandler {
  boolean onHandleLongClick(View view);
}
