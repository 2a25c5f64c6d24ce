/*
 * Holds one country with its optional list of Bundle2 records, filled by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes the scalar fields in a fixed
 * order and then the bundle list, and the private Parcel constructor reads them back in that same
 * order. Each bundle is written by Bundle2.writeToParcel and read by Bundle2.CREATOR, so the
 * nested layout is Bundle2's own.
 */
package bradelin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country(
    id: Int? = null,
    countryCode: String? = null,
    alpha2Code: String? = null,
    countryPrefix: String? = null,
    currency: String? = null,
    countryName: String? = null,
    frName: String? = null,
    bundles: List<Bundle2>? = null
) : Parcelable {
    @Expose
    @SerializedName("id")
    private var id: Int? = id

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
    @SerializedName("currency")
    private var currency: String? = currency

    @Expose
    @SerializedName("countryname")
    var countryName: String? = countryName
        private set

    @Expose
    @SerializedName("fr")
    var frName: String? = frName
        private set

    @Expose
    @SerializedName("bundles")
    var bundles: List<Bundle2>? = bundles
        private set

    /**
     * Reads id as a flag then a value, then the Strings directly, then the list: a flag of 0 means
     * null, and any other flag is followed by a count and that many bundles.
     */
    private constructor(`in`: Parcel) : this() {
        id = if (`in`.readInt() == 0) null else `in`.readInt()
        countryCode = `in`.readString()
        alpha2Code = `in`.readString()
        countryPrefix = `in`.readString()
        currency = `in`.readString()
        countryName = `in`.readString()
        frName = `in`.readString()
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            // Example: flag 1 and count 2 read two bundles in turn; count 0 gives an empty list
            // rather than null, matching a written empty list.
            val list = ArrayList<Bundle2>(size)
            for (i in 0 until size) {
                list.add(Bundle2.CREATOR.createFromParcel(`in`))
            }
            bundles = list
        } else {
            bundles = null
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(countryCode)
        out.writeString(alpha2Code)
        out.writeString(countryPrefix)
        out.writeString(currency)
        out.writeString(countryName)
        out.writeString(frName)
        // Copied to a local so the null check can smart-cast it, since bundles is a mutable
        // property and cannot be smart-cast directly.
        val list = bundles
        if (list == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (bundle in list) {
                bundle.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(`in`: Parcel): Country {
            return Country(`in`)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }
}
