/*
 * Describes one call recording entry that Gson maps from JSON and that is made Parcelable by hand.
 * writeToParcel and AudioModelCreator must walk the seven strings and then the isClick flag in the
 * same order, because swapping any two would hand values to the wrong fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AudioModel(
    @Expose
    @SerializedName("recording_file")
    var recordingFile: String? = null, @Expose @SerializedName("startdate") var startdate: String? = null,
    @Expose @SerializedName("direction") var direction: String? = null,
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("caller_id_number") var caller_id_number: String? = null,
    @Expose @SerializedName("billsec") var billsec: String? = null,
    @Expose @SerializedName("cdr_uuid") var cdrUuid: String? = null,
    var isClick: Boolean? = false,
) : Parcelable {
    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordingFile)
        out.writeString(startdate)
        out.writeString(direction)
        out.writeString(url)
        out.writeString(caller_id_number)
        out.writeString(billsec)
        out.writeString(cdrUuid)
        // presence flag, followed by the value only when present
        if (isClick == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isClick == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioModel> = AudioModelCreator()
    }

    class AudioModelCreator : Parcelable.Creator<AudioModel> {
        override fun createFromParcel(parcel: Parcel): AudioModel {
            val recordingFile = parcel.readString()
            val startDate = parcel.readString()
            val direction = parcel.readString()
            val url = parcel.readString()
            val callerIdNumber = parcel.readString()
            val billSec = parcel.readString()
            val cdrUuid = parcel.readString()
            val hasClickValue = parcel.readInt() != 0
            // Example: isClick = false writes 1 then 0 and reads back false, while null writes
            // only 0, so the second int is skipped and isClick comes back null.
            val isClick = if (hasClickValue) parcel.readInt() != 0 else null

            // Arguments are positional and must follow the constructor's order, not the local
            // names.
            return AudioModel(
                recordingFile, startDate, direction, url, callerIdNumber, billSec,
                cdrUuid, isClick
            )
        }

        override fun newArray(size: Int): Array<AudioModel?> = arrayOfNulls(size)
    }
}
