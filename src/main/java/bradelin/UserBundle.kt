/*
 * Holds one bundle owned by a user, with its customer, bundle and country ids, expiry and amounts,
 * parsed by Gson from JSON and passed as a Parcelable. Six of its ten fields are nullable Ints and
 * travel as a presence flag followed by the value, while the four Strings are written directly.
 * writeToParcel and the private Parcel constructor must keep the same field order, because the
 * parcel holds no field names.
 */
package bradelin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserBundle(
    id: Int? = null,
    createdAt: String? = null,
    updatedAt: String? = null,
    customerId: Int? = null,
    bundleId: Int? = null,
    countryId: Int? = null,
    expiredAt: String? = null,
    bundleType: String? = null,
    bundle: Int? = null,
    totalBundle: Int? = null
) : Parcelable {

    @Expose
    @SerializedName("id")
    private var id: Int? = id

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = createdAt

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = updatedAt

    @Expose
    @SerializedName("customerID")
    private var customerId: Int? = customerId

    @Expose
    @SerializedName("bundleID")
    private var bundleId: Int? = bundleId

    @Expose
    @SerializedName("country_id")
    private var countryId: Int? = countryId

    @Expose
    @SerializedName("expired_at")
    var expiredAt: String? = expiredAt
        private set

    @Expose
    @SerializedName("bundle_type")
    var bundleType: String? = bundleType
        private set

    @Expose
    @SerializedName("bundle")
    var bundle: Int? = bundle
        private set

    @Expose
    @SerializedName("total_bundle")
    var totalBundle: Int? = totalBundle
        private set

    /**
     * Each Int read takes the flag first and reads the value only when the flag is nonzero, so a
     * null field consumes one int and a set field two.
     */
    private constructor(`in`: Parcel) : this() {
        id = if (`in`.readInt() == 0) null else `in`.readInt()
        createdAt = `in`.readString()
        updatedAt = `in`.readString()
        customerId = if (`in`.readInt() == 0) null else `in`.readInt()
        bundleId = if (`in`.readInt() == 0) null else `in`.readInt()
        countryId = if (`in`.readInt() == 0) null else `in`.readInt()
        expiredAt = `in`.readString()
        bundleType = `in`.readString()
        // Example: bundle 500 and a null totalBundle are stored as 1, 500, 0, so these two lines
        // read 1, then 500, then 0, and leave totalBundle null.
        bundle = if (`in`.readInt() == 0) null else `in`.readInt()
        totalBundle = if (`in`.readInt() == 0) null else `in`.readInt()
    }

    /**
     * Writes in the order the constructor above reads, so a new field has to be added at the same
     * position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(createdAt)
        out.writeString(updatedAt)
        if (customerId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(customerId!!)
        }
        if (bundleId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(bundleId!!)
        }
        if (countryId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(countryId!!)
        }

        out.writeString(expiredAt)
        out.writeString(bundleType)
        if (bundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(bundle!!)
        }
        if (totalBundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(totalBundle!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used through CREATOR, including by UserCountry when it reads its list of user bundles.
     */
    class UserBundleCreator : Parcelable.Creator<UserBundle> {
        override fun createFromParcel(`in`: Parcel): UserBundle {
            return UserBundle(`in`)
        }

        override fun newArray(size: Int): Array<UserBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserBundle> = UserBundleCreator()
    }
}
