package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of block-number-list: a number the user has blocked.
 */
class BlockedCall(
    @SerializedName("number")
    @Expose
    val number: String? = null
) {
    fun getPhoneNumber(): String? = number
}
