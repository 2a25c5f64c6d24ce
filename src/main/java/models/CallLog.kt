/*
 * Carries one call-log record between Gson, which fills each field from the JSON key in its
 * @SerializedName, and Android's Parcel, which moves the object between components. The Parcel
 * stores no field names, so writeToParcel and the private Parcel constructor must keep the same
 * field order. The constructor passes its reads by position to the primary constructor, so that
 * order must also match the parameter list. CREATOR hands the Parcel constructor to the framework.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CallLog(
    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("name")
    @Expose
    private val name: String? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("direction")
    @Expose
    val direction: String? = null,

    @SerializedName("created_at")
    @Expose
    private val createdAt: String? = null,

    @SerializedName("from")
    @Expose
    private val from: String? = null,

    @SerializedName("to")
    @Expose
    private val to: String? = null,

    @SerializedName("charge")
    @Expose
    private val charge: Float? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("caller_number")
    @Expose
    private val callerNumber: String? = null

) : Parcelable {

    /**
     * Nullable id and charge each carry a presence int first: 0 means null and nothing follows,
     * otherwise the value comes next. A new field has to be added here and in writeToParcel at the
     * same position.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For id = 7 this writes 1 then 7. A null id writes only 0, which the Parcel constructor reads
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(text)
        out.writeString(direction)
        out.writeString(createdAt)
        out.writeString(from)
        out.writeString(to)
        if (charge == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(charge)
        }
        out.writeString(type)
        out.writeString(callerNumber)
    }

    class CallLogCreator: Parcelable.Creator<CallLog> {
        /**
         * newArray only sizes an array of nulls; the framework fills it through createFromParcel.
         */
        override fun createFromParcel(parcel: Parcel): CallLog = CallLog(parcel)
        override fun newArray(size: Int): Array<CallLog?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallLog> = CallLogCreator()
    }
}
