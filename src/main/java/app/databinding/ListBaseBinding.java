/*
 * Keeps a title text, a list view and a footer text for data-binding subclasses, which supply them
 * once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView footerText;

    public final RecyclerView listView;

    public final AppCompatTextView titleText;

    /**
     * Argument order is footerText, listView, titleText.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView footerText, RecyclerView listView, AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.listView = listView;
        this.titleText = titleText;
    }
}
