/*
 * Loads and lists the user's chat conversations over a shared socket. onCreateView inflates the
 * binding that onViewCreated then wires up. It attaches the click handler, gets the connection
 * from SocketManager and registers the "chat-list" listener, and only then emits the request, so
 * the listener is in place before the reply comes in. The listener moves to the UI thread before
 * showChats rebuilds the rows, and onDestroyView removes it again.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.UserProfileAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import app.blockednumbers.SearchContactFragment
import app.call.ClickHandler
import app.databinding.HomeBindingBase
import app.model.MessageModel
import app.navigation.FragmentNavigator
import app.socket.SocketManager
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Chat tab of a user without a virtual number: the conversations the chat server holds for the
 * user, one row per other party with the last message. Socket "chat-list": emit {"sid"}, answered
 * with [{"id", "msg", "timestamp"}]. A row opens ChatFragment; createText picks a contact to write to.
 */
class ChatsFragment : BaseFragment(), ClickHandler {

    private lateinit var binding: HomeBindingBase
    private var socketClient: Socket? = null
    private val chats = ArrayList<MessageModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setToolBar(false, showBottomNav = true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chats, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the binding's clicks to onHandleClick.
        binding.setHandler(this)
        binding.profilesList.layoutManager = LinearLayoutManager(requireContext())
        socketClient = SocketManager.connect()
        socketClient!!.on("chat-list") {
            // it[0] is the event's first argument. The getView() check drops a reply that lands
            // after the view is gone.
            activity?.runOnUiThread { if (getView() != null) showChats(it[0] as JSONArray) }
        }
        val obj = JSONObject()
        obj.put("sid", (activity as BaseActivity).userData.phone)
        socketClient!!.emit("chat-list", obj)
    }

    private fun showChats(list: JSONArray) {
        // Cleared first, so every reply replaces the rows instead of adding to them.
        chats.clear()
        for (i in 0 until list.length()) {
            chats.add(Gson().fromJson(list.getJSONObject(i).toString(), MessageModel::class.java))
        }
        binding.noDataText.visibility = if (chats.isEmpty()) View.VISIBLE else View.GONE
        binding.profilesList.adapter = UserProfileAdapter(activity as BaseActivity, chats, ArrayList())
    }

    override fun onHandleClick(view: View) {
        // Only createText opens a screen here; any other view sent to this handler is ignored.
        if (view.id == R.id.createText) {
            FragmentNavigator.openFragment(activity as BaseActivity, SearchContactFragment(), R.id.container, Bundle())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops replies from reaching this fragment after its view is
        // destroyed, and keeps a recreated view from registering a second one.
        socketClient?.off("chat-list")
    }
}
