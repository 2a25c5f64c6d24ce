/*
 * Holds the views of a payment screen as public final fields: title and credit texts, a pay
 * button, a constraint layout, an image button and two plain text views. A subclass constructor
 * supplies each view already cast to its declared type, and these types mix AppCompat and plain
 * framework widgets. Callers use the fields directly, since the class adds no methods.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public final com.google.android.material.button.MaterialButton payButton;

    /**
     * A framework ImageButton, not an AppCompat widget; the subclass's cast must match the view's
     * real class.
     */
    public final android.widget.ImageButton googleImageButton;

    public final android.widget.TextView payTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout gpayLayout;

    public final android.widget.TextView viewMonthTextView;

    public final androidx.appcompat.widget.AppCompatTextView creditAmountTextView;

    public final androidx.appcompat.widget.AppCompatTextView creditBalanceTextView;

    /**
     * This parameter order fixes where each bindings slot is passed; PaymentBindingImpl's super
     * call depends on it exactly.
     */
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleTextView
            , com.google.android.material.button.MaterialButton payButton
            , android.widget.ImageButton googleImageButton
            , android.widget.TextView payTextView
            , androidx.constraintlayout.widget.ConstraintLayout gpayLayout
            , android.widget.TextView viewMonthTextView
            , androidx.appcompat.widget.AppCompatTextView creditAmountTextView
            , androidx.appcompat.widget.AppCompatTextView creditBalanceTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.payButton = payButton;
        this.googleImageButton = googleImageButton;
        this.payTextView = payTextView;
        this.gpayLayout = gpayLayout;
        this.viewMonthTextView = viewMonthTextView;
        this.creditAmountTextView = creditAmountTextView;
        this.creditBalanceTextView = creditBalanceTextView;
    }
}
