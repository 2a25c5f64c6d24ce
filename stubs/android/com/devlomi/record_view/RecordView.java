// Stand-in for record-view (com.devlomi.record_view, not served by any registry): the bar shown while
// recording: the elapsed time and the slide-to-cancel text. A press on the RecordButton starts a recording
// (when the permission handler allows it); releasing finishes it (onLessThanSecond when under a second and
// that is not allowed); sliding left by half this view's width cancels it. Mic, arrow, margins and sounds
// are not drawn or played by this stand-in.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Locale;

/**
 * Setters with empty bodies, setCancelBounds among them, have no effect here, and onFinish always
 * gets limitReached false, whereas the library reports true when a recording reaches its time
 * limit.
 */
public class RecordView extends FrameLayout {
  private final TextView counter;
  private final TextView slideToCancel;
  private OnRecordListener recordListener;
  private OnBasketAnimationEnd basketAnimationEndListener;
  private RecordPermissionHandler permissionHandler;
  private boolean lessThanSecondAllowed;
  private boolean recording;
  private long startTime;
  private float startX;

  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
      counter.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
      postDelayed(this, 1000);
    }
  };

  public RecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    counter = new TextView(context);
    slideToCancel = new TextView(context);
    addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.START | Gravity.CENTER_VERTICAL));
    addView(slideToCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));
  }

  public void setOnRecordListener(OnRecordListener listener) {
    recordListener = listener;
  }

  public void setOnBasketAnimationEndListener(OnBasketAnimationEnd listener) {
    basketAnimationEndListener = listener;
  }

  public void setRecordPermissionHandler(RecordPermissionHandler handler) {
    permissionHandler = handler;
  }

  public void setLessThanSecondAllowed(boolean allowed) {
    lessThanSecondAllowed = allowed;
  }

  public void setCounterTimeColor(int color) {
    counter.setTextColor(color);
  }

  public void setSlideToCancelText(String text) {
    slideToCancel.setText(text);
  }

  public void setSlideToCancelTextColor(int color) {
    slideToCancel.setTextColor(color);
  }

  public void setCancelBounds(float cancelBounds) {
  }

  public void setSmallMicColor(int color) {
  }

  public void setSlideToCancelArrowColor(int color) {
  }

  public void setSlideMarginRight(int marginRight) {
  }

  public void setCustomSounds(int startSound, int finishedSound, int errorSound) {
  }

  void onPress(float x) {
    if (recording || (permissionHandler != null && !permissionHandler.isPermissionGranted())) {
      return;
    }
    recording = true;
    startTime = SystemClock.elapsedRealtime();
    startX = x;
    tick.run();
    if (recordListener != null) {
      recordListener.onStart();
    }
  }

  void onSlide(float x) {
    if (recording && startX - x > getWidth() / 2f) {
      cancel();
    }
  }

  void onRelease() {
    if (!recording) {
      return;
    }
    stop();
    long recordTime = SystemClock.elapsedRealtime() - startTime;
    if (recordListener == null) {
      return;
    }
    if (recordTime < 1000 && !lessThanSecondAllowed) {
      recordListener.onLessThanSecond();
    } else {
      recordListener.onFinish(recordTime, false);
    }
  }

  void cancel() {
    if (!recording) {
      return;
    }
    stop();
    if (recordListener != null) {
      recordListener.onCancel();
    }
    if (basketAnimationEndListener != null) {
      basketAnimationEndListener.onAnimationEnd();
    }
  }

  private void stop() {
    recording = false;
    removeCallbacks(tick);
  }
}
