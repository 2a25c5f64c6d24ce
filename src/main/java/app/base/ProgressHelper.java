/*
 * Owns one non-cancelable dialog per activity that holds a spinner on a transparent window and is
 * built on first use. show builds it through init, and hide dismisses it only while it is showing,
 * so repeated calls in either direction do nothing extra.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** A spinner over the screen while a request runs. init() builds it; show()/hide() toggle it. */
public class ProgressHelper {
    private final Activity activity;
    private Dialog dialog;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }

    public ProgressHelper init() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public void show() {
        // Nothing is shown once the activity is finishing.
        if (!activity.isFinishing()) init().dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
