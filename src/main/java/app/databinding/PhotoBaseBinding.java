/*
 * Exposes an image view and a zoomable photo view as public final fields, and holds a click
 * handler that subclasses set through the abstract setHandler and callers read back through
 * getHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import app.call.ClickHandler;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  protected ClickHandler handler;

  public final AppCompatImageView imageView;

  public final PhotoView photoView;

  protected PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
  }

  public abstract void setHandler(ClickHandler handler);

  public ClickHandler getHandler() { return handler; }
}
