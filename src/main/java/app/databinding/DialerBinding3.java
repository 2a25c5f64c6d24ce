package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the one image of a dial-pad key (adapter_dialer). SingleImageBinding fills it.
 */
public abstract class DialerBinding3 extends ViewDataBinding {
  public final AppCompatImageView dialerImageView;

  protected DialerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialerImageView = dialerImageView;
  }
}
