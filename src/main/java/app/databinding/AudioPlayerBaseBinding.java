/*
 * Holds typed references to an audio player row: a play button, a name label, a seek bar, a
 * start-time label and the enclosing controls layout. A subclass passes these views to the
 * constructor, which stores each one.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AudioPlayerBaseBinding extends ViewDataBinding {
   public final ConstraintLayout controlsLayout;
   public final AppCompatImageView playButton;
   public final AppCompatTextView nameText;
   public final SeekBar seekBar;
   public final AppCompatTextView startTimeText;

   /**
    * The argument order (play button, layout, name, seek bar, time) is the contract the subclass
    * must follow.
    */
   protected AudioPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView playButton, ConstraintLayout controlsLayout, AppCompatTextView nameText, SeekBar seekBar, AppCompatTextView startTimeText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.playButton = playButton;
      this.controlsLayout = controlsLayout;
      this.nameText = nameText;
      this.seekBar = seekBar;
      this.startTimeText = startTimeText;
   }
}
