/*
 * Abstract base for a list screen binding that exposes twelve layout views, two recycler views
 * among them, as public final fields and keeps a click handler for subclasses. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view once. It declares setHandler but no getHandler, so the handler field can be read only
 * from subclasses and from this package.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class ListScreenBinding extends ViewDataBinding {


    public final   androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final   androidx.recyclerview.widget.RecyclerView listRecyclerView;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    public final   androidx.appcompat.widget.AppCompatImageView backImageView;
    public final   androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final   androidx.appcompat.widget.AppCompatImageView searchImageView;
    public final   androidx.appcompat.widget.AppCompatEditText searchEditText;
    public final   androidx.appcompat.widget.AppCompatTextView emptyTextView;
    public final   androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final   androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final   androidx.recyclerview.widget.RecyclerView secondListRecyclerView;
    public final   androidx.appcompat.widget.AppCompatTextView countTextView;
    /**
     * Holds whatever a concrete setHandler stores, and is null until then.
     */
    protected ClickHandler handler;
    /**
     * Views are passed by position and several share a type, so swapping two arguments of one type
     * compiles but binds the wrong field.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatImageView backImageView
        , androidx.appcompat.widget.AppCompatImageView closeImageView
        , androidx.appcompat.widget.AppCompatImageView searchImageView
        , androidx.appcompat.widget.AppCompatEditText searchEditText
        , androidx.appcompat.widget.AppCompatTextView emptyTextView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView secondListRecyclerView
        , androidx.appcompat.widget.AppCompatTextView countTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listRecyclerView = listRecyclerView;
        this.titleTextView = titleTextView;
        this.backImageView = backImageView;
        this.closeImageView = closeImageView;
        this.searchImageView = searchImageView;
        this.searchEditText = searchEditText;
        this.emptyTextView = emptyTextView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.secondListRecyclerView = secondListRecyclerView;
        this.countTextView = countTextView;
    }


        /**
         * Concrete subclasses define how a new handler is stored and whether a rebind follows.
         */
        public abstract void setHandler(ClickHandler Handler);


}
