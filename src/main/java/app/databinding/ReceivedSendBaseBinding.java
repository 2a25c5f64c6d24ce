/*
 * Exposes the received and sent text views and the constraint layout root as public final fields.
 * Here rootLayout is a field of the base class, so subclasses pass the root view in instead of
 * keeping their own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReceivedSendBaseBinding extends ViewDataBinding {
  public final AppCompatTextView receivedText;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView sendText;

  protected ReceivedSendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView receivedText, ConstraintLayout rootLayout, AppCompatTextView sendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receivedText = receivedText;
    this.rootLayout = rootLayout;
    this.sendText = sendText;
  }
}
