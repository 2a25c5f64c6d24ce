/*
 * Holds one message record with its sender, receiver, delivery details, media and block state.
 * Gson fills it from the JSON keys in the @SerializedName annotations. writeToParcel flattens all
 * eighteen fields into an Android Parcel, and the private constructor rebuilds them by reading in
 * the same order. Every nullable Int (id, customerId, contactId, blockStatus) gets a leading 0 or
 * 1 flag, while the fourteen strings go through writeString. A field has to be added at the same
 * position in three places: the primary constructor, the Parcel constructor and writeToParcel.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message2(

    @SerializedName("id")
    @Expose
    private val id: Int? = null,

    @SerializedName("created_at")
    @Expose
    val createdAt: String? = null,

    @SerializedName("creation_date")
    @Expose
    private val creationDate: String? = null,

    @SerializedName("customerID")
    @Expose
    private val customerId: Int? = null,

    @SerializedName("name")
    @Expose
    private val name: String? = null,

    @SerializedName("contact_id")
    @Expose
    private val contactId: Int? = null,

    @SerializedName("from")
    @Expose
    private val from: String? = null,

    @SerializedName("to")
    @Expose
    private val to: String? = null,

    @SerializedName("direction")
    @Expose
    private val direction: String? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("messageId")
    @Expose
    private val messageId: String? = null,

    @SerializedName("status")
    @Expose
    private val status: String? = null,

    @SerializedName("response")
    @Expose
    private val response: String? = null,

    @SerializedName("delivery_status")
    @Expose
    private val deliveryStatus: String? = null,

    @SerializedName("media")
    @Expose
    private val media: String? = null,

    @SerializedName("media_type")
    @Expose
    private val mediaType: String? = null,

    @SerializedName("caller_number")
    @Expose
    val callerNumber: String? = null,

    @SerializedName("block_status")
    @Expose
    val blockStatus: Int? = null

) : Parcelable {

    // The Parcel reads go as follows: one flagged Int, two strings, two flagged Ints with a string
    // between them, eleven strings from from through callerNumber, and a last flagged Int for
    // blockStatus. Reading any flag out of order would shift every later value by one slot.
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    // With id = 5 and customerId null, the Parcel begins 1, 5, createdAt, creationDate, 0, name.
    // The lone 0 tells the reader to skip straight to name.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(createdAt)
        out.writeString(creationDate)
        if (customerId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(customerId)
        }
        out.writeString(name)
        if (contactId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(contactId)
        }
        out.writeString(from)
        out.writeString(to)
        out.writeString(direction)
        out.writeString(text)
        out.writeString(messageId)
        out.writeString(status)
        out.writeString(response)
        out.writeString(deliveryStatus)
        out.writeString(media)
        out.writeString(mediaType)
        out.writeString(callerNumber)
        // blockStatus is written last, so the Parcel constructor must read it after callerNumber.
        if (blockStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(blockStatus)
        }
    }

    // Its createFromParcel always builds the object with the private Parcel constructor.
    class MessageCreator: Parcelable.Creator<Message2> {
        override fun createFromParcel(parcel: Parcel): Message2 = Message2(parcel)
        override fun newArray(size: Int): Array<Message2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message2> = MessageCreator()
    }
}
