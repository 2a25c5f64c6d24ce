package app.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Built only through the builders below, or by filling sid, msg and msg_type under the names given
 * in SerializedName.
 */
public class MessageInfo private constructor() {

    @Expose
    @SerializedName("sid")
    private var sid: String? = null

    @Expose
    @SerializedName("msg")
    private var message: String? = null

    @Expose
    @SerializedName("msg_type")
    private var messageType: Int? = null

    private var read: Boolean? = false

    /**
     * Stays 0 unless a builder sets it.
     */
    private var kind: Int = 0

    private var body: String? = null

    private var title: String? = null

    private var subtitle: String? = null

    private var action: String? = null

    private var actionUrl: String? = null

    public fun getKind(): Int {
        return kind
    }

    public fun getMessage(): String? {
        return message
    }

    public fun getMessageType(): Int? {
        return messageType
    }

    public fun getBody(): String? {
        return body
    }

    public fun getTitle(): String? {
        return title
    }

    public fun getSid(): String? {
        return sid
    }

    /**
     * Builds a [MessageInfo] with a title and a body.
     */
    public class SimpleBuilder(private val kind: Int) {

        private var title: String? = null

        private var body: String? = null

        /**
         * Each call makes a new instance from the current values. subtitle, action, actionUrl and
         * the SerializedName fields stay null.
         */
        public fun build(): MessageInfo {
            val info = MessageInfo()
            info.kind = kind
            info.title = title
            info.body = body
            return info
        }

        public fun body(body: String?): SimpleBuilder {
            this.body = body
            return this
        }

        public fun title(title: String?): SimpleBuilder {
            this.title = title
            return this
        }
    }

    /**
     * Builds a [MessageInfo] with a title, a subtitle, an action and an action url.
     */
    public class ActionBuilder(private val kind: Int) {

        private var title: String? = null

        private var subtitle: String? = null

        private var action: String? = null

        private var actionUrl: String? = null

        public fun actionUrl(actionUrl: String?): ActionBuilder {
            this.actionUrl = actionUrl
            return this
        }

        /**
         * body stays null here. The builder can be reused, and each build copies the values set so
         * far.
         */
        public fun build(): MessageInfo {
            val info = MessageInfo()
            info.kind = kind
            info.title = title
            info.subtitle = subtitle
            info.action = action
            info.actionUrl = actionUrl
            return info
        }

        public fun action(action: String?): ActionBuilder {
            this.action = action
            return this
        }

        public fun subtitle(subtitle: String?): ActionBuilder {
            this.subtitle = subtitle
            return this
        }

        public fun title(title: String?): ActionBuilder {
            this.title = title
            return this
        }
    }

    companion object
}
