package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One call of call-list. type is "Inbound", "Outbound" or anything else for a missed call;
 * date is ISO-8601 UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); blockStatus 0 = the number is not blocked.
 */
class CallDetail(
    @SerializedName("number")
    @Expose
    val number: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("date")
    @Expose
    val date: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("block_status")
    @Expose
    val blockStatus: Int? = null
) {
    /** The call's direction under the name the history rows read it by. */
    val callType: String? get() = type
}
