/*
 * Holds typed, non-null references to eighteen views: fourteen text views, two plain views, a
 * RecyclerView and a MaterialButton. It also holds a ClickHandler marked @Bindable. A subclass
 * finds the views, passes them in constructor order and supplies the setter for handler, which is
 * why that field is protected and not final. No click or data logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.call.ClickHandler;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView deliveryPriceText;
    @NonNull
    public final AppCompatTextView deliveryText;
    @NonNull
    public final AppCompatTextView discountPriceText;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final View endDivider;
    @NonNull
    public final AppCompatTextView itemPriceText;
    @NonNull
    public final AppCompatTextView itemPriceValueText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AppCompatTextView numItemPriceText;
    @NonNull
    public final AppCompatTextView numItemText;
    @NonNull
    public final AppCompatTextView orderDetailText;
    @NonNull
    public final AppCompatTextView payMethodText;
    /**
     * The one view the subclass attaches a click listener to; its clicks are what reach handler.
     */
    @NonNull
    public final MaterialButton payButton;
    @NonNull
    public final View startDivider;
    @NonNull
    public final AppCompatTextView taxPriceText;
    @NonNull
    public final AppCompatTextView taxText;
    @NonNull
    public final AppCompatTextView totalPriceText;
    @NonNull
    public final AppCompatTextView totalText;
    /**
     * Stays null until the subclass setter runs. The subclass's onClick reads it at click time, so
     * while it is null, clicks are ignored instead of failing.
     */
    @Bindable
    protected ClickHandler handler;

    /**
     * Fourteen of these parameters share the type AppCompatTextView. Two swapped arguments still
     * compile, and each field would then hold the other view.
     */
    protected OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView deliveryPriceText, AppCompatTextView deliveryText, AppCompatTextView discountPriceText, AppCompatTextView discountText, View endDivider, AppCompatTextView itemPriceText, AppCompatTextView itemPriceValueText, RecyclerView itemsList, AppCompatTextView numItemPriceText, AppCompatTextView numItemText, AppCompatTextView orderDetailText, AppCompatTextView payMethodText, MaterialButton payButton, View startDivider, AppCompatTextView taxPriceText, AppCompatTextView taxText, AppCompatTextView totalPriceText, AppCompatTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryPriceText = deliveryPriceText;
        this.deliveryText = deliveryText;
        this.discountPriceText = discountPriceText;
        this.discountText = discountText;
        this.endDivider = endDivider;
        this.itemPriceText = itemPriceText;
        this.itemPriceValueText = itemPriceValueText;
        this.itemsList = itemsList;
        this.numItemPriceText = numItemPriceText;
        this.numItemText = numItemText;
        this.orderDetailText = orderDetailText;
        this.payMethodText = payMethodText;
        this.payButton = payButton;
        this.startDivider = startDivider;
        this.taxPriceText = taxPriceText;
        this.taxText = taxText;
        this.totalPriceText = totalPriceText;
        this.totalText = totalText;
    }

}
