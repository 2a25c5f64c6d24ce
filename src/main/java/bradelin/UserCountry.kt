/*
 * Holds one country with the user's bundles for it, filled by Gson from JSON and passed as a
 * Parcelable. Its parcel layout follows Country's: a flagged id, six Strings, then the list as a
 * presence flag, a count and each UserBundle written by its own writeToParcel. Reading goes
 * through the private Parcel constructor in the same order, with UserBundle.CREATOR rebuilding
 * each element.
 */
package bradelin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserCountry(
    id: Int? = null,
    countryCode: String? = null,
    alpha2Code: String? = null,
    countryPrefix: String? = null,
    currency: String? = null,
    countryName: String? = null,
    frName: String? = null,
    userBundles: ArrayList<UserBundle>? = null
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
    private var frName: String? = frName

    @Expose
    @SerializedName("user_bundles")
    var userBundles: ArrayList<UserBundle>? = userBundles
        private set

    private constructor(`in`: Parcel) : this() {
        id = if (`in`.readInt() == 0) null else `in`.readInt()
        countryCode = `in`.readString()
        alpha2Code = `in`.readString()
        countryPrefix = `in`.readString()
        currency = `in`.readString()
        countryName = `in`.readString()
        frName = `in`.readString()

        // A 0 flag restores null; otherwise the count sizes the ArrayList and exactly that many
        // UserBundle records are read, so the count must match what was written.
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            val list = ArrayList<UserBundle>(size)
            for (i in 0 until size) {
                list.add(UserBundle.CREATOR.createFromParcel(`in`))
            }
            userBundles = list
        } else {
            userBundles = null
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
        // The local copy lets the null check smart-cast the mutable property, and the size written
        // below comes from the same list the loop walks.
        val list = userBundles
        if (list == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(list.size)
            // Each element is written inline with no per-element null flag, matching the reader,
            // which calls createFromParcel for every position.
            for (userBundle in list) {
                userBundle.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class UserCountryCreator : Parcelable.Creator<UserCountry> {
        override fun createFromParcel(`in`: Parcel): UserCountry {
            return UserCountry(`in`)
        }

        override fun newArray(size: Int): Array<UserCountry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserCountry> = UserCountryCreator()
    }
}
