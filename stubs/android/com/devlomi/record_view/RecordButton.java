// Stand-in for record-view (com.devlomi.record_view, not served by any registry): the mic button. Holding
// it down records; its touches go to the RecordView it is given.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
  private RecordView recordView;

  public RecordButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRecordView(RecordView recordView) {
    this.recordView = recordView;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (recordView == null) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        recordView.onPress(event.getRawX());
        break;
      case MotionEvent.ACTION_MOVE:
        recordView.onSlide(event.getRawX());
        break;
      case MotionEvent.ACTION_UP:
        recordView.onRelease();
        break;
      case MotionEvent.ACTION_CANCEL:
        recordView.cancel();
        break;
      default:
        break;
    }
    return true;
  }
}
