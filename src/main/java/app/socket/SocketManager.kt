package app.socket

import android.content.Context
import com.obvilor.R
import io.socket.client.IO
import io.socket.client.Socket

/**
 * The app's one Socket.IO connection (chat and presence), shared by MainActivity and ChatFragment.
 * The server is a setting: R.string.socket_url; tests point it at their stub server with setUrl.
 */
object SocketManager {
    private var urlOverride: String? = null
    private var url: String? = null
    private var socket: Socket? = null

    /** Replaces the socket_url setting (null goes back to the resource); drops the current socket. */
    @JvmStatic
    fun setUrl(value: String?) {
        urlOverride = value
        socket?.disconnect()
        socket = null
    }

    fun init(context: Context) {
        url = context.getString(R.string.socket_url)
    }

    /** The shared socket, made on first use (not yet connected). */
    fun createSocket(): Socket {
        return socket ?: IO.socket(urlOverride ?: url!!).also { socket = it }
    }

    fun start() {
        socket?.takeIf { !it.connected() }?.connect()
    }

    fun connect(): Socket = createSocket().also { start() }
}
