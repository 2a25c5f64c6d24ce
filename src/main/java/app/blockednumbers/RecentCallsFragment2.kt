/*
 * Shows the call history for one phone number taken from the fragment arguments, and lets the user
 * call it, text it, block or unblock it, copy it or delete its history. setupViews fills the
 * subtitle and requests the call list. Every network request is enqueued with this fragment as the
 * callback, so all replies return through onApiResponse, which routes them by reply URL and
 * updates the list, the popup's block title and blockStatus. dialNumber restores the call settings
 * through CallHelper and then reads AppConfig to choose between an in-app call through
 * MainActivity and the device dialer with an access-number prefix.
 */
package app.blockednumbers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import app.adapter.CallLogAdapter
import app.base.BaseFragment
import app.call.AppConfig
import app.call.CallHelper
import app.call.ClickHandler
import app.databinding.ChatListBinding
import app.model.CallDetail
import app.navigation.FragmentNavigator
import app.network.RequestParams
import app.sms.SmsFragment
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject

/**
 * The binding's callback is set to this fragment in setupViews, so taps on the back, call, chat
 * and more views reach onHandleClick.
 */
class RecentCallsFragment2 : BaseFragment(), ClickHandler {
    private val callList = ArrayList<CallDetail>()
    private var binding: ChatListBinding? = null
    private var adapter: CallLogAdapter? = null
    private val callHelper = CallHelper()
    private var number: String? = null
    private var name: String? = null
    private var blockMenuItem: MenuItem? = null
    /**
     * 0 means not blocked, and any other value is shown as blocked. getInt yields 0 when the key
     * is absent, but the field stays null when the fragment has no arguments at all.
     */
    private var blockStatus: Int? = null
    private var unblockDialog: AlertDialog? = null


    /**
     * Checked only on the in-app dial path in requestPermissionsAndDial, not before opening the
     * device dialer.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO

    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either string can still be null if its key is missing. Most later uses of number
        // dereference it with !!, so a missing number throws at the first call, block, delete or
        // list request.
        if (arguments != null) {
            number = requireArguments().getString("number")
            name = requireArguments().getString("name")
            blockStatus = requireArguments().getInt("blockStatus")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding?.let { if (it.root.parent != null) (it.root.parent as ViewGroup).removeView(view) }
        (baseActivity() as MainActivity).setToolBar(false, null, false)
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_calls_history, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Needs the binding from onCreateView, because setupViews dereferences it with !!.
        setupViews()

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * Works on a local copy of number, so the prefix stripping below never changes the field used
     * by the block, copy and SMS actions.
     */
    private fun dialNumber() {
        var number = number

        // Stores "wifi" and "call" before the restore calls below reload them into AppConfig, and
        // that reload decides the branch taken.
        callHelper.saveCallThrough(baseActivity()!!, "wifi", "call")

        if (number!!.trim { it <= ' ' }.isNotEmpty()) {
            if (number!!.isNotEmpty()) {
                // Only numbers of up to 10 characters lose a leading zero. For example, "0012345"
                // becomes "12345" and "05551234" becomes "5551234". A bare "00" fails the length
                // check and loses only one zero, leaving "0". Longer numbers pass through
                // unchanged.
                if (number!!.length <= 10) {
                    Log.e("cehcknumbre>>>", "cehcknumbreinside>>>" + binding + "!!.dialerET")
                    if (number!!.startsWith("00") || number!!.startsWith("0")) {
                        if (number!!.length > 2 && number!!.startsWith("00")) {
                            number = number!!.substring(2)
                        } else {
                            number = number!!.substring(1)
                        }
                    }
                }
            }

            // Online branch. When localAccess and callThrough are "call" and "wifi" or "" and
            // "wifi", an in-app call is made, with an empty name when none was passed. With "call"
            // and "", the dialer is opened with the access number, and any other combination shows
            // a settings toast.
            if (callHelper.updateNetworkStatus(baseActivity())) {

                callHelper.restoreCallThroughAccess(baseActivity()!!)
                callHelper.restoreCallThroughSettings(baseActivity()!!)
                callHelper.hasAccessNumber(baseActivity()!!)
                if (AppConfig.localAccess == "call" && AppConfig.callThrough == "wifi") {
                    if (callHelper.updateNetworkStatus(baseActivity())) {
                        // Its result is not used, but the !! throws if the network info is null,
                        // so makeCall is then skipped.
                        callHelper.getNetworkInfo(baseActivity())!!

                        if (name == null) {
                            (baseActivity() as MainActivity).makeCall(baseActivity(), number!!, "", "")
                        } else {
                            (baseActivity() as MainActivity).makeCall(baseActivity(), number!!, name!!, "")
                        }
                    }

                } else if (AppConfig.localAccess == "call" && AppConfig.callThrough == "") {
                    if (callHelper.hasAccessCountry(baseActivity()!!)) {
                        if (AppConfig.accessNum.isNotEmpty()) {
                            // For example, accessNum "5550100" and a sanitized number "4420..."
                            // give "5550100,0114420...". The comma is a dialing pause, so 011 and
                            // the number are sent after the access number connects.
                            val getNormalizedNumber: String =  AppConfig.accessNum + ",011" + callHelper.sanitizeNumber(number!!)
                            Log.e("number","getNormalizedNumber>>${getNormalizedNumber}??011${callHelper.sanitizeNumber(number!!)}")
                            val intent1 = Intent(Intent.ACTION_DIAL)
                            intent1.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                            // The activity is started from the host activity, and this flag lets
                            // it run in a new task.
                            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent1)
                        } else if (AppConfig.accessNum.isEmpty()) {
                            // Reached when the country has access but no access number has been
                            // chosen yet.
                            baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    } else {
                        baseActivity()!!.showCustomToast(getString(R.string.poor_internet_connection))
                    }
                } else if (AppConfig.localAccess == "" && AppConfig.callThrough == "wifi") {
                    if (name == null) {
                        (baseActivity() as MainActivity).makeCall(baseActivity(), number!!, "", "")
                    } else {
                        (baseActivity() as MainActivity).makeCall(baseActivity(), number!!, name!!, "")
                    }
                } else {

                    baseActivity()!!.showCustomToast(getString(R.string.change_call_settings))
                }


            } else {
                // Offline branch. Only localAccess "call" can still place the call, through the
                // dialer and access number. Any other setting shows the no-internet dialog.
                callHelper.restoreCallThroughAccess(baseActivity()!!)
                callHelper.restoreCallThroughSettings(baseActivity()!!)
                callHelper.hasAccessNumber(baseActivity()!!)
                val data: Boolean = callHelper.hasAccessNumber(baseActivity()!!)
                Log.e("check>>d","check>>data>>${AppConfig.callThrough}>>${data}<<${callHelper.hasAccessCountry(baseActivity()!!)}>${AppConfig.accessNum}")
                if (AppConfig.localAccess == "call") {
                    if (callHelper.hasAccessCountry(baseActivity()!!)) {
                        if (AppConfig.accessNum.isNotEmpty()) {
                            val getNormalizedNumber: String =  AppConfig.accessNum + ",011" + callHelper.sanitizeNumber(number!!)
                            Log.e("number","getNormalizedNumber>>${getNormalizedNumber}??011${callHelper.sanitizeNumber(number!!)}")
                            val intent1 = Intent(Intent.ACTION_DIAL)
                            intent1.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent1)
                        } else if (AppConfig.accessNum.isEmpty()) {
                            baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    } else {
                        // Here a false hasAccessCountry result is reported as not connected, while
                        // the online branch reports it as a poor connection.
                        baseActivity()!!.showCustomToast(getString(R.string.not_connected_to_internet))
                    }
                } else {
                    callHelper.showNoInternetDialog(baseActivity())
                }
            }

        } else {
            // Reached for a blank or whitespace-only number, because the trim drops every
            // character up to and including the space.
            baseActivity()!!.showCustomToast(getString(R.string.select_number))
        }
    }

    private fun showPopupMenu() {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.PopupMenuStyle)
        // A new menu is built on every tap, anchored to actionIV, and blockMenuItem is replaced
        // each time. The block and unblock replies later rename that item.
        val popupMenu = PopupMenu(contextThemeWrapper, binding!!.actionIV)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.call_options_menu, popupMenu.menu)
        blockMenuItem = popupMenu.menu.findItem(R.id.block)

        // If blockStatus is null, the item keeps the title from the menu resource.
        blockStatus?.let {
            if (it == 0) {
                blockMenuItem!!.title = "Block"
            } else {
                blockMenuItem!!.title = "Unblock"
            }
        }
        popupMenu.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        popupMenu.show()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.block -> {
                // A null blockStatus also falls into the else branch and opens the unblock dialog.
                if (blockStatus == 0) {
                    blockNumber()
                    // Title and status flip to blocked only when the "block-number" reply reports
                    // success.
                } else {
                    showUnblockDialog()
                }
                // Every item, including unknown ones, returns true, which marks the click as
                // consumed.
                return true
            }

            R.id.copyNumber -> {
                baseActivity()!!.copyToClipboard((number)!!)
                return true
            }

            R.id.deleteHistory -> {
                deleteHistory()
                return true
            }




            else -> return true
        }
    }


    private fun requestPermissionsAndDial() {
        if (baseActivity()!!.checkPermissions(permissions)) {
            dialNumber()
        }
    }

    /**
     * The reply arrives as "block-number" in onApiResponse. blockMenuItem is then dereferenced,
     * which is always set because this request starts only from the popup menu.
     */
    private fun blockNumber() {
        val requestParams = RequestParams()
        requestParams.put("phone", number!!)

        getApiClient()!!.enqueue(
            getApiService()!!.blockNumber(requestParams.toMap()),
            this
        )
    }

    private fun deleteHistory() {
        val requestParams = RequestParams()
        requestParams.put("phone", number!!)

        // This uses a safe call, so a null client skips the request without an error, while the
        // other requests throw.
        baseActivity()!!.getApiClient()?.enqueue(
            baseActivity()!!.getApiService()!!.deleteCallLog(requestParams.toMap()),
            this
        )
    }

    /**
     * The reply arrives as "unblock-number", and the dialog is closed only on success.
     */
    private fun unblockNumber() {
        val requestParams = RequestParams()
        requestParams.put("phone", number!!)

        getApiClient()!!.enqueue(
            getApiService()!!.unblockNumber(requestParams.toMap()),
            this
        )
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity()!!.onBackPressed()
            R.id.callTV -> {
                // The device-dialer path skips the approval and restriction checks. ACTION_DIAL
                // only opens the dialer, so it needs no call permission. The number is encoded into
                // the URI.
                if (baseActivity()!!.canDialNative()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + Uri.encode(number))
                    startActivity(intent)
                } else {
                    if (baseActivity()!!.isNumberApproved()) {
                        if (baseActivity()!!.isRestricted()) {
                            baseActivity()!!.showRestrictedDialog()
                            return
                        }
                        requestPermissionsAndDial()
                    } else {
                        baseActivity()!!.showAlert(R.string.french_vn_pending_approval_message)
                    }
                }
            }

            R.id.chatIV -> {
                if (baseActivity()!!.isNumberApproved()) {
                    if (baseActivity()!!.isRestricted()) {
                        baseActivity()!!.showRestrictedDialog()
                        return
                    }
                    val smsFragment = SmsFragment()
                    val bundle = Bundle()
                    if (name != null) {
                        bundle.putString("name", name)
                    }
                    bundle.putString("toSender", number)
                    // This throws if the fragment was created without arguments, because
                    // blockStatus is then still null.
                    bundle.putInt("blockStatus", blockStatus!!)
                    FragmentNavigator.navigateTo(baseActivity()!!, smsFragment, bundle)
                } else {
                    baseActivity()!!.showAlert(R.string.french_vn_pending_approval_message)
                }
            }

            R.id.moreIV -> {
                showPopupMenu()
            }
        }
    }

    /**
     * Runs on setup and again after a successful history delete. The reply is handled under
     * "call-list".
     */
    private fun fetchCallList() {
        val requestParams = RequestParams()
        requestParams.put("phone", number!!)

        baseActivity()!!.getApiClient()!!.enqueue(
            getApiService()!!.getCallList(requestParams.toMap()),
            this
        )
    }

    private fun setupViews() {
        binding!!.callback = this
        if (name != null) {
            binding!!.subtitleTV.text = name
        } else {
            binding!!.subtitleTV.text = number
        }

        fetchCallList()
    }

    /**
     * Replies are routed by responseUrl. A non-200 code shows the server's "message". A null
     * response, bad JSON or a missing key throws into the catch, which shows the response message.
     */
    override fun onApiResponse(requestCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onApiResponse(requestCode, responseMessage, responseUrl, response)


        try {
            // A null response makes the !! throw into the catch, so the user sees the transport
            // message rather than a server message.
            val json = JSONObject((response)!!)
            when (responseUrl) {
                "block-number" -> if (requestCode == 200) {
                    if (json.getBoolean("success")) {
                        blockMenuItem!!.title = "Unblock"
                        blockStatus = 1
                        val message = json.getString("message")
                        showMessage(message)
                    }
                } else {
                    val message = json.getString("message")
                    showMessage(message)
                }

                "unblock-number" -> if (requestCode == 200) {
                    if (json.getBoolean("success")) {
                        // unblockDialog is always set here, because unblock requests start only
                        // from its button.
                        unblockDialog!!.dismiss()
                        blockMenuItem!!.title = "Block"
                        blockStatus = 0
                        val message = json.getString("message")
                        showMessage(message)
                    }
                } else {
                    val message = json.getString("message")
                    showMessage(message)
                }

                "call-list" -> if (requestCode == 200) {
                    if (json.getBoolean("success")) {
                        // Clearing the list and nulling the adapter makes setupRecyclerView build
                        // and attach a new CallLogAdapter for each successful reply, instead of
                        // notifying the old one.
                        callList.clear()
                        adapter = null
                        val jsonArrayData = json.getJSONArray("data")
                        for (i in 0 until jsonArrayData.length()) {
                            val jsonObjectData = jsonArrayData.getJSONObject(i)
                            // Each element is converted back to a JSON string and mapped onto
                            // CallDetail by Gson field names.
                            val callDetail = Gson().fromJson(jsonObjectData.toString(), CallDetail::class.java)
                            callList.add(callDetail)
                            Log.d("callDetailSize", callList.size.toString())
                        }
                        if (callList.size > 0) {
                            Log.d("callDetailSize", callList.size.toString())
                            binding!!.timeTV.visibility = View.GONE
                            binding!!.listRV.visibility = View.VISIBLE
                            setupRecyclerView()
                        } else {
                            binding!!.timeTV.visibility = View.VISIBLE
                            binding!!.listRV.visibility = View.INVISIBLE
                        }
                    } else {
                        val message = json.getString("message")
                        showMessage(message)
                    }
                } else {
                    val message = json.getString("message")
                    showMessage(message)
                }

                "call-list/delete" -> if (requestCode == 200) {
                    if (json.getBoolean("success")) {
                        // Refetches instead of clearing locally, so the empty state is set by the
                        // "call-list" branch.
                        fetchCallList()
                    }
                } else {
                    val message = json.getString("message")
                    showMessage(message)
                }
            }
        } catch (_: Exception) {
            showError(responseMessage)
        }
    }

    /**
     * The whole data set is refreshed at once, which is why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        if (adapter == null) {
            run {
                adapter = CallLogAdapter(baseActivity()!!, callList)
                binding!!.listRV.adapter = adapter
            }
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }



    /**
     * Builds a new dialog on each call and replaces the field, so dismissDialog and the unblock
     * reply act on the most recent one.
     */
    private fun showUnblockDialog() {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        unblockDialog = builder.create()
        val view = layoutInflater.inflate(R.layout.dialog_unblock_number, null)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.cancelTV)
        // This local name shadows the field, so the text below reads this.number.
        val number = view.findViewById<AppCompatTextView>(R.id.numberTV)
        val unblockTV = view.findViewById<AppCompatTextView>(R.id.unblockTV)
        unblockDialog!!.setView(view)
        number.text = this.number
        cancelTV.setOnClickListener { dismissDialog(it) }
        unblockTV!!.setOnClickListener { onUnblockClicked(it) }
        // Tapping outside closes the dialog without sending a request.
        unblockDialog!!.setCanceledOnTouchOutside(true)
        unblockDialog!!.show()
    }

    private fun dismissDialog(view: View) {
        unblockDialog!!.dismiss()
    }

    /**
     * The dialog stays open until a successful "unblock-number" reply dismisses it. On failure,
     * only the server message is shown.
     */
    private fun onUnblockClicked(view: View) {
        unblockNumber()
    }
}
