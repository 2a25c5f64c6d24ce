/*
 * Describes one plan period with its price and store product id, decoded by Gson from the JSON
 * keys in @SerializedName and passed through an Android Parcel. planId and period are nullable
 * Ints, so writeToParcel puts a 0 or 1 flag before each one. The private constructor reads the
 * values back in the same order.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FrancePlanDuration(
   @SerializedName("planID")
   @Expose
   val planId: Int? = null,
   @SerializedName("period")
   @Expose
   val period: Int? = null,
   @SerializedName("cost")
   @Expose
   val cost: String? = null,
   @SerializedName("currency")
   @Expose
   val currency: String? = null,
   @SerializedName("product_id")
   @Expose
   val productId: String? = null

) : Parcelable {

    /**
     * Inside each argument, the first readInt is the flag and the second is the value. For planId
     * = 3 and period = null, the Parcel holds 1, 3, 0, so planId becomes 3, the next readInt
     * returns 0, and period becomes null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (planId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(planId)
        }
        if (period == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(period)
        }
        out.writeString(cost)
        out.writeString(currency)
        out.writeString(productId)
    }

    /**
     * Prints every constructor value, including null ones. This replaces the text the data class
     * would otherwise generate.
     */
    override fun toString(): String {
        return "FrancePlanduration(planID=$planId, period=$period, cost=$cost, currency=$currency, productId=$productId)"
    }

    class FrancePlanDurationCreator: Parcelable.Creator<FrancePlanDuration> {
        /**
         * Delegates to the private Parcel constructor, which is reachable here because this nested
         * class is inside FrancePlanDuration.
         */
        override fun createFromParcel(parcel: Parcel): FrancePlanDuration = FrancePlanDuration(parcel)
        override fun newArray(size: Int): Array<FrancePlanDuration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrancePlanDuration> = FrancePlanDurationCreator()
    }
}
