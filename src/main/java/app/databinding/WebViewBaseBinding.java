/*
 * Holds a WebView and a click handler field for data-binding subclasses, and requires each
 * subclass to implement setHandler.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding extends androidx.databinding.ViewDataBinding {
    public final WebView webView;

    protected app.call.ClickHandler handler;

    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setHandler(app.call.ClickHandler handler);
}
