/*
 * Holds direct references to the views of a number list layout: back and search icons, a title, a
 * RecyclerView, an empty-state text, a button and a RelativeLayout root. A subclass constructor
 * hands them in once, after the layout has been mapped. Every view field is final and non-null, so
 * callers can use the views without looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AvailableNumbersBinding extends androidx.databinding.ViewDataBinding {

    protected AvailableNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backIV, androidx.recyclerview.widget.RecyclerView numbersRV,
        androidx.appcompat.widget.AppCompatTextView titleTV, androidx.appcompat.widget.AppCompatImageView searchIV, androidx.appcompat.widget.AppCompatTextView emptyTV, com.google.android.material.button.MaterialButton buttonMB,
        android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIV = backIV;
        this.numbersRV = numbersRV;
        this.titleTV = titleTV;
        this.searchIV = searchIV;
        this.emptyTV = emptyTV;
        this.buttonMB = buttonMB;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIV;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView numbersRV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyTV;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonMB;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Click handler slot for subclasses; nothing in this class assigns or reads it, so it stays
     * null unless a subclass sets it.
     */
    protected app.call.ClickHandler clickCallback;

}
