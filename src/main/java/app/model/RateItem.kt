package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of rate-list for a destination: price per minute and per SMS, and whether the
 * destination is blocked (status 0 = not blocked).
 */
class RateItem(
    @SerializedName("call_rate")
    @Expose
    val callRate: String? = null,

    @SerializedName("sms_rate")
    @Expose
    val smsRate: String? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null
)
