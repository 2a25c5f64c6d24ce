/*
 * Shows the SMS conversation with one phone number in a reversed RecyclerView. The conversation
 * loads page by page from the server, and the user can send a message, delete the conversation,
 * block or unblock the number and call it. Each server action builds RequestParams keyed by the
 * phone number and hands the Call and this fragment to a request runner. Replies come back through
 * onResponse, which branches on responseUrl and updates the shared smsList, seenIds, page,
 * lastPage and blockStatus. Paging is a loop: loadSmsPage sends a request, the reply advances page
 * and sets lastPage, and the adapter's onLoadMore asks for the next page. RefreshEvent restarts
 * the loop at page 1 without clearing the list.
 */
package app.sms

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.AppConfig
import app.call.CallHelper
import app.call.ClickHandler
import app.chat2.SmsAdapter2
import app.databinding.RecyclerBindingBase
import app.events.RefreshEvent
import app.navigation.FragmentNavigator
import app.network.RequestParams
import retrofit2.Call
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import models.CallLog
import org.json.JSONObject

class SmsFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener, BaseAdapter.AdapterListener {

    /**
     * Number of the other party, read from the arguments. Every request and every dial uses it
     * with !!, so the fragment needs a "toSender" argument.
     */
    private var toSender: String? = null
    private var name: String? = null
    /**
     * Nonzero means blocked. Bundle.getInt returns 0 for a missing key, so this is null only when
     * the fragment has no arguments at all.
     */
    private var blockStatus: Int? = null
    private var binding: RecyclerBindingBase? = null
    private var adapter: SmsAdapter2? = null
    /**
     * Kept so the block and unblock replies can retitle the item. It is assigned only when the
     * popup menu is opened, and the block action is reachable only from that menu.
     */
    private var blockMenuItem: MenuItem? = null
    private var unblockDialog : AlertDialog? = null
    /**
     * The next page to request, starting at 1. It goes up by one on each successful "sms-list"
     * reply.
     */
    private var page: Int = 1
    /**
     * Once true, loadSmsPage sends nothing until a refresh or resetList sets it back to false.
     */
    private var lastPage: Boolean = false
    /**
     * Only whether it is null matters. When it is set, back opens VirtualSmsFragment instead of
     * popping the back stack.
     */
    private var fromMain : String? =  null
    private var layoutManager: LinearLayoutManager? = null
    private var deleteRequested = false
    /**
     * While set, the messages of the next list reply that have not been seen yet are inserted at
     * the front instead of appended.
     */
    private var pendingRefresh = false


    /**
     * Newest first: sent messages and refreshed ones are inserted at index 0. The list is passed
     * to the adapter when the adapter is created.
     */
    private var smsList = ArrayList<CallLog>()

    private val dialHelper = CallHelper()
    /**
     * Ids of messages already added from list replies. Duplicates across pages or refreshes are
     * dropped. A message without an id counts as 0, so only the first such message is kept.
     */
    private val seenIds = HashSet<Int>()
    /**
     * A call only starts once checkPermissions succeeds for RECORD_AUDIO.
     */
    private val recordPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 when "blockStatus" is absent, so a missing key reads as not
        // blocked.
        if (arguments != null) {
            toSender = requireArguments().getString("toSender")
            name = requireArguments().getString("name")
            blockStatus = requireArguments().getInt("blockStatus")
            fromMain = requireArguments().getString("fromMain")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Detach the fragment's old view from its parent before inflating again
        binding?.let { bind ->
            (bind.root.parent as ViewGroup?)?.removeView(view)
        }
        (baseActivity() as MainActivity).setToolBar(false)
        // The layout is inflated with attachToRoot false; the returned root is what the fragment
        // shows.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_sms, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding!!.setHandler(this)
        baseActivity()!!.window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        blockStatus?.let { Log.e("blockStatus","$it") }

        // reverseLayout draws position 0 at the bottom. With the list kept newest first, the
        // newest message sits next to the input, and scrollToPosition(0) reveals it.
        layoutManager = LinearLayoutManager(baseActivity()!!).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        binding!!.recyclerView.layoutManager = layoutManager
        // The first page request goes out before the title is set. The reply arrives later through
        // onResponse either way.
        loadSmsPage()
        if (name != null) {
            binding!!.countText.text = name
        } else {
            // Without a name the number is shown. If toSender is null, toString yields the text
            // "null".
            binding!!.countText.text = toSender.toString()
        }


        scrollOnLayoutChange()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // refresh cannot reach a dead binding.
        RefreshEvent.getInstance().observe(viewLifecycleOwner) {onRefresh(it)}

    }

    /**
     * Paging restarts at page 1 but smsList is kept. seenIds lets only messages not yet shown
     * through, and pendingRefresh puts them at the front.
     */
    private fun onRefresh(it: Unit) {
        lastPage = false
        pendingRefresh = true
        page = 1
        loadSmsPage()
    }


    private fun scrollOnLayoutChange() {
        val rv = binding?.recyclerView ?: return
        // Only the new and old bottom edges are forwarded; the other positions are passed as 0.
        rv.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            onLayoutChange(rv, v, 0, 0, 0, bottom, 0, 0, 0, oldBottom)
        }
    }

    private fun onLayoutChange(
        recyclerView: RecyclerView,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The bottom edge moves up when the view shrinks, for example when the keyboard opens
        // under SOFT_INPUT_ADJUST_RESIZE. After 100 ms the list scrolls to position 0, the newest
        // message at the bottom.
        if (bottom < oldBottom) {
            recyclerView.postDelayed({ scrollToTop(recyclerView) }, 100)
        }
    }

    private fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList() {
        if (adapter == null) {
            adapter = SmsAdapter2(baseActivity()!!, smsList)
            binding!!.recyclerView.adapter = adapter
            adapter!!.setAdapterListener(this@SmsFragment)
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // Every update jumps back to the newest message, including when an older page is appended.
        binding!!.recyclerView.scrollToPosition(0)
    }


    /**
     * Click dispatch for the views bound through binding.setHandler in setupViews.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.moreIV -> {
                // The themed wrapper is what applies PopupMenuStyle to the popup.
                val wrapper = ContextThemeWrapper(context, R.style.PopupMenuStyle)
                val moreMenu = PopupMenu(wrapper, binding!!.moreIcon)
                moreMenu.menuInflater.inflate(R.menu.chat_options_menu, moreMenu.menu)
                blockMenuItem = moreMenu.menu.findItem(R.id.blockContact)
                // The title is rebuilt from blockStatus each time the menu opens, so it reflects
                // the last successful block or unblock reply.
                blockStatus?.let { blocked ->
                    if (blocked != 0) {
                        blockMenuItem!!.title = getString(R.string.unblock)
                    } else {
                        blockMenuItem!!.title = getString(R.string.block)
                    }
                }
                moreMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.call -> {
                            startCall()
                        }

                        R.id.blockContact -> {
                            if (blockStatus != 0) {
                                // Unblock request
                                showUnblockDialog()
                            } else {
                                // Block action
                                blockNumber()
                                // Like unblocking, the title and state are only updated on a
                                // successful response.
                            }
                        }
                        R.id.deleteConversation -> {
                            // Delete is sent only when messages are loaded; otherwise a message
                            // says there is no conversation.
                            if(smsList.size > 0){
                                deleteRequested = true
                                deleteConversation()

                            }else{
                                showMessage(getString(R.string.no_conversations))

                            }
                        }
                    }
                    // Returning true marks every menu click as handled.
                    true
                }
                moreMenu.show()
            }


            R.id.recordIV -> {
                // This view sends the text typed in messageInput through sendSms.
                sendSms()
            }

            R.id.backIV -> {
                if(fromMain != null){
                    FragmentNavigator.replaceFragment(baseActivity()!!, VirtualSmsFragment())
                }else{
                    baseActivity()!!.onBackPressed()
                }
            }
        }
    }

    private fun startCall() {
        // Without the permission nothing is dialed here.
        if (baseActivity()!!.checkPermissions(recordPermissions)) {
            dialNumber()
        }
    }

    /**
     * Empties the list and seenIds, resets paging, and drops the adapter so the next updateList
     * builds a new one.
     */
    private fun resetList() {
        smsList.clear()
        adapter = null
        seenIds.clear()
        page = 1
        lastPage = false
    }

    private fun dialNumber() {
        // A local copy, so stripping a prefix never changes the stored number.
        var toSender = toSender
        dialHelper.saveCallThrough(baseActivity()!!, "wifi", "call")
        if (toSender!!.trim { it <= ' ' } != "") {
            if (toSender!!.isNotEmpty()) {
                // Only numbers of up to 10 characters lose a leading "00" or "0". For example
                // "0012345" becomes "12345" and "0123456789" becomes "123456789". "00" itself has
                // length 2, so it takes the else branch and becomes "0". Numbers longer than 10
                // characters are kept whole.
                if (toSender!!.length <= 10) {
                    if (toSender!!.startsWith("00") || toSender!!.startsWith("0")) {
                        if (toSender!!.length > 2 && toSender!!.toString().startsWith("00")) {
                            toSender = toSender!!.substring(2)
                        } else {
                            toSender = toSender!!.substring(1)
                        }
                    }
                }
            }

            // The first branch covers the case where a network is available, which allows an
            // in-app call over wifi. Otherwise only the access-number dial path or
            // showNoInternetDialog remain.
            if (dialHelper.updateNetworkStatus(baseActivity())) {
                dialHelper.restoreCallThroughAccess(baseActivity()!!)
                dialHelper.restoreCallThroughSettings(baseActivity()!!)
                dialHelper.hasAccessNumber(baseActivity()!!)
                // The pair (localAccess, callThrough) picks the route. ("call","wifi") and
                // ("","wifi") make an in-app call, ("call","") dials through the access number,
                // and any other pair asks the user to change the call settings.
                if (AppConfig.localAccess.equals("call") && AppConfig.callThrough.equals("wifi")) {
                    if (dialHelper.updateNetworkStatus(baseActivity())) {
                        dialHelper.getNetworkInfo(baseActivity())!!
                        // The contact name goes to makeCall when known, otherwise an empty string.
                        if (name != null) {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                toSender!!, name!!, ""
                            )
                        } else {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                toSender!!, "", ""
                            )
                        }
                    }
                } else if (AppConfig.localAccess.equals("call") && AppConfig.callThrough.equals("")) {
                    if (!dialHelper.hasAccessCountry(baseActivity()!!)) {
                        baseActivity()!!.showCustomToast(getString(R.string.poor_internet_connection))
                    } else {
                        if (AppConfig.accessNum.isNotEmpty()) {
                            // The dial string is the access number, a comma, then "011" and the
                            // sanitized number. In dial strings a comma is a pause, so the second
                            // part is sent after the access number connects.
                            val getNormalizedNumber =
                                "${AppConfig.accessNum},011${dialHelper.sanitizeNumber(toSender!!)}"
                            Log.e(
                                "number",
                                "getNormalizedNumber>>${getNormalizedNumber}??011" + dialHelper.sanitizeNumber(
                                    toSender!!
                                )
                            )
                            val intent = Intent()
                            // ACTION_DIAL only opens the dialer with the number filled in, and the
                            // user still presses call.
                            intent.action = Intent.ACTION_DIAL
                            // Uri.encode escapes the comma and other reserved characters so the
                            // whole string stays the number part of the tel URI.
                            intent.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent)
                        } else if (AppConfig.accessNum.isEmpty()) {
                            baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    }

                } else if (AppConfig.localAccess.equals("") && AppConfig.callThrough.equals("wifi")) {
                    if (name != null) {
                        (baseActivity() as MainActivity).makeCall(
                            baseActivity(),
                            toSender!!, name!!, ""
                        )
                    } else {
                        (baseActivity() as MainActivity).makeCall(
                            baseActivity(),
                            toSender!!, "", ""
                        )
                    }
                } else {
                    baseActivity()!!.showCustomToast(getString(R.string.change_call_settings))
                }
            } else {
                dialHelper.restoreCallThroughAccess(baseActivity()!!)
                dialHelper.restoreCallThroughSettings(baseActivity()!!)
                dialHelper.hasAccessNumber(baseActivity()!!)
                Log.e(
                    "check>>d",
                    "check>>data>>${AppConfig.callThrough}>>${dialHelper.hasAccessNumber(
                        baseActivity()!!
                    )}<<${dialHelper.hasAccessCountry(baseActivity()!!)}>${AppConfig.accessNum}"
                )
                // Here only localAccess decides; callThrough is not checked on this path.
                if (AppConfig.localAccess.equals("call")) {
                    if (!dialHelper.hasAccessCountry(baseActivity()!!)) {
                        baseActivity()!!.showCustomToast(getString(R.string.not_connected_to_internet))
                    } else{
                        if (AppConfig.accessNum.isNotEmpty()) {
                            val getNormalizedNumber =
                                "${AppConfig.accessNum},011${dialHelper.sanitizeNumber(toSender!!)}"
                            Log.e(
                                "number",
                                "getNormalizedNumber>>${getNormalizedNumber}??011" + dialHelper.sanitizeNumber(
                                    toSender!!
                                )
                            )
                            val intent = Intent()
                            intent.action = Intent.ACTION_DIAL
                            intent.data = Uri.parse(
                                "tel:" + Uri.encode(
                                    getNormalizedNumber
                                )
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent)
                        } else if (AppConfig.accessNum.isEmpty()) {
                            baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    }
                } else {
                    // With no access route and no network, the no-internet dialog is shown.
                    dialHelper.showNoInternetDialog(baseActivity())
                }

            }
        } else {
            // Reached when the number is blank or only whitespace.
            baseActivity()!!.showCustomToast(getString(R.string.select_number))
        }
    }


    /**
     * The "block-number" reply retitles the menu item and sets blockStatus to 1 on success.
     */
    private fun blockNumber() {
        val params = RequestParams().apply {
            put("phone", toSender!!)
        }
        val apiCall: Call<String> = apiService()!!.blockNumber(params.build())
        requestManager()!!.execute(apiCall, this)
    }

    /**
     * Unlike the other requests, this goes through the activity's own API service and client. If
     * getApiClient returns null, nothing is sent.
     */
    private fun deleteConversation() {
        val params = RequestParams().apply {
            put("phone", toSender!!)
        }
        val apiCall: Call<String> = baseActivity()!!.getApiService()!!.deleteSms(params.build())
        baseActivity()!!.getApiClient()?.execute(apiCall, this)
    }

    /**
     * The sender is the stored "did_number" preference as text, and the message is the input text
     * as typed. The input is cleared only after a successful reply.
     */
    private fun sendSms() {
        val params = RequestParams().apply {
            put("from", "${baseActivity()!!.prefs!!.getString("did_number")}")
            put("to", toSender!!)
            put("text", "${binding!!.messageInput.text}")
        }
        val apiCall: Call<String> = apiService()!!.sendSms(params.build())
        requestManager()!!.execute(apiCall, this)
    }

    /**
     * Does nothing once the last page is reached.
     */
    private fun loadSmsPage() {
        if(!lastPage) {
            val params = RequestParams().apply {
                put("page", page)
                put("phone", toSender!!)
            }
            val apiCall: Call<String> = apiService()!!.getSmsList(params.build())
            requestManager()!!.execute(apiCall, this)
        }
    }

    /**
     * The unblock dialog stays open until a successful "unblock-number" reply dismisses it.
     */
    private fun unblockNumber(){
        val params = RequestParams().apply {
            put("phone", toSender!!)
        }
        val apiCall: Call<String> = apiService()!!.unblockNumber(params.build())
        requestManager()!!.execute(apiCall, this)
    }

    private fun showUnblockDialog() {
        // A new dialog is built on each request and replaces the one held in unblockDialog.
        unblockDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val dialogView = layoutInflater.inflate(R.layout.dialog_unblock_number, null)
        val cancelTV = dialogView.findViewById<AppCompatTextView>(R.id.cancelTV)
        val numberTV = dialogView.findViewById<TextView>(R.id.numberTV)
        val unblockTV = dialogView.findViewById<AppCompatTextView>(R.id.unblockTV)

        unblockDialog!!.setView(dialogView)
        // The contact name is shown when known, otherwise the number.
        numberTV.text = name ?: toSender

        cancelTV.setOnClickListener { dismissDialog() }
        unblockTV.setOnClickListener { onUnblockClick() }
        // Touching outside closes the dialog without sending anything.
        unblockDialog!!.setCanceledOnTouchOutside(true)
        unblockDialog!!.show()
    }

    private fun dismissDialog() {
        unblockDialog!!.dismiss()
    }

    private fun onUnblockClick() {
        unblockNumber()
    }

    override fun onResponse(
        statusCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        // The base handler runs first for every reply, before the URL-specific handling.
        super.onResponse(statusCode, responseMessage, responseUrl, response)
        // Any failure in here, including a null response or a missing JSON key, is caught. The
        // screen then stays as it was, and the response message is shown.
        try {
            val jsonResponse = JSONObject(response!!)
            when (responseUrl) {

                "sms-list" -> {
                    if (statusCode == 200) {
                        if (jsonResponse.getBoolean("success")) {
                            // The page counter moves past the page just received, then lastPage
                            // compares it with the server's last page. With a server lastPage of
                            // 3, a reply to page 3 makes page 4 and 3 < 4 stops paging. A reply to
                            // page 2 makes page 3 and paging goes on.
                            page++
                            lastPage = jsonResponse.getInt("lastPage") < page
                            // Front insertion index for a refresh, so the new messages keep their
                            // reply order at the head of the list.
                            var insertAt = 0
                            for (i in 0 until jsonResponse.getJSONArray("data").length()) {

                                val messageObject: CallLog = Gson().fromJson(
                                    jsonResponse.getJSONArray("data").getJSONObject(i)
                                        .toString(), CallLog::class.java
                                )

                                // A message without an id is treated as id 0.
                                val messageId = messageObject.id ?: 0

                                // HashSet.add returns false for an id already seen, so that
                                // message is skipped.
                                if (seenIds.add(messageId)) {
                                    // After a refresh, the unseen messages of the reply go to the
                                    // front in reply order. The flag is cleared after the reply.
                                    if (pendingRefresh) {
                                        smsList.add(insertAt++, messageObject)
                                    } else {
                                        smsList.add(messageObject)
                                    }
                                }

                            }
                            pendingRefresh = false
                            // With nothing loaded, even after a successful reply, the empty text
                            // replaces the list.
                            if (smsList.size > 0) {
                                binding!!.emptyText.visibility = View.GONE
                                binding!!.recyclerView.visibility = View.VISIBLE
                                updateList()
                            } else {
                                binding!!.emptyText.visibility = View.VISIBLE
                                binding!!.recyclerView.visibility = View.GONE

                            }
                        }else{
                            showMessage(jsonResponse.getString("message"))
                        }
                    }else{
                        showMessage(jsonResponse.getString("message"))
                    }
                }


                "send-sms" -> {
                    if (statusCode == 200) {
                        if (jsonResponse.getBoolean("success")) {
                            // For an empty list the adapter is dropped, so updateList creates one
                            // and attaches it to the RecyclerView.
                            if(smsList.isEmpty()){
                                smsList.clear()
                                seenIds.clear()
                                adapter = null
                            }
                            binding!!.messageInput.setText("")
                            val item = Gson().fromJson(jsonResponse.getJSONObject("data").toString(), CallLog::class.java)
                            // Marks the item with type "sender" before it is inserted as the
                            // newest entry.
                            item.type = "sender"
                            smsList.add(0, item)
                            Log.d("TTTT", "smsList size - ${smsList.size}")

                            if (smsList.size > 0) {
                                binding!!.emptyText.visibility = View.GONE
                                binding!!.recyclerView.visibility = View.VISIBLE
                                updateList()
                                binding!!.recyclerView.scrollToPosition(0)

                            } else {
                                binding!!.emptyText.visibility = View.VISIBLE
                                binding!!.recyclerView.visibility = View.GONE

                            }
                        }else{
                            showMessage(jsonResponse.getString("message"))
                        }
                    }else{
                        showMessage(jsonResponse.getString("message"))
                    }
                }

                "sms-list/delete" -> {
                    if (statusCode == 200) {
                        if (jsonResponse.getBoolean("success")) {
                            // On success the screen clears and reloads page 1. A 200 reply with
                            // success false shows no message.
                            resetList()
                            loadSmsPage()
                        }
                    }else{
                        showMessage(jsonResponse.getString("message"))
                    }
                }

                "block-number" -> {
                    if (statusCode == 200) {
                        if (jsonResponse.getBoolean("success")) {
                            // Safe to dereference because blocking is started only from the menu
                            // that set blockMenuItem.
                            blockMenuItem!!.title = getString(R.string.unblock)
                            blockStatus = 1
                            showMessage(jsonResponse.getString("message"))
                        }
                    } else{
                        showMessage(jsonResponse.getString("message"))
                    }
                }

                "unblock-number" -> {
                    if (statusCode == 200) {
                        if (jsonResponse.getBoolean("success")) {
                            // The dialog that started the request is closed only when the server
                            // confirms.
                            unblockDialog!!.dismiss()
                            blockMenuItem!!.title = getString(R.string.block)
                            blockStatus = 0
                            showMessage(jsonResponse.getString("message"))
                        }
                    }else{
                        showMessage(jsonResponse.getString("message"))
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception in the handling above, such as a null response, bad JSON or a missing
            // key, ends here and shows the response message.
            showError(responseMessage)
        }

    }

    /**
     * The adapter calls this when its last row is bound, to ask for the next page, and loadSmsPage
     * stops at the last page.
     */
    override fun onLoadMore(vararg itemData: Any?) {
        loadSmsPage()
    }

    /**
     * Empty: nothing happens when the adapter reports it is empty.
     */
    override fun onEmpty(vararg itemData: Any?) {

    }

    override fun onItemClick(vararg itemData: Any?) {}


    /**
     * Only cachedViews is cleared. binding stays set until onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews.clear()
    }

    private val cachedViews: MutableMap<Int, View> = mutableMapOf()
}
