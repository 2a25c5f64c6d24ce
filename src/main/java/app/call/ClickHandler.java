package app.call;

import android.view.View;

/**
 * Receives the clicks a binding forwards from the views of its layout. The view tells which one
 * was clicked.
 */
public interface ClickHandler {
  void onHandleClick(View view);
}
