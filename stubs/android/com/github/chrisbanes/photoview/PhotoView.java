// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): an ImageView that
// zooms between 1x and 3x with a two-finger pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinch scales the whole view here, while the library zooms the image inside the view and also
 * pans and zooms on double-tap.
 */
public class PhotoView extends AppCompatImageView {
  private static final float MAX_SCALE = 3f;

  private final ScaleGestureDetector scaleDetector;

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
        setScaleX(scale);
        setScaleY(scale);
        return true;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    super.onTouchEvent(event);
    return true;
  }
}
