// Stand-in for record-view (com.devlomi.record_view, not served by any registry): called after a cancelled
// recording.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {
  void onAnimationEnd();
}
