/*
 * Abstract base holding twenty-seven views of a form-and-list layout as public final fields,
 * together with a click handler that concrete subclasses manage. The constructor hands the binding
 * component, root and local field count to ViewDataBinding first and then stores every view, so
 * the fields stay fixed for the binding's lifetime. Callers reach the views directly through the
 * fields, set the handler through a subclass's setHandler and read it back with getHandler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.call.ClickHandler;

public abstract class SearchListBinding extends ViewDataBinding {


    public final   androidx.appcompat.widget.AppCompatEditText searchEditText;
    public final   androidx.appcompat.widget.AppCompatTextView titleTextView;
    /**
     * The header and footer are LinearLayouts, unlike the constraint layouts further down, so code
     * that adds children or changes child layout parameters in them must use
     * LinearLayout.LayoutParams.
     */
    public final   android.widget.LinearLayout headerLayout;
    public final   androidx.appcompat.widget.AppCompatImageView backImageView;
    public final   androidx.appcompat.widget.AppCompatTextView emptyTextView;
    public final   androidx.recyclerview.widget.RecyclerView listRecyclerView;
    public final   androidx.appcompat.widget.AppCompatTextView countTextView;
    public final   androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final   android.widget.ImageButton clearButton;
    public final   androidx.appcompat.widget.AppCompatEditText nameEditText;
    public final   com.google.android.material.button.MaterialButton saveButton;
    public final   androidx.appcompat.widget.AppCompatEditText emailEditText;
    public final   androidx.appcompat.widget.AppCompatTextView errorTextView;
    public final   android.widget.LinearLayout footerLayout;
    public final   androidx.appcompat.widget.AppCompatImageView arrowImageView;
    public final   androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    public final   androidx.recyclerview.widget.RecyclerView optionsRecyclerView;
    public final   androidx.appcompat.widget.AppCompatTextView moreTextView;
    public final   androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to
     * the views it references, so hiding the group hides all of them together.
     */
    public final   androidx.constraintlayout.widget.Group contentGroup;
    public final   androidx.appcompat.widget.AppCompatEditText phoneEditText;
    public final   android.widget.ImageView imageView;
    public final   androidx.appcompat.widget.AppCompatEditText addressEditText;
    public final   androidx.appcompat.widget.AppCompatTextView priceTextView;
    public final   androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final   androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    public final   androidx.constraintlayout.widget.ConstraintLayout topLayout;
    /**
     * Stays null until a subclass's setHandler stores one; getHandler hands back that same
     * reference.
     */
    protected ClickHandler handler;
    /**
     * The twenty-seven views are passed by position, and many share a type (five edit texts and
     * several text views), so reordering arguments compiles yet assigns the wrong fields.
     */
    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText searchEditText
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , android.widget.LinearLayout headerLayout
        , androidx.appcompat.widget.AppCompatImageView backImageView
        , androidx.appcompat.widget.AppCompatTextView emptyTextView
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , androidx.appcompat.widget.AppCompatTextView countTextView
        , androidx.appcompat.widget.AppCompatImageView closeImageView
        , android.widget.ImageButton clearButton
        , androidx.appcompat.widget.AppCompatEditText nameEditText
        , com.google.android.material.button.MaterialButton saveButton
        , androidx.appcompat.widget.AppCompatEditText emailEditText
        , androidx.appcompat.widget.AppCompatTextView errorTextView
        , android.widget.LinearLayout footerLayout
        , androidx.appcompat.widget.AppCompatImageView arrowImageView
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
        , androidx.recyclerview.widget.RecyclerView optionsRecyclerView
        , androidx.appcompat.widget.AppCompatTextView moreTextView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Group contentGroup
        , androidx.appcompat.widget.AppCompatEditText phoneEditText
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatEditText addressEditText
        , androidx.appcompat.widget.AppCompatTextView priceTextView
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout middleLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
    ) {
        // ViewDataBinding must be constructed first, and every field after it is final, so each
        // one is assigned exactly once here.
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.titleTextView = titleTextView;
        this.headerLayout = headerLayout;
        this.backImageView = backImageView;
        this.emptyTextView = emptyTextView;
        this.listRecyclerView = listRecyclerView;
        this.countTextView = countTextView;
        this.closeImageView = closeImageView;
        this.clearButton = clearButton;
        this.nameEditText = nameEditText;
        this.saveButton = saveButton;
        this.emailEditText = emailEditText;
        this.errorTextView = errorTextView;
        this.footerLayout = footerLayout;
        this.arrowImageView = arrowImageView;
        this.subtitleTextView = subtitleTextView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.moreTextView = moreTextView;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.phoneEditText = phoneEditText;
        this.imageView = imageView;
        this.addressEditText = addressEditText;
        this.priceTextView = priceTextView;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
    }


        /**
         * Abstract so that a concrete subclass decides what storing a new handler also triggers.
         */
        public abstract void setHandler(ClickHandler Handler);

        /**
         * Returns the protected field unchanged, or null if setHandler was never called.
         */
        public ClickHandler getHandler() { return handler; }


}
