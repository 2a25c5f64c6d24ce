/*
 * Holds one number record decoded by Gson from the JSON keys in the @SerializedName annotations,
 * and copies it through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * the private Parcel constructor reads them back in that same order and passes them by position to
 * the primary constructor. Each nullable Int gets a leading 0 or 1 flag, because Parcel has no
 * null form for a primitive int, while strings are written with writeString, which accepts null.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DidNumber(

    @SerializedName("didID")
    @Expose
    val didId: Int? = null,

    @SerializedName("did_number")
    @Expose
    val didNumber: String? = null,

    @SerializedName("city_id")
    @Expose
    private val cityId: Int? = null,

    @SerializedName("did_status")
    @Expose
    private val didStatus: String? = null,

    @SerializedName("assign_to")
    @Expose
    private val assignTo: String? = null,

    @SerializedName("assign_at")
    @Expose
    private val assignAt: String? = null,

    @SerializedName("created_at")
    @Expose
    private val createdAt: String? = null,

    @SerializedName("updated_at")
    @Expose
    private val updatedAt: String? = null,

    @SerializedName("deleted_at")
    @Expose
    private val deletedAt: String? = null

) : Parcelable {

    /**
     * Two presence flags guard didId and cityId. Reading one flag too few or too many would shift
     * every later string by one slot.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (didId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(didId)
        }
        out.writeString(didNumber)
        // If cityId is null, only 0 is written, so the next value in the Parcel is didStatus. If
        // cityId is 12, the values 1 and 12 come before it.
        if (cityId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(cityId)
        }
        out.writeString(didStatus)
        out.writeString(assignTo)
        out.writeString(assignAt)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(deletedAt)
    }

    class DidNumberCreator: Parcelable.Creator<DidNumber> {
        override fun createFromParcel(parcel: Parcel): DidNumber = DidNumber(parcel)
        override fun newArray(size: Int): Array<DidNumber?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DidNumber> = DidNumberCreator()
    }
}
