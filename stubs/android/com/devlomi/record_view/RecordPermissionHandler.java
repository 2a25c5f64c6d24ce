// Stand-in for record-view (com.devlomi.record_view, not served by any registry): asked before a recording
// starts.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
  boolean isPermissionGranted();
}
