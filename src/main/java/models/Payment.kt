/*
 * Carries a payment entry, decoded by Gson from the JSON keys in @SerializedName, through an
 * Android Parcel. The nullable id is written as a 0 or 1 flag followed by its value. The three
 * strings follow in the order currency, amount, productId, and the private Parcel constructor
 * reads them back in that order.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Payment(
    @SerializedName("id")
    @Expose
    private val id: Int? = null,

    @SerializedName("currency")
    @Expose
    val currency: String? = null,

    @SerializedName("amount")
    @Expose
    val amount: String? = null,

    @SerializedName("product_id")
    @Expose
    val productId: String? = null

) : Parcelable {

    /**
     * A flag of 0 leaves id null and moves straight on to currency. Any other flag means the next
     * int is the id.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)

        }
        out.writeString(currency)
        out.writeString(amount)
        out.writeString(productId)
    }

    class PaymentCreator: Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment = Payment(parcel)
        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = PaymentCreator()
    }
}
