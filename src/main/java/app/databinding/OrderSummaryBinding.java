/*
 * Declares the view references of an order summary layout (four ConstraintLayouts and four text
 * views) plus a click handler slot. Subclasses fill that slot through setCallback, and callers
 * read it back through getCallback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {

    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout mainLayout, androidx.appcompat.widget.AppCompatTextView nameTV,
        androidx.appcompat.widget.AppCompatTextView valueTV, androidx.appcompat.widget.AppCompatTextView statusTV, androidx.constraintlayout.widget.ConstraintLayout footerLayout,
        androidx.constraintlayout.widget.ConstraintLayout bottomLayout, androidx.appcompat.widget.AppCompatTextView priceTV, androidx.constraintlayout.widget.ConstraintLayout listLayout) {
        // Each view field is final and non-null, so every view must already exist in the layout
        // when this constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.nameTV = nameTV;
        this.valueTV = valueTV;
        this.statusTV = statusTV;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.priceTV = priceTV;
        this.listLayout = listLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueTV;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusTV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceTV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    /**
     * Starts null. Only a subclass writes it, so it stays null until setCallback is called on a
     * subclass that stores its argument here.
     */
    protected app.call.ClickHandler clickCallback;

    /**
     * Accepts null. clickCallback is the protected field available to keep the value in.
     */
    public abstract void setCallback(@Nullable app.call.ClickHandler Callback);

    /**
     * Returns the stored handler as it is, including null, without checking whether setCallback
     * was ever called.
     */
    public app.call.ClickHandler getCallback() { return clickCallback; }

}
