// Stand-in for SemiCircleArcProgressBar (me.bastanfar.semicirclearcprogressbar, not served by any
// registry): a plain view that layouts can hold; nothing in the app sets its progress.
package me.bastanfar.semicirclearcprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleArcProgressBar extends View {
  public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
