package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

/**
 * Views of a screen that shows a WebView under a title bar with a back icon.
 */
public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;
    @Nullable
    protected ClickHandler handler;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, AppCompatTextView titleText, ConstraintLayout rootLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * Subclasses decide how the handler is stored and whether clicks reach it.
     */
    public abstract void setHandler(@Nullable ClickHandler handler);

}
