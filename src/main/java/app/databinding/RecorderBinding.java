/*
 * Declares, for a concrete subclass to fill, the view fields of a recorder and player screen.
 * These include playback buttons, a seek bar with start and end texts, a loop switch, a
 * chronometer, and header, body and footer containers. Each view field is public and final and is
 * set once in the constructor. The click handler is held in mHandler, and subclasses must
 * implement setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class RecorderBinding extends ViewDataBinding {
    public final TextView labelTV;
    public final ConstraintLayout bodyCL;
    public final AppCompatImageView backIV;
    public final TextView titleTV;
    public final AppCompatImageView playIV;
    public final ConstraintLayout controlsCL;
    public final AppCompatTextView timeTV;
    public final ConstraintLayout containerCL;
    public final AppCompatImageView deleteIV;
    public final AppCompatTextView shareTV;
    public final ConstraintLayout footerCL;
    public final ConstraintLayout fileCL;
    public final ImageView micIV;
    public final TextView durationTV;
    public final ImageView pauseIV;
    public final ImageView stopIV;
    public final ImageView nextIV;
    public final ImageView prevIV;
    public final ConstraintLayout seekCL;
    public final TextView startTV;
    public final TextView endTV;
    public final SeekBar seekBar;
    public final SwitchCompat loopSwitch;
    public final Chronometer elapsedChronometer;
    public final AppCompatTextView elapsedTV;
    public final ConstraintLayout headerCL;
    /**
     * Nothing in this class assigns it, so it is null unless a subclass sets it.
     */
    protected ClickHandler mHandler;

    /**
     * The parameter order differs from the field order: backIV comes first, and headerCL,
     * footerCL, bodyCL and labelTV come last. Many parameters share a type (five ConstraintLayout
     * containers, several ImageView and TextView), so a caller that swaps two of the same type
     * compiles but sets the wrong field. Callers must follow this exact parameter order.
     */
    protected RecorderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIV, TextView titleTV,
                              AppCompatImageView playIV, ConstraintLayout controlsCL, AppCompatTextView timeTV, ConstraintLayout containerCL,
                              AppCompatImageView deleteIV, AppCompatTextView shareTV, ConstraintLayout fileCL, ImageView micIV,
                              TextView durationTV, ImageView pauseIV, ImageView stopIV, ImageView nextIV, ImageView prevIV, ConstraintLayout seekCL,
                              TextView startTV, TextView endTV, SeekBar seekBar, SwitchCompat loopSwitch, Chronometer elapsedChronometer,
                              AppCompatTextView elapsedTV, ConstraintLayout headerCL, ConstraintLayout footerCL, ConstraintLayout bodyCL, TextView labelTV) {
        // localFieldCount goes straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.backIV = backIV;
        this.titleTV = titleTV;
        this.playIV = playIV;
        this.controlsCL = controlsCL;
        this.timeTV = timeTV;
        this.containerCL = containerCL;
        this.deleteIV = deleteIV;
        this.shareTV = shareTV;
        this.fileCL = fileCL;
        this.micIV = micIV;
        this.durationTV = durationTV;
        this.pauseIV = pauseIV;
        this.stopIV = stopIV;
        this.nextIV = nextIV;
        this.prevIV = prevIV;
        this.seekCL = seekCL;
        this.startTV = startTV;
        this.endTV = endTV;
        this.seekBar = seekBar;
        this.loopSwitch = loopSwitch;
        this.elapsedChronometer = elapsedChronometer;
        this.elapsedTV = elapsedTV;
        this.headerCL = headerCL;
        this.footerCL = footerCL;
        this.bodyCL = bodyCL;
        this.labelTV = labelTV;
    }

    public abstract void setHandler(ClickHandler handler);
}
