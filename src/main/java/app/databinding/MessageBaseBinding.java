/*
 * Abstract binding for a layout that holds twenty-two views: constraint layouts, image views, text
 * views and two seek bars. It declares no variables or handler. The constructor forwards the
 * component, root and local field count to ViewDataBinding and then stores each view in a final
 * field, so the set of views is fixed for the binding's life. Subclasses decide which layout slot
 * feeds each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
  public final ConstraintLayout audioChatCl;

  public final AppCompatImageView chatIV;

  public final AppCompatTextView locationTV;

  public final AppCompatImageView mapIV;

  public final AppCompatImageView playIV;

  public final ConstraintLayout receiverAudioChatCl;

  public final ConstraintLayout receiverDocumentCL;

  public final AppCompatImageView receiverDocumentIV;

  public final ConstraintLayout receiverMapView;

  public final AppCompatImageView receiverPlayIV;

  public final SeekBar receiverSeekBarIV;

  public final AppCompatTextView receiverTimeTV;

  public final AppCompatImageView receviedChatIV;

  public final AppCompatTextView receviedTV;

  public final SeekBar seekBarIV;

  public final AppCompatTextView sendTV;

  public final ConstraintLayout senderDocumentCL;

  public final AppCompatImageView senderDocumentIV;

  public final AppCompatTextView senderLocationTV;

  public final AppCompatImageView senderMapIV;

  public final ConstraintLayout senderMapView;

  public final AppCompatTextView timeTV;

  /**
   * Subclasses must cast their bindings slots in exactly this parameter order. Swapping two views
   * of the same type, such as two AppCompatTextViews or the two SeekBars, still compiles but binds
   * the wrong view to a field.
   */
  protected MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioChatCl, AppCompatImageView chatIV, AppCompatTextView locationTV,
      AppCompatImageView mapIV, AppCompatImageView playIV, ConstraintLayout receiverAudioChatCl,
      ConstraintLayout receiverDocumentCL, AppCompatImageView receiverDocumentIV,
      ConstraintLayout receiverMapView, AppCompatImageView receiverPlayIV, SeekBar receiverSeekBarIV,
      AppCompatTextView receiverTimeTV, AppCompatImageView receviedChatIV, AppCompatTextView receviedTV,
      SeekBar seekBarIV, AppCompatTextView sendTV, ConstraintLayout senderDocumentCL,
      AppCompatImageView senderDocumentIV, AppCompatTextView senderLocationTV,
      AppCompatImageView senderMapIV, ConstraintLayout senderMapView, AppCompatTextView timeTV) {
    // The superclass is set up before any field assignment, so no view field is read during
    // ViewDataBinding's construction.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here. Because the fields are final, a subclass cannot later
    // point one at another view.
    this.audioChatCl = audioChatCl;
    this.chatIV = chatIV;
    this.locationTV = locationTV;
    this.mapIV = mapIV;
    this.playIV = playIV;
    this.receiverAudioChatCl = receiverAudioChatCl;
    this.receiverDocumentCL = receiverDocumentCL;
    this.receiverDocumentIV = receiverDocumentIV;
    this.receiverMapView = receiverMapView;
    this.receiverPlayIV = receiverPlayIV;
    this.receiverSeekBarIV = receiverSeekBarIV;
    this.receiverTimeTV = receiverTimeTV;
    this.receviedChatIV = receviedChatIV;
    this.receviedTV = receviedTV;
    this.seekBarIV = seekBarIV;
    this.sendTV = sendTV;
    this.senderDocumentCL = senderDocumentCL;
    this.senderDocumentIV = senderDocumentIV;
    this.senderLocationTV = senderLocationTV;
    this.senderMapIV = senderMapIV;
    this.senderMapView = senderMapView;
    this.timeTV = timeTV;
  }
}
