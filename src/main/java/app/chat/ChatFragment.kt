/*
 * Runs a one-to-one chat screen over a shared socket.io connection. It requests history with
 * "chat-history", listens for "chat" and "chat-history" events, and sends text, location and media
 * messages. Every request carries the session id as "sid" and a one-element receiver array as
 * "rid". Media files are first uploaded by a multipart request, and onResponse then emits the
 * returned URL as a chat message whose type depends on the URL. Voice notes are recorded through
 * the record view and played back with one MediaPlayer shared by all list items. The more menu
 * deletes the conversation or places a call, which picks a SIP call or a dialer intent from
 * network status and AppConfig. onCreate must read the arguments and onCreateView must bind the
 * layout before initViews runs.
 */
package app.chat

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BaseFragment
import app.base.OnUriSelectedListener
import app.blockednumbers.SearchContactFragment
import app.call.AppConfig
import app.call.CallHelper
import app.call.ClickHandler
import app.call.LocationHelper
import app.call.TimeFormatter
import app.chat2.ChatAdapter
import app.databinding.AbstractChatBinding
import app.model.UserDetail
import app.model.message.MessageInfo
import app.network.MultipartRequestBuilder
import app.socket.SocketManager
import app.utils.AudioRecorder
import app.util.ImageLoader
import app.navigation.navigate
import com.devlomi.record_view.OnRecordListener
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import io.socket.client.Socket
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

// The chat server knows a user by the phone MainActivity sends in the socket "con" event.
private val UserDetail.sessionId get() = phone

/**
 * Lint's warning is silenced because refreshAdapter redraws the whole list with
 * notifyDataSetChanged. The fragment is both the data-binding click handler (onHandleClick) and
 * the item listener that ChatAdapter calls (onItemClick).
 */
@SuppressLint("NotifyDataSetChanged")
class ChatFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener  {

    /**
     * Assigned in onCreateView. That method checks isInitialized to tell a first inflation from a
     * later one.
     */
    private lateinit var binding: AbstractChatBinding
    /**
     * A null adapter means the list must be rebuilt. The history handler and conversation delete
     * clear it, so the next refreshAdapter creates a fresh ChatAdapter.
     */
    private var adapter: ChatAdapter? = null
    /**
     * Set by SocketManager.connect() in initViews. Every emitter dereferences it with !!, so none
     * may run before initViews.
     */
    private var socketClient: Socket? = null
    private var pickedFile: File? = null
    /**
     * Holds the URL from the last successful media upload, before it is sent as a message.
     */
    private var uploadedUrl: String? = null

    /**
     * The "mobile_number" argument. It is the only entry of jArray, the title when no name was
     * passed, and the number that makeCall dials.
     */
    private var number: String? = null
    /**
     * Counts how many times fetchLocation has re-entered after a null last location. A locationIV
     * tap resets it to 0.
     */
    private var retry: Int = 0
    private var gpsDialog: AlertDialog? = null
    private var locationHelper: LocationHelper? = null
    private var token: String? = null
    private var textView: AppCompatTextView? = null
    private var imageView: AppCompatImageView? = null
    private var audioURL: String? = null
    private var seekBar: SeekBar? = null
    /**
     * At most one player exists at a time, and null means none. playerURL records which URL it was
     * built for, so playRecording can resume it or replace it.
     */
    var player: MediaPlayer? = null
    private var playerURL: String? = null
    private var msgFrom: Int? = null
    private var msgSource: Int? = null
    /**
     * This is a field and not a local, so its value stays from one chat event to the next.
     */
    private var msgText: String? = null
    private var uname: String? = null
    private var receiverId: String? = null
    private var userimageURL: String? = null
    /**
     * True while the attachment panel is open. The input's left drawable toggles it, and recording
     * start resets it to false.
     */
    private var isCalling: Boolean = false
    /**
     * Nullable, so it is always compared with == true.
     */
    private var isPlaying: Boolean? = false
    /**
     * lat, lang and add hold the last location, as strings. A fetched fix and an incoming location
     * event both overwrite them.
     */
    private var lat: String = ""
    private var lang: String = ""
    private var add: String = ""

    /**
     * The same list instance is handed to ChatAdapter. The fragment mutates it and then notifies
     * the adapter, never swapping the list.
     */
    private val chatModels = ArrayList<MessageInfo>()
    private var jDetails = JSONObject()
    /**
     * Re-created on every send, so no key from an earlier payload stays behind.
     */
    private var locationData = JSONObject()
    /**
     * Built in initViews as a one-element array holding number, and sent as "rid" in every
     * request.
     */
    private var jArray = JSONArray()
    private val callHelper: CallHelper = CallHelper()

    /**
     * The permission asked for before the more menu places a call.
     */
    private var permissions = arrayOf(RECORD_AUDIO)

    /**
     * Created in setupRecordButton. The record listener starts it, and stopRecorder stops it.
     */
    var audioRecorder: AudioRecorder? = null

    /**
     * The Boolean result of requestPermissions gates the body. The callback calls fetchLocation
     * again once it receives true. With GPS on, a null last location re-enters right away, up to
     * five times. With retry at 0, calls run with retry 0 to 5, and the sixth null result shows a
     * snackbar.
     */
    private fun fetchLocation(){
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When this returns false, nothing else runs now, and the callback alone decides whether
        // the method runs again.
        if ((activity as BaseActivity?)!!.requestPermissions(arrayOf(ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION)){
                if(it){
                    fetchLocation()
                }
            })
        {   if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
           // The helper's last known fix is read, not a fresh one, so it may be null on a device
           // that has had no recent fix.
           val location = locationHelper!!.getLastLocation((activity as BaseActivity?)!!)
            if (location != null)
            {
                lat = location.latitude.toString()
                lang = location.longitude.toString()
                // The coordinates go through strings and back to Double for the geocoder. The same
                // strings are sent as-is in the socket payload.
                add = locationHelper!!.getAddress(lat.toDouble(), lang.toDouble())!!
                showSnackbar(add)
                sendLocation(lat,lang,add)
            } else {
                // Each retry is a direct recursive call with no delay between attempts.
                if (retry < 5) {
                    retry += 1
                    fetchLocation()
                } else {
                    val nullLocation = getString(R.string.not_able_to_get_latlong)
                    showSnackbar(nullLocation)
                }
            }
        }else {
            // With GPS disabled, the user is asked to open location settings instead.
            showGpsDialog(activity)
        }
        }
    }

    var recordFile: File? = null

    /**
     * isForDestroy is true on cancel or a too-short recording, so the file is deleted. It is false
     * on finish, where the file is kept for upload.
     */
    private fun stopRecorder(isForDestroy:Boolean) {
        audioRecorder!!.stop()
        if (recordFile != null && isForDestroy) recordFile?.delete()
    }

    private fun scrollToBottom() {
        // Scrolls to the last position of the adapter's current item count.
        binding.chatList.scrollToPosition(adapter!!.itemCount - 1)
    }

    /**
     * When the socket is not connected, nothing is sent or queued. The reply comes back through
     * the "chat-history" listener.
     */
    private fun sendChatHistoryRequest() {
        if (!socketClient!!.connected()) return
            val obj = JSONObject()
            // The sid is the user's phone, through the sessionId extension at the top of the file.
            obj.put("sid", (activity as BaseActivity?)!!.userData.sessionId)
            obj.put("rid", jArray)
            socketClient!!.emit("chat-history", obj)
    }

    /**
     * Sends a location as msg_type 4. The receiver reads the "lat", "lang" and "address" keys in
     * subscribeChat.
     */
    private  fun sendLocation(lat:String, lang:String, add:String){
        if (!socketClient!!.connected()) return
        locationData = JSONObject()
        locationData.put("sid", (activity as BaseActivity?)!!.userData.sessionId)
        locationData.put("rid", jArray)
        locationData.put("msg_type", 4)
        locationData.put("lat", lat)
        locationData.put("lang", lang)
        locationData.put("address", add)
        // The text input is cleared even though a location, not text, is being sent.
        binding.messageInput.setText("")
        socketClient!!.emit("chat", locationData)
    }

    /**
     * Only the delete request is sent here. showMoreMenu clears the local list itself.
     */
    private fun deleteChatList() {
        if (!socketClient!!.connected()) return
        val obj = JSONObject()
        obj.put("sid", (activity as BaseActivity?)!!.userData.sessionId)
        obj.put("rid", jArray)
        socketClient!!.emit("chat-list-delete", obj)
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView with this fragment as
     * item listener. Later calls only redraw the shared list.
     */
    private fun refreshAdapter() {
        if (adapter == null) {
            adapter = ChatAdapter((activity as BaseActivity?)!!,chatModels)
            binding.chatList.adapter = adapter
            adapter!!.setOnItemClickListener(this)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Message types used in this file are 0 for text, 3 for jpg, 4 for location, 5 for 3gp and 6
     * for other uploads. Nothing is added to chatModels here; the local list grows only when a
     * "chat" event arrives.
     */
    private fun sendMessage(msg_type: Int, msg: String) {
        if (!socketClient!!.connected()) return
        locationData = JSONObject()
        locationData.put("sid", (activity as BaseActivity?)!!.userData.sessionId)
        locationData.put("rid", jArray)
        locationData.put("msg", msg)
        // The "token" argument from onCreate rides along with every message, but not with location
        // or history requests.
        locationData.put("token", token)
        locationData.put("msg_type", msg_type)
        binding.messageInput.setText("")

        socketClient!!.emit("chat", locationData)
    }

    /**
     * Socket callbacks run off the main thread, so the list work is posted to the UI thread. Each
     * history reply replaces the whole list.
     */
    private fun subscribeChatHistory() {
        socketClient!!.on("chat-history"){
            activity!!.runOnUiThread {
                val jsonarray = it[0] as JSONArray
                // Dropping the adapter makes the first refreshAdapter in the loop build a new
                // ChatAdapter. Later iterations only notify. With three items, iteration one
                // creates the adapter and iterations two and three call notifyDataSetChanged. An
                // empty array leaves the field null.
                adapter = null
                chatModels.clear()
                for (i in 0 until jsonarray.length()) {
                    // Each element is re-serialized to a string so Gson can map it onto
                    // MessageInfo.
                    val chatModel = Gson().fromJson(jsonarray.getJSONObject(i).toString(), MessageInfo::class.java)
                    chatModels.add(chatModel)
                    if (chatModels.size > 0) {
                        refreshAdapter()
                        scrollToBottom()
                    }
                }
            }
        }
    }

    /**
     * Incoming messages are appended one at a time. The list is made visible and the empty-state
     * text hidden on every event.
     */
    private fun subscribeChat() {
        socketClient!!.on("chat"){
            activity!!.runOnUiThread {
                binding!!.chatList.visibility = View.VISIBLE
                binding!!.noDataText.visibility = View.GONE
                val receiverMsg = it[0] as JSONObject
                if(receiverMsg.has("msg")) {
                    msgText = receiverMsg.getString("msg")
                }
                // The sender's sid becomes the title shown for the message.
                val username = receiverMsg.getString("sid")
                val msgType = receiverMsg.getInt("msg_type")
                // Location fields are taken only when both coordinates are present. Otherwise the
                // last stored values stay.
                if(receiverMsg.has("lat") && receiverMsg.has("lang")) {
                    lat = receiverMsg.getString("lat")
                    lang =  receiverMsg.getString("lang")
                    add =  receiverMsg.getString("address")
                }
                // Type 4 is built as a location item. Every other type is built as a text item
                // from msgText, and is skipped when no "msg" has ever been seen.
                if (msgType ==4) {
                    addLocationMessage(username,lat,lang,add,msgType)
                } else {
                    val text = msgText
                    if (text != null) {
                        addTextMessage(username,text,msgType)
                    }
                }
            }
        }
    }


    /**
     * The msgFrom parameter receives the event's msg_type, which SimpleBuilder takes as its
     * argument.
     */
    private fun addTextMessage(username: String, msgText: String, msgFrom: Int) {
        val messageInfo= MessageInfo.SimpleBuilder(msgFrom)
            .title(username)
            .body(msgText)
            .build()

        chatModels.add(messageInfo)
        // With history loaded, the item is inserted at the end; for example, four old items plus
        // this one inserts at index 4. When this is the first item, refreshAdapter runs instead so
        // an adapter exists.
        if(chatModels.size > 1) {
            adapter!!.notifyItemInserted(chatModels.size - 1)
            scrollToBottom()
        }else {
            // This path does not scroll, since a single item is already in view.
            refreshAdapter()
        }
    }

    /**
     * The fields are mapped as title = sender, subtitle = address, actionUrl = "geo:lat,lang". The
     * adapter has to read them the same way.
     */
    private fun addLocationMessage(username: String, lat: String,lang:String, add: String,msgType:Int) {
        val messageInfo= MessageInfo.ActionBuilder(msgType)
            .title(username)
            .subtitle(add)
            .actionUrl("geo:$lat,$lang")
            .build()

        chatModels.add(messageInfo)
        // Unlike text messages, this checks the adapter itself, so a location arriving after the
        // list was cleared still gets an adapter.
        if (adapter == null) refreshAdapter() else adapter!!.notifyItemInserted(chatModels.size - 1)
        scrollToBottom()

    }

    /**
     * Sets up the socket, history and listeners, then the input and recorder views. The adapter is
     * the empty shared list until history arrives.
     */
    private fun initViews() {


        (activity as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        locationHelper = LocationHelper.getInstance((activity as BaseActivity?)!!)
        socketClient = SocketManager.connect()

        // jArray must exist before the history request, because that request sends it as "rid".
        jArray = JSONArray().put(number)
        sendChatHistoryRequest()
        subscribeChatHistory();
        subscribeChat();
        // Binds this fragment as the layout's click handler, which routes view clicks to
        // onHandleClick.
        binding!!.setHandler(this)

        // Attaches an adapter over the still-empty list, so the RecyclerView has one before any
        // event.
        refreshAdapter()

        setupMessageInput()
        setupRecordButton()
    }

    private fun showMoreMenu() {
        // The theme wrapper applies PopupMenuStyle to the popup only.
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenuStyle)
        val popup = PopupMenu(wrapper, binding!!.attachAudioButton)
        popup.menuInflater.inflate(R.menu.chat_options_menu, popup.menu)
        // The menu resource has a block entry that this screen hides.
        popup.menu.findItem(R.id.blockContact).isVisible = false
        // Returning true marks every click as handled.
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->

            when (menuItem.itemId) {
                R.id.call -> {
                    // The call proceeds only when requestPermissions reports the permission as
                    // already granted.
                    if ((activity as BaseActivity?)!!.requestPermissions(permissions)) {
                        makeCall()

                    }
                }

                R.id.deleteConversation -> {
                    // Deletion is offered only when messages are loaded. The server is told to
                    // delete, history is requested again, and the local list is cleared and
                    // hidden.
                    if (chatModels.size > 0) {
                        deleteChatList()
                        sendChatHistoryRequest()
                        adapter = null
                        chatModels.clear()
                        binding!!.chatList.visibility = View.GONE
                        binding!!.noDataText.visibility = View.VISIBLE
                    } else {
                        val toast = getString(R.string.select_chat_first)
                        showSnackbar(toast)
                    }
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Stores "wifi"/"call" as the call-through choice, then normalizes the number and picks a path
     * from network status and AppConfig values.
     */
    private fun makeCall() {
        callHelper.saveCallThrough((activity as BaseActivity?)!!, "wifi", "call")
        var number = this.number!!
        // A blank or whitespace-only number stops here with a toast.
        if (number.trim { it <= ' ' }.isEmpty()) {
            (activity as BaseActivity?)!!.showCustomToast(getString(R.string.select_number))
            return
        }
        if (number.isNotEmpty()) {
            // Only numbers of at most 10 characters lose a trunk prefix. Examples: "0044123"
            // becomes "44123", "0123456789" becomes "123456789", and "00" has length 2 so it
            // becomes "0". An 11-character number is left as is.
            if (number.length <= 10) {
                if (number.startsWith("00") || number.startsWith("0")) {
                    if (number.length > 2 && number.startsWith("00")) {
                        number = number.substring(2)
                    } else {
                        number = number.substring(1)
                    }
                }
            }
        }

        // There are two paths: one with a network and one without it. Each is decided by the
        // AppConfig localAccess and callThrough strings.
        if (callHelper.updateNetworkStatus(activity as BaseActivity?)) {
            // The stored settings are reloaded into AppConfig before localAccess and callThrough
            // are compared below.
            callHelper.restoreCallThroughAccess((activity as BaseActivity?)!!)
            callHelper.restoreCallThroughSettings((activity as BaseActivity?)!!)
            callHelper.getNetworkInfo((activity as BaseActivity?)!!)
            // Wi-Fi calling goes through MainActivity.makeCall, using the contact name when one
            // was passed and an empty string otherwise.
            if (AppConfig.localAccess == "call" && AppConfig.callThrough ==  "wifi") {
                if (callHelper.updateNetworkStatus(activity as BaseActivity?)) {
                    MainActivity.getSipAccount()!!
                    if(uname != null) {
                        (activity as MainActivity).makeCall(activity as BaseActivity?, number, uname!!, "")
                    }else {
                        (activity as MainActivity).makeCall(activity as BaseActivity?, number, "", "")
                    }
                }
            } else if (AppConfig.localAccess == "call" && AppConfig.callThrough == "") {
                // The dial path needs an access country, checked first, and then a non-empty
                // access number.
                if (!callHelper.hasAccessCountry((activity as BaseActivity?)!!)) {
                    (activity as BaseActivity?)!!.showCustomToast(getString(R.string.poor_internet_connection))
                }  else if (AppConfig.accessNum.isNotEmpty()) {
                    // The dial string is built as accessNum, then ",011", then the sanitized
                    // number, in that order.
                    val getNormalizedNumber: String =
                        AppConfig.accessNum + ",011" + callHelper.sanitizeNumber(number)
                    Log.e(
                        "number",
                        "getNormalizedNumber>>" + getNormalizedNumber + "??" + "011" + callHelper.sanitizeNumber(
                            number
                        )
                    )
                    // ACTION_DIAL opens the dialer pre-filled and leaves placing the call to the
                    // user.
                    val phoneIntent: Intent = Intent(Intent.ACTION_DIAL)
                    phoneIntent.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                    phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireActivity().startActivity(phoneIntent)
                } else if (AppConfig.accessNum.isEmpty()) {
                    (activity as BaseActivity?)!!.showCustomToast(getString(R.string.select_local_address))
                }
            } else if (AppConfig.localAccess == "" && AppConfig.callThrough == "wifi") {
                // Unlike the first branch, this one places the SIP call without a second network
                // check.
                if(uname != null) {
                    (activity as MainActivity).makeCall(activity as BaseActivity?, number, uname!!, "")
                }else {
                    (activity as MainActivity).makeCall(activity as BaseActivity?, number, "", "")
                }
            } else {
                (activity as BaseActivity?)!!.showCustomToast(getString(R.string.change_call_settings))
            }
        } else {
            // With no network, only localAccess decides: "call" tries the dialer path, and
            // anything else shows the no-internet dialog.
            callHelper.restoreCallThroughAccess((activity as BaseActivity?)!!)
            callHelper.restoreCallThroughSettings((activity as BaseActivity?)!!)
            callHelper.getNetworkInfo((activity as BaseActivity?)!!)
            // Values read here serve only the log line below.
            val k = AppConfig.callThrough
            val d = callHelper.getNetworkInfo((activity as BaseActivity?)!!)
            Log.e(
                "check>>d",
                "check>>data>>$k>>$d<<" + callHelper.hasAccessCountry(
                    (activity as BaseActivity?)!!
                ) + ">" + AppConfig.accessNum
            )

            if (AppConfig.localAccess == "call") {
                if (!callHelper.hasAccessCountry((activity as BaseActivity?)!!)) {
                    (activity as BaseActivity?)!!.showCustomToast(getString(R.string.not_connected_to_internet))
                } else if (AppConfig.accessNum.isNotEmpty()) {
                    val getNormalizedNumber: String =
                        AppConfig.accessNum + ",011" + callHelper.sanitizeNumber(number)
                    Log.e(
                        "number",
                        "getNormalizedNumber>>" + getNormalizedNumber + "??" + "011" + callHelper.sanitizeNumber(
                            number
                        )
                    )

                    val phoneIntent: Intent = Intent(Intent.ACTION_DIAL)
                    phoneIntent.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                    phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireActivity().startActivity(phoneIntent)
                } else if (AppConfig.accessNum.isEmpty()) {
                    (activity as BaseActivity?)!!.showCustomToast(getString(R.string.select_local_address))
                }
            } else {
                callHelper.showNoInternetDialog(activity as BaseActivity?)
            }
        }
    }

    /**
     * Starts a loop that updates the tapped item's time text and seek bar every 1000 ms. The loop
     * ends when reading the position throws, as it does once player is null or released. The catch
     * then sets the bar to 0 and does not post again.
     */
    private fun startProgressUpdates() {
        if (seekBar != null) {
            seekBar!!.max = player!!.duration
        }
        // The no-argument Handler binds to the looper of the calling thread.
        val mHandler = Handler()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    val mCurrentPosition: Int = player!!.getCurrentPosition()
                    textView?.setText(formatDuration(mCurrentPosition))
                    if (player != null) {
                        if (seekBar != null) {
                            seekBar!!.progress = player!!.getCurrentPosition()
                        }
                    } else seekBar!!.progress = 0
                    // Pausing keeps the loop running with a frozen position, so updates carry on
                    // when start() resumes playback.
                    mHandler.postDelayed(this, 1000)
                } catch (e: Exception) {
                    if (seekBar != null) {
                        seekBar!!.progress = 0
                    }
                }
            }
        }, 0)
    }

    /**
     * Item data is positional: [0] sender, [1] source, and for source 5, [2] seek bar, [3] audio
     * URL, [4] play icon and [5] time text. Other sources only store the first two values.
     */
    override fun onItemClick(vararg itemData: Any?) {
        msgFrom = itemData[0] as Int
        msgSource = itemData[1] as Int
        if(msgSource == 5)
        {
            seekBar =  itemData[2] as SeekBar
            audioURL = itemData[3] as String
            imageView = itemData[4] as AppCompatImageView
            textView = itemData[5] as AppCompatTextView
            Log.e("recordUrl",audioURL!!)
            // While something plays, a tap pauses it. Otherwise the tap starts or resumes playback
            // of the tapped URL.
            if (isPlaying == true) {
                if (player != null) {
                    player!!.pause()
                    isPlaying = false
                    imageView!!.setImageResource(R.drawable.ic_chat_play)
                }else{
                    isPlaying = false
                    imageView!!.setImageResource(R.drawable.ic_chat_play)
                }
            } else {
                playRecording(audioURL!!)
            }
        }

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, padding minutes and seconds to two
     * digits and showing hours only when non-zero. For 3,725,000 ms the result is "1:02:05"; for
     * 65,000 ms it is "01:05".
     */
    private fun formatDuration(durationInMilliSec: Int): String {
        val hours = (durationInMilliSec / (1000 * 60 * 60)).toLong()
        val minutes = (durationInMilliSec % (1000 * 60 * 60)).toLong() / (1000 * 60)
        val seconds = (durationInMilliSec % (1000 * 60 * 60)).toLong() % (1000 * 60) / 1000
        var sHours: String
        sHours = if (hours > 0) "$hours:" else ""
        var sMinutes: String
        sMinutes = if (minutes < 10) "0$minutes" else "" + minutes
        var sSeconds: String
        sSeconds = if (seconds < 10) "0$seconds" else "" + seconds
        return "$sHours$sMinutes:$sSeconds"
    }

    /**
     * initViews runs here because it needs the view binding from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // A Uri handed to this listener is copied to a File and uploaded through the same upload
        // path as recordings.
        setOnUriSelectedListener(OnUriSelectedListener { uri ->
            pickedFile = if (uri != null) ImageLoader.uriToFile(uri, requireContext()) else null
            pickedFile?.let { uploadAudio(it) }
            // The file is uploaded before this reset, so the reset only keeps the field from
            // holding a stale value.
            pickedFile = null
        })
    }

    private fun playRecording(audioURL: String) {
        // A non-null player here is a paused one. It resumes when it holds the passed URL, and is
        // released for a new player otherwise.
        if (player != null && audioURL != playerURL) {
            player!!.release()
            player = null
        }
        // Builds a new player for the URL. prepare() is synchronous, and on failure the player is
        // released and cleared, leaving isPlaying false.
        if (player == null) {
            player = MediaPlayer()
            playerURL = audioURL
            // The stream type is set before the data source and prepare, as MediaPlayer requires.
            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                player!!.setDataSource(audioURL)
                player!!.prepare()
            }catch (e:Exception){
                e.printStackTrace()
                player!!.release()
                player = null
                return
            }
            player!!.setOnPreparedListener { mp ->
                player!!.start()
                if (seekBar != null) {
                    seekBar!!.max = player!!.duration
                }
                imageView!!.setImageResource(R.drawable.ic_pause)
                isPlaying = true
                startProgressUpdates()
                // On completion, stopPlaying releases the player, and the progress loop then ends
                // on its next tick.
                player!!.setOnCompletionListener { mp ->
                    stopPlaying()
                }
            }
        } else {
            // Resuming the paused player does not start a second progress loop, because the first
            // one is still running.
            player!!.start()
            imageView!!.setImageResource(R.drawable.ic_pause)
            isPlaying = true
        }
    }

    /**
     * Releases and clears the player and resets the icon and time text. The seek bar is reset by
     * the progress loop's catch, not here.
     */
    private fun stopPlaying() {
        player!!.stop()
        player!!.release()
        player = null
        imageView!!.setImageResource(R.drawable.ic_chat_play)
        isPlaying = false
        textView!!.setText("00:00")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // On a later inflation, the fragment's previous view is detached from the old root's
        // parent before a new binding replaces it.
        if (this::binding.isInitialized) {
            (binding.root.parent as ViewGroup?)?.removeView(view)
        }
        val activity = activity as MainActivity
        activity.setToolBar(false)
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_chats, container, false)
        return binding.root
    }

    /**
     * Reads the "name", "id", "mobile_number", "token" and "photo" arguments. Any missing argument
     * leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            uname = requireArguments().getString("name")
            receiverId = requireArguments().getString("id")
            number = requireArguments().getString("mobile_number")
            token = requireArguments().getString("token")
            userimageURL = requireArguments().getString("photo")

        }
    }

    /**
     * Wires the hold-to-record button to the record view. Each gesture ends in exactly one of
     * onFinish, onLessThanSecond or onCancel, and only onFinish keeps and uploads the file.
     */
    private fun setupRecordButton() {
         audioRecorder = AudioRecorder()

        binding!!.recordButton.setRecordView(binding!!.recordView);
        // With sub-second recordings disallowed, a short press ends in onLessThanSecond and its
        // file is deleted.
        binding!!.recordView.setLessThanSecondAllowed(false)

        binding!!.recordView.setCancelBounds(8F)
        binding!!.recordView.setSmallMicColor(Color.BLACK)
        binding!!.recordView.setCounterTimeColor(Color.BLACK);
        binding!!.recordView.setSlideToCancelTextColor(Color.GRAY);
        binding!!.recordView.setSlideToCancelArrowColor(Color.GRAY);
        binding!!.recordView.setLessThanSecondAllowed(false);

        binding!!.recordView.setSlideToCancelText(getString(R.string.slide_to_cancel));

        binding!!.recordView.setSlideMarginRight(180);

        binding!!.recordView.setCustomSounds(R.raw.record_start, R.raw.record_finished, 0);
        // Listener callbacks swap the text input for the recording layout while recording, and
        // swap it back when recording ends.
        binding!!.recordView.setOnRecordListener(object : OnRecordListener {
            override fun onFinish(recordTime: Long, limitReached: Boolean) {
                binding!!.messageInput.visibility = View.VISIBLE
                binding!!.recordLayout.visibility = View.GONE
                // The file is kept (false) so it can be uploaded below.
                stopRecorder(false)
                val s = TimeFormatter.format(recordTime);
                binding!!.recordButton.visibility =View.VISIBLE
                if (recordFile != null) {
                    // A new File over the same path becomes the upload source.
                    pickedFile = File(recordFile!!.path)
                    uploadAudio(pickedFile!!)
                }
                pickedFile = null

                Log.d("RecordView", "onFinish Limit Reached? $limitReached")
                Log.d("RecordTime", s)
            }

            override fun onLessThanSecond() {
                binding!!.messageInput.visibility = View.VISIBLE
                binding!!.recordButton.visibility = View.VISIBLE
                binding!!.recordLayout.visibility = View.GONE
                // A recording under one second is stopped and its file deleted.
                stopRecorder(true)
                Log.d("RecordView", "onLessThanSecond")
            }

            override fun onStart() {
                // Starting a recording closes the attachment panel and resets its toggle.
                binding!!.attachLayout.visibility = View.GONE
                binding!!.messageInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chat_add,0,0,0)
                isCalling = false
                // A random UUID name gives every recording its own .3gp file in app-private
                // storage.
                recordFile = File(requireActivity().filesDir, UUID.randomUUID().toString() + ".3gp")
                try {
                    binding!!.messageInput.visibility = View.GONE
                    binding!!.recordLayout.visibility = View.VISIBLE
                    // A playing voice note is released first, and its item is reset to the play
                    // icon and "00:00".
                    if (player != null) {
                        player!!.release()
                        player = null
                        isPlaying = false
                        imageView!!.setImageResource(R.drawable.ic_chat_play)
                        textView!!.setText("00:00")
                    }
                    audioRecorder!!.start(recordFile!!.path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // When the recorder fails to start, the file is removed and the field cleared,
                    // so onFinish has nothing to upload.
                    recordFile?.delete()
                    recordFile = null
                }
            }

            override fun onCancel() {
                binding!!.messageInput.visibility = View.VISIBLE
                binding!!.recordButton.visibility = View.VISIBLE
                binding!!.recordLayout.visibility = View.GONE
                // Cancelling by sliding discards the recording the same way as a too-short press.
                stopRecorder(true)
                Log.d("RecordView", "onCancel")
            }
        })

        binding!!.recordView.setOnBasketAnimationEndListener { Log.d("RecordView", "Basket Animation Finished") }

        // The record view asks this handler for permission before it starts recording.
        binding!!.recordView.setRecordPermissionHandler {
            return@setRecordPermissionHandler checkRecordPermission()
        }

    }


    private fun checkRecordPermission(): Boolean {

        // Below API 23, permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val permission = ContextCompat.checkSelfPermission((activity as BaseActivity?)!!, RECORD_AUDIO)
        // When the permission is missing, it is requested and false is returned at once. The
        // user's answer is not awaited, so they must press again after granting.
        if (permission != PackageManager.PERMISSION_GRANTED) {
        // Permission is not granted
            ActivityCompat.requestPermissions(
                (activity as BaseActivity?)!!,
                arrayOf(RECORD_AUDIO),
                0
            )
            return false
        }
        return true
    }

    /**
     * Sends any file as the "media" part. The reply comes back to this fragment's onResponse under
     * the "media-upload" key.
     */
    private fun uploadAudio(file: File) {

        val part = MultipartRequestBuilder()
        part.add("media",file)
        requestManager!!.enqueue(
            apiService!!.uploadMedia(
                part.build()
            ), this@ChatFragment
        )
    }

    private fun setupMessageInput() {
        // The header shows the contact name when one was passed, and the number otherwise.
        if(uname != null) {
            binding.titleLabel.text = uname
        }else {
            binding.titleLabel.text = number
        }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Non-empty text shows the send button in place of the record button. INVISIBLE keeps
            // both buttons' space in the layout.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()) {
                    binding.sendButton.visibility = View.VISIBLE
                    binding.recordButton.visibility = View.INVISIBLE
                }else {
                    binding.sendButton.visibility = View.INVISIBLE
                    binding.recordButton.visibility = View.VISIBLE

                }
            }
        })

        // A tap on the left drawable of the input toggles the attachment panel
        binding.messageInput.setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Only the finger-up of a touch is checked.
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.rawX
                    // A release at or left of the left padding, which includes the left drawable,
                    // counts as a tap on the drawable.
                    if (x <= (binding.messageInput.totalPaddingLeft)) {
                        // Opening the panel hides the keyboard and shows a cross icon. Tapping
                        // again closes the panel and restores the add icon.
                        if(!(isCalling)) {
                            binding!!.attachLayout.visibility = View.VISIBLE
                            (activity as BaseActivity?)!!.hideKeyboardIfFocused()
                            binding.messageInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chat_cross,0,0,0)
                            isCalling = true
                        }
                        else{
                            binding!!.attachLayout.visibility = View.GONE
                            binding.messageInput.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chat_add,0,0,0)
                            isCalling = false
                        }
                        // Returning true consumes the tap so the text field does not react to it.
                        // Other touches return false and keep normal editing.
                        return true
                    }
                }
                return false
            }
        })

    }

    /**
     * Handles server replies. The "media-upload" reply turns the uploaded URL into a chat message.
     */
    override fun onResponse(requestCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onResponse(requestCode, responseMessage, responseUrl, response)

        try {

            // A null or non-JSON response throws here and is caught by the outer catch, which shows
            // the response message.
            val object1 = JSONObject(response!!)
            when (responseUrl) {

                "media-upload" -> {
                    try {
                        // A 200 code with success true sends the URL as a message. Any other
                        // outcome shows the server's "message" text.
                        if (requestCode == 200) {
                            val obj = JSONObject(response.toString())
                            if (obj.getBoolean("success")) {
                                val data = obj.getString("data")
                                uploadedUrl = data
                                Log.e("myFileUrl", "" + uploadedUrl)

                                // The message type comes from the URL text, with "3gp" checked
                                // first. Examples: ".../a.3gp" gives 5, ".../b.jpg" gives 3, and
                                // ".../c.pdf" or ".../d.png" gives 6.
                                if(uploadedUrl!!.contains("3gp")) {
                                    sendMessage(5,uploadedUrl!!)
                                } else if(uploadedUrl!!.contains("jpg")) {
                                    sendMessage(3,uploadedUrl!!)
                                }else {
                                    sendMessage(6,uploadedUrl!!)
                                }
                            } else {
                                val message = obj.getString("message")
                                showSnackbar(message)
                            }
                        } else {
                            val message = object1.getString("message")
                            showSnackbar(message)
                        }
                    } catch (je: Exception) {
                    }
                }
            }
        } catch (je: Exception) {
            // Reached when the response is null or not JSON, and shows the response message.
            showError(responseMessage)
        }
    }

    /**
     * Does nothing when the activity is null or finishing. Any dialog already showing is dismissed
     * before a new one opens, so at most one is on screen.
     */
    private fun showGpsDialog(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            if (gpsDialog != null) {
                if (gpsDialog!!.isShowing) {
                    gpsDialog!!.dismiss()
                }
            }
            // The dialog cannot be cancelled by back or an outside tap, so the user must choose
            // yes or no.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.enable_gps))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.yes)
                ) { dialogInterface, i -> launchLocationSettings() }
                .setNegativeButton(getString(R.string.no)) { dialog, which ->
                    dismissDialog(
                        dialog,
                        which
                    )
                }
            gpsDialog = builder.create()
            gpsDialog?.show()
        }
    }

    private fun launchLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // onActivityResult ignores code 15, so returning from settings does not retry the
        // location; the user taps the location button again.
        startActivityForResult(intent, 15)
    }


    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    /**
     * Routes bound view clicks by id: back, media pickers, contact search, documents, location,
     * send and the more menu.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> (activity as ComponentActivity?)!!.onBackPressed()
            R.id.galleryIV -> {
                // The gallery launcher comes from BaseFragment.
                gallery.launch(Unit)
            }
            R.id.cameraIV -> {
                // With the camera permission already granted, the camera launches at once.
                // Otherwise the callback launches it once the permission is granted. A null
                // activity counts as not granted.
                if ((activity as BaseActivity?)?.requestPermissions(arrayOf(CAMERA)){
                        if(it){
                            createCameraUri()
                            val uri = cameraUri
                            if (uri != null) {
                                camera.launch(uri)
                            }
                        }
                    } ?: false)
                {
                    createCameraUri()
                    val uri = cameraUri
                    if (uri != null) {
                        camera.launch(uri)
                    }
                }
            }
            R.id.contactIV -> {
                // The contact search screen gets the "fromChat" marker and the receiver's name and
                // number.
                val bundle = Bundle()
                bundle.putString("fromChat","fromChat")
                bundle.putString("receiverName", uname)
                bundle.putString("receiverNumber", number)
                navigate((activity as BaseActivity?)!!,SearchContactFragment(), R.id.container, bundle)
            }
            R.id.documentsIV -> {
                val documentintent = Intent()
                // Only PDF documents are offered. The result comes back with code 1236.
                documentintent.type = "application/pdf"
                documentintent.action = Intent.ACTION_OPEN_DOCUMENT
                documentintent.addCategory(Intent.CATEGORY_OPENABLE)
                val chooserintent = Intent.createChooser(documentintent, getString(R.string.filte_to_upload))
                startActivityForResult(chooserintent, 1236)
            }
            R.id.locationIV -> {
                // Each tap starts a fresh retry budget for fetchLocation.
                retry = 0
                fetchLocation()
            }
            R.id.sendIV -> {
                val text = binding.messageInput.text
                if (text!!.isNotEmpty()){
                    val message = binding.messageInput.text.toString()
                    // Text is trimmed before sending as type 0. The input is cleared inside
                    // sendMessage only when the socket is connected.
                    sendMessage( 0,message.trim { it <= ' ' })
                }
            }
            R.id.moreIV -> {
                showMoreMenu()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The document chosen from documentsIV is uploaded like a picked image.
        val uri = data?.data
        // Results other than a successful code 1236 with a Uri are ignored here.
        if (requestCode == 1236 && resultCode == Activity.RESULT_OK && uri != null) {
            uploadAudio(ImageLoader.uriToFile(uri, requireContext()))
        }
    }

    /**
     * The shared socket keeps its connection after this view is gone. Only this screen's listeners
     * are removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The socket is shared and outlives this screen: its listeners must not call a gone fragment.
        socketClient?.off("chat")
        socketClient?.off("chat-history")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any player still held when the fragment is destroyed.
        if (player != null) {
            player!!.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground releases and clears the player, and the progress loop stops on
        // its next tick through its catch.
        if (player != null) {
            player!!.release()
            player = null
        }
    }
}
