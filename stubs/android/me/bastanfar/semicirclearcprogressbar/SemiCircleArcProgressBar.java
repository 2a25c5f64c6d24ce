// Stand-in for SemiCircleArcProgressBar (me.bastanfar.semicirclearcprogressbar, not served by any
// registry): a half-circle arc, grey underneath, filled up to its percent (0 to 100).
package me.bastanfar.semicirclearcprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleArcProgressBar extends View {
  private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private int percent;

  public SemiCircleArcProgressBar(Context context) {
    this(context, null);
  }

  public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SemiCircleArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float stroke = 8 * getResources().getDisplayMetrics().density;
    for (Paint paint : new Paint[] {track, progress}) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(stroke);
      paint.setStrokeCap(Paint.Cap.ROUND);
    }
    track.setColor(Color.LTGRAY);
    progress.setColor(Color.rgb(0xF5, 0xB8, 0x00));
  }

  public void setPercent(int percent) {
    this.percent = Math.max(0, Math.min(100, percent));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float half = track.getStrokeWidth() / 2;
    float radius = Math.min(getWidth() / 2f, getHeight()) - half;
    if (radius <= 0) {
      return;
    }
    float cx = getWidth() / 2f;
    float cy = getHeight() - half;
    oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    canvas.drawArc(oval, 180, 180, false, track);
    canvas.drawArc(oval, 180, 180 * percent / 100f, false, progress);
  }
}
