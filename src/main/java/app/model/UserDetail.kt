/*
 * Carries a user's account, billing and SIP settings that Gson reads from JSON, and copies them
 * across Android components as a Parcelable. writeToParcel emits thirteen strings followed by the
 * zeyiPay flag. UserDetailCreator reads them back in exactly that order and passes them
 * positionally to the constructor. Adding or moving a field means changing both methods and the
 * constructor call together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDetail(
    @Expose @SerializedName("uniquecode") var uniquecode: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("credit") var credit: String? = null,
    @Expose @SerializedName("access_token") var accessToken: String? = null,
    @Expose @SerializedName("sipUsername") var sipUsername: String? = null,
    @Expose @SerializedName("sipDomain") var sipDomain: String? = null,
    @Expose @SerializedName("sipPassword") var sipPassword: String? = null,
    @Expose @SerializedName("sipPort") var sipPort: String? = null,
    @Expose @SerializedName("sipTransport") var sipTransport: String? = null,
    @Expose @SerializedName("currency") var currency: String? = null,
    @Expose @SerializedName("symbol") var symbol: String? = null,
    @Expose @SerializedName("zeyi_pay") var zeyiPay: Boolean? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so the string fields need no
     * presence flag of their own.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uniquecode)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(country)
        out.writeString(credit)
        out.writeString(accessToken)
        out.writeString(sipUsername)
        out.writeString(sipDomain)
        out.writeString(sipPassword)
        out.writeString(sipPort)
        out.writeString(sipTransport)
        out.writeString(currency)
        out.writeString(symbol)
        // presence flag, followed by the value only when present
        if (zeyiPay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (zeyiPay == true) 1 else 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetail> = UserDetailCreator()
    }

    class UserDetailCreator : Parcelable.Creator<UserDetail> {
        override fun createFromParcel(parcel: Parcel): UserDetail {
            val uniquecode = parcel.readString()
            val phone = parcel.readString()
            val email = parcel.readString()
            val country = parcel.readString()
            val credit = parcel.readString()
            val accessToken = parcel.readString()
            val sipUser = parcel.readString()
            val sipDomainName = parcel.readString()
            val sipPassword = parcel.readString()
            val sipPort = parcel.readString()
            val sipTransport = parcel.readString()
            val currency = parcel.readString()
            val symbol = parcel.readString()
            val hasZeylePay = parcel.readInt() != 0
            // Example: zeyiPay = true writes 1 then 1 and reads back true. zeyiPay = null writes a
            // single 0, so only one int is consumed and the value comes back null.
            val zeylePay = if (hasZeylePay) parcel.readInt() != 0 else null

            // Order here must match the primary constructor. sipUser and sipDomainName land in
            // sipUsername and sipDomain, and zeylePay lands in zeyiPay.
            return UserDetail(
                uniquecode,
                phone,
                email,
                country,
                credit,
                accessToken,
                sipUser,
                sipDomainName,
                sipPassword,
                sipPort,
                sipTransport,
                currency,
                symbol,
                zeylePay,
            )
        }

        /**
         * Gives the framework an array of the requested size for parcelled UserDetail values, with
         * every slot starting as null.
         */
        override fun newArray(size: Int): Array<UserDetail?> = arrayOfNulls(size)
    }
}
