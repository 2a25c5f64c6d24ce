// Stand-in for record-view (com.devlomi.record_view, not served by any registry): what RecordView reports
// of a press on its RecordButton.
package com.devlomi.record_view;

public interface OnRecordListener {
  void onStart();

  void onCancel();

  void onFinish(long recordTime, boolean limitReached);

  void onLessThanSecond();
}
