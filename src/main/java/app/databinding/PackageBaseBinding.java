/*
 * Holds final references to back, package and product views and to no-data, wish-list, title and
 * subtitle texts, plus a click handler field. Subclasses supply the views through the constructor
 * and read the handler when handling clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class PackageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final View backView;

    public final AppCompatTextView noDataText;

    public final AppCompatTextView wishListText;

    public final View packageView;

    public final View productView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Not set in this class. Subclasses read it at click time and skip the call while it is null.
     */
    protected app.call.ClickHandler handler;

    /**
     * Positional order is backView, noDataText, wishListText, packageView, productView, titleText,
     * subtitleText. titleText comes before subtitleText, and subclass arguments must match that
     * order.
     */
    protected PackageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backView, AppCompatTextView noDataText, AppCompatTextView wishListText
        , View packageView, View productView, AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.noDataText = noDataText;
        this.wishListText = wishListText;
        this.packageView = packageView;
        this.productView = productView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
