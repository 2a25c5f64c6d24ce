/*
 * Holds one bundle record parsed from JSON by Gson and moves it between Android components as a
 * Parcelable. Each field carries its JSON key through @SerializedName, and every constructor
 * argument defaults to null. writeToParcel flattens the fields in a fixed order, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always change together. Nullable Ints travel as a presence flag followed by the value, while
 * Strings are written as they are.
 */
package bradelin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bundle2(
    bundleId: Int? = null,
    createdAt: String? = null,
    updatedAt: String? = null,
    bundleUnicode: String? = null,
    period: Int? = null,
    bundleType: String? = null,
    bundle: Int? = null,
    status: Int? = null,
    id: Int? = null,
    currency: String? = null,
    cost: String? = null,
    countryCode: String? = null,
    alpha2Code: String? = null,
    countryPrefix: String? = null,
    countryName: String? = null,
    frName: String? = null
) : Parcelable {

    @Expose
    @SerializedName("bundleID")
    var bundleId: Int? = bundleId
        private set

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = createdAt

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = updatedAt

    @Expose
    @SerializedName("bundle_unicode")
    private var bundleUnicode: String? = bundleUnicode

    @Expose
    @SerializedName("period")
    private var period: Int? = period

    @Expose
    @SerializedName("bundle_type")
    var bundleType: String? = bundleType
        private set

    @Expose
    @SerializedName("bundle")
    var bundle: Int? = bundle
        private set

    @Expose
    @SerializedName("status")
    private var status: Int? = status

    @Expose
    @SerializedName("id")
    private var id: Int? = id

    @Expose
    @SerializedName("currency")
    var currency: String? = currency
        private set

    @Expose
    @SerializedName("cost")
    var cost: String? = cost
        private set

    @Expose
    @SerializedName("countrycode")
    private var countryCode: String? = countryCode

    @Expose
    @SerializedName("alpha2code")
    var alpha2Code: String? = alpha2Code
        private set

    @Expose
    @SerializedName("countryprefix")
    private var countryPrefix: String? = countryPrefix

    @Expose
    @SerializedName("countryname")
    var countryName: String? = countryName
        private set

    @Expose
    @SerializedName("fr")
    private var frName: String? = frName

    /**
     * Starts from the all-null primary constructor, then overwrites each field from the parcel.
     * For an Int field the first readInt is the flag, and the second runs only when the flag is
     * nonzero.
     */
    private constructor(`in`: Parcel) : this() {
        // Example: bundleId 42 was written as 1 then 42, so this reads 1, then 42; a null was
        // written as a lone 0 and yields null.
        bundleId = if (`in`.readInt() == 0) null else `in`.readInt()
        createdAt = `in`.readString()
        updatedAt = `in`.readString()
        bundleUnicode = `in`.readString()
        period = if (`in`.readInt() == 0) null else `in`.readInt()
        bundleType = `in`.readString()
        bundle = if (`in`.readInt() == 0) null else `in`.readInt()
        status = if (`in`.readInt() == 0) null else `in`.readInt()
        id = if (`in`.readInt() == 0) null else `in`.readInt()
        currency = `in`.readString()
        cost = `in`.readString()
        countryCode = `in`.readString()
        alpha2Code = `in`.readString()
        countryPrefix = `in`.readString()
        countryName = `in`.readString()
        frName = `in`.readString()
    }

    /**
     * This order is the parcel layout: each write must match a read in the Parcel constructor one
     * for one, or every later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bundleId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is reached only after the null check above, and the flag 1 tells the reader
            // that a value follows.
            out.writeInt(bundleId!!)
        }
        // writeString accepts null, so String fields need no flag of their own.
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(bundleUnicode)
        if (period == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(period!!)
        }
        out.writeString(bundleType)
        if (bundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(bundle!!)
        }
        if (status == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(status!!)
        }
        if (id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(currency)
        out.writeString(cost)
        out.writeString(countryCode)
        out.writeString(alpha2Code)
        out.writeString(countryPrefix)
        out.writeString(countryName)
        out.writeString(frName)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class BundleCreator : Parcelable.Creator<Bundle2> {
        override fun createFromParcel(`in`: Parcel): Bundle2 {
            return Bundle2(`in`)
        }

        override fun newArray(size: Int): Array<Bundle2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Bundle2> = BundleCreator()
    }
}
