/*
 * Holds final references to the controls of a playback-style layout for data-binding subclasses:
 * an icon, a container, a progress bar, a duration text, a time text and a seek bar. The views are
 * set once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlayerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconView;

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final AppCompatTextView durationText;

    public final AppCompatTextView timeText;

    public final SeekBar seekBar;

    /**
     * In this parameter list seekBar comes before timeText, the reverse of the field order, so
     * subclasses must pass arguments in this order.
     */
    protected PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, ConstraintLayout container, ProgressBar progressBar
        , AppCompatTextView durationText, SeekBar seekBar, AppCompatTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.timeText = timeText;
        this.seekBar = seekBar;
    }
}
