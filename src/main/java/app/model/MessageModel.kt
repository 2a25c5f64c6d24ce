/*
 * Plain Gson mapping of one message's timestamp, text and id, where any field may stay null.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageModel {

    @Expose
    @SerializedName("timestamp")
    var timestamp: Long? = null

    @Expose
    @SerializedName("msg")
    var message: String? = null

    @Expose
    @SerializedName("id")
    var messageId: String? = null
}
