/*
 * Holds the app version bounds and update link that Gson reads from JSON, and passes them between
 * Android components as a Parcelable. writeToParcel and AppVersionCreator must handle the three
 * strings in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppVersionModel(
    @SerializedName("minVersion")
    val minVersion: String,

    @SerializedName("MaxVersion")
    val maxVersion: String,
    @SerializedName("updateURL")
    val updateURL: String

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(minVersion)
        out.writeString(maxVersion)
        out.writeString(updateURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionModel> = AppVersionCreator()
    }


    class AppVersionCreator : Parcelable.Creator<AppVersionModel> {
        override fun createFromParcel(parcel: Parcel): AppVersionModel {
            // Reads in write order: min version, max version, then URL. The !! throws if a slot
            // holds null, which the non-null fields written by writeToParcel never produce.
            return AppVersionModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<AppVersionModel?> {
            return arrayOfNulls(size)
        }
    }
}
