package models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A price for a number of months: one entry of did-renew/{uniquecode}'s "price" list.
 */
class PriceItem(
    @SerializedName("period")
    @Expose
    val period: Int? = null,

    @SerializedName("amount")
    @Expose
    val amount: String? = null,

    @SerializedName("product_id")
    @Expose
    val productId: String? = null
) {
    // The same values under the names the price lists read them by.
    val months: Int? get() = period
    val price: String? get() = amount
    val cost: String? get() = amount
}
