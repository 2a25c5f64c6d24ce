/*
 * Holds a list, header and footer texts and one action button for a list-with-action layout, plus
 * a protected handler slot. Unlike the chat bases, it declares no abstract setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

abstract public class AbstractListActionBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final AppCompatTextView headerText;
    public final MaterialButton actionButton;
    public final AppCompatTextView footerText;
    /**
     * Nothing in this class assigns it, so only a subclass can set it; until then it is null.
     */
    protected ClickHandler handler;

    protected AbstractListActionBinding(Object object, View view, int n, RecyclerView recyclerView, AppCompatTextView appCompatTextView, MaterialButton materialButton, AppCompatTextView appCompatTextView2) {
        super(object, view, n);
        this.itemList = recyclerView;
        this.headerText = appCompatTextView;
        this.actionButton = materialButton;
        this.footerText = appCompatTextView2;
    }
}
