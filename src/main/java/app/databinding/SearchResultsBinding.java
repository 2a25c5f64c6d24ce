/*
 * Exposes a search-results layout's avatar, name and subtitle texts, root layout, results list and
 * footer as public final fields, plus a protected click handler. Subclasses supply the cast views
 * through the constructor and must implement setClickHandler. Unlike EditProfileBinding, this
 * class has no getter for the handler.
 */
package app.databinding;

import android.view.View;

import app.call.ClickHandler;

public abstract class SearchResultsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView avatarImageView;

    public final androidx.appcompat.widget.AppCompatTextView nameTextView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.recyclerview.widget.RecyclerView resultsRecyclerView;

    public final androidx.appcompat.widget.AppCompatTextView footerTextView;

    /**
     * Protected, so only subclasses and classes in app.databinding can read it; it holds null
     * until it is assigned.
     */
    protected ClickHandler mClickHandler;

    protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView avatarImageView
            , androidx.appcompat.widget.AppCompatTextView nameTextView
            , androidx.appcompat.widget.AppCompatTextView subtitleTextView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView resultsRecyclerView
            , androidx.appcompat.widget.AppCompatTextView footerTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.nameTextView = nameTextView;
        this.subtitleTextView = subtitleTextView;
        this.rootLayout = rootLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.footerTextView = footerTextView;
    }

    public abstract void setClickHandler(ClickHandler handle);
}
