/*
 * Holds a three-string record from JSON, mapped by Gson through @SerializedName, and writes it to
 * and reads it from a Parcel in the order id, type, name. No presence flags are needed, since
 * writeString and readString carry null strings themselves.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DidState(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("type")
    @Expose
    private val type: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(name)
    }

    /**
     * Replaces the data-class default text and includes the private type. equals and hashCode
     * still come from all three constructor values.
     */
    override fun toString(): String {
        return "DidStatesModel(id=$id, type=$type, name=$name)"
    }

    class DidStateCreator: Parcelable.Creator<DidState> {
        override fun createFromParcel(parcel: Parcel): DidState = DidState(parcel)
        override fun newArray(size: Int): Array<DidState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DidState> = DidStateCreator()
    }
}
