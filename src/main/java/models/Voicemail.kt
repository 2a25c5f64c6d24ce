/*
 * Holds a voicemail setting from JSON, mapped by Gson through @SerializedName, and passes it
 * through a Parcel. voicemailStatus is a nullable Int, so it gets a 0 or 1 flag before its value,
 * while type and url are plain strings. Being a data class, it compares by all three values.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Voicemail(
    @SerializedName("voicemail_status")
    @Expose
    val voicemailStatus: Int? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null
) : Parcelable {

    /**
     * For voicemailStatus = 1, the Parcel holds 1, 1, type, url: the first 1 is the presence flag
     * and the second is the value.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (voicemailStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(voicemailStatus)
        }
        out.writeString(type)
        out.writeString(url)
    }

    /**
     * Replaces the generated data-class text but lists the same three values.
     */
    override fun toString(): String {
        return "VoiceMailModel(voicemailStatus=$voicemailStatus, type=$type, url=$url)"
    }

    class VoicemailCreator: Parcelable.Creator<Voicemail> {
        override fun createFromParcel(parcel: Parcel): Voicemail = Voicemail(parcel)
        override fun newArray(size: Int): Array<Voicemail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voicemail> = VoicemailCreator()
    }
}
