/*
 * Lists recent calls and turns a tap on a row's call icon into either a system dialer intent or an
 * in-app call. Binding formats each call's date, picks a direction icon from its type and labels
 * the row with the number. When a contact phone matches, it replaces that label and the click
 * handlers with the contact's name. dialNumber checks native dialing, microphone permission,
 * approval and deactivation before placeCall. placeCall reads AppConfig after the CallHelper
 * restore calls and chooses between MainActivity.makeCall, an access-number dial string and error
 * toasts. The binding field is shared state: each bind reassigns it and placeCall reads it.
 */
package app.adapter

import android.Manifest
import android.content.Intent
import android.net.NetworkInfo
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.call.AppConfig
import app.call.CallHelper
import app.call.DateFormatter
import app.databinding.CallItemBinding
import app.model.CallDetail
import app.contacts.ContactInfo
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

/**
 * Holds the call and contact lists by reference; rows are looked up by index in callDetailsList,
 * and every contact is scanned for each row bound.
 */
class RecentCallsAdapter(
    private val baseActivity: BaseActivity,
    private val callDetailsList: ArrayList<CallDetail>,
    private val contactList: ArrayList<ContactInfo>
) : BaseAdapter(), BaseAdapter.AdapterListener {
    /**
     * Set to the holder bound last, not the row that was tapped, so the nameText read in placeCall
     * belongs to whichever row was bound most recently.
     */
    private var binding: CallItemBinding? = null
    /**
     * Both are written only when a call icon is tapped; selectedName is left unchanged when the
     * tapped row has no matching contact.
     */
    private var selectedNumber: String? = null
    private var selectedName: String? = null
    private var callHelper: CallHelper? = CallHelper()


    /**
     * Each of the three type branches first sets defaults (the number as label and an empty name
     * for sendAction and dialNumber), and the contact loop may then overwrite them; only the
     * drawable differs between branches.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        binding = holder.binding as CallItemBinding
        val callDetail = callDetailsList[position]
        // Parses the stored date with a pattern ending in a literal Z and reformats it as day,
        // abbreviated month, year and 12-hour time.
        binding!!.timeText.text = DateFormatter.format(
            callDetail.date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd-MMM-yyyy h:mm a"
        )
        if (callDetail.type == "Inbound") {
            binding!!.nameText.text = callDetail.number
            binding!!.timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_receent_call_arrow, 0, 0, 0
            )
            binding!!.rootLayout.setOnClickListener {
                sendAction(position, 0, callDetail.number!!, "")
            }
            binding!!.callIcon.setOnClickListener {
                selectedNumber = callDetail.number!!
                dialNumber(callDetail.number!!, "")
            }
            // Spaces are stripped from the contact phone before the substring test, but the 7 to
            // 14 length check uses the unstripped phone. Each match overwrites the previous one,
            // so the last matching contact wins. For example, phone "555 0100" has length 8,
            // becomes "5550100" and matches call number "+15550100".
            for (j in contactList.indices) {

                if (callDetail.number!!.contains(
                        contactList[j].phone.replace("\\s".toRegex(), "")
                    ) && contactList[j].phone.length >= 7 && contactList[j].phone.length < 15
                ) {

                    binding!!.nameText.text = contactList[j].name
                    binding!!.rootLayout.setOnClickListener {
                        sendAction(position, 0, callDetail.number!!, contactList[j].name)
                    }
                    binding!!.callIcon.setOnClickListener {
                        selectedNumber = callDetail.number!!
                        selectedName = contactList[j].name
                        dialNumber(callDetail.number!!, contactList[j].name)
                    }

                }

            }
        } else if (callDetail.type == "Outbound") {
            binding!!.nameText.text = callDetail.number
            binding!!.timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_outgoing_arrow, 0, 0, 0
            )
            binding!!.callIcon.setOnClickListener {
                selectedNumber = callDetail.number!!
                dialNumber(callDetail.number!!, "")
            }
            binding!!.rootLayout.setOnClickListener {
                sendAction(position, 0, callDetail.number!!, "")
            }
            for (j in contactList.indices) {

                if (callDetail.number!!.contains(
                        contactList[j].phone.replace("\\s".toRegex(), "")
                    )
                    && contactList[j].phone.length >= 7 && contactList[j].phone.length < 15
                ) {
                    binding!!.nameText.text = contactList[j].name
                    binding!!.rootLayout.setOnClickListener {
                        sendAction(position, 0, callDetail.number!!, contactList[j].name)
                    }
                    binding!!.callIcon.setOnClickListener {
                        selectedNumber = callDetail.number!!
                        selectedName = contactList[j].name
                        dialNumber(callDetail.number!!, contactList[j].name)
                    }
                }
            }
        } else {
            // Any type other than Inbound or Outbound, null included, is shown with the
            // missed-call icon.
            binding!!.nameText.text = callDetail.number
            binding!!.timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_missed_call, 0, 0, 0
            )
            binding!!.rootLayout.setOnClickListener {
                sendAction(position, 0, callDetail.number!!, "")
            }

            binding!!.callIcon.setOnClickListener {
                selectedNumber = callDetail.number!!
                dialNumber(callDetail.number!!, "")
            }
            for (j in contactList.indices) {

                if (callDetail.number!!.contains(
                        contactList[j].phone.replace("\\s".toRegex(), "")
                    )
                    && contactList[j].phone.length >= 7 && contactList[j].phone.length < 15
                ) {

                    binding!!.nameText.text = contactList[j].name

                    binding!!.rootLayout.setOnClickListener {
                        sendAction(position, 0, callDetail.number!!, contactList[j].name)
                    }
                    binding!!.callIcon.setOnClickListener {
                        selectedNumber = callDetail.number!!
                        selectedName = contactList[j].name
                        dialNumber(callDetail.number!!, contactList[j].name)
                    }

                }
            }
        }
        // onBindComplete fires whenever the last index is bound, which can happen again when that
        // row is rebound on scroll.
        if (position + 1 == callDetailsList.size) {
            onBindComplete()
        }
    }
    /**
     * Every row inflates the same layout whatever the call type; the type only changes the
     * drawable set at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: CallItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_recent_calls, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return callDetailsList.size
    }
    /**
     * Only microphone access is checked before an in-app call; the native-dialer path checks none
     * here.
     */
    private var permissions: Array<String> = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    private fun dialNumber(number: String, name: String) {

        // With native dialing, the number is URI-encoded into a tel: link so characters such as +
        // or # survive, and the user confirms in the dialer.
        if (baseActivity.canDialNative()) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + Uri.encode(number))
            baseActivity.startActivity(intent)
        } else {
            // If checkPermissions returns false, nothing else happens here. Approval is checked
            // before deactivation, so an unapproved account sees the pending-approval dialog even
            // if it is also deactivated.
            if (baseActivity.checkPermissions(permissions)) {
                if (!baseActivity.isNumberApproved()) {
                    baseActivity.showLimitDialog(R.string.french_vn_pending_approval_message)
                } else if (baseActivity.isDeactivated()) {
                    baseActivity.showDeactivatedDialog()
                } else {
                    placeCall(number, name)
                }
            }
        }
    }
    private fun placeCall(number: String, name: String) {
        // The call-through choice is saved as wifi and call before any check, so it is stored even
        // when the row text turns out blank.
        callHelper!!.saveCallThrough(baseActivity, "wifi", "call")
        // A blank row text stops the call and shows the select-number toast instead.
        val rowText = name.ifEmpty { number }
        if (rowText.trim { it <= ' ' } != "") {
            if (rowText.length > 0) {
                if (rowText.length <= 10) {
                    Log.e(
                        "cehcknumbre>>>",
                        "cehcknumbreinside>>>" + binding + "!!.dialerET"
                    )
                    // The number without its leading zeros is computed here but not kept
                    if (binding!!.nameText.text.toString().startsWith("00") || binding!!.nameText.text.toString()
                            .startsWith("0")
                    ) {

                        if (binding!!.nameText.text.toString().length > 2 && binding!!.nameText.text.toString()
                                .startsWith("00")
                        ) {
                            val prefix = binding!!.nameText.text.toString().substring(0, 2)
                            binding!!.nameText.text.toString().replace(prefix, "")
                        } else {
                            val prefix = binding!!.nameText.text.toString().substring(0, 1)
                            binding!!.nameText.text.toString().replace(prefix, "")
                        }
                    }
                    binding!!.nameText.text.toString()
                }
            }
            // The restore and hasAccessNumber calls run before AppConfig.localAccess and
            // callThrough are read, in both the online and offline branches. Online, the pair
            // picks the route: call with wifi places an in-app call, and call with an empty
            // callThrough dials through the access number. An empty localAccess with wifi also
            // places an in-app call, and any other pair asks the user to change call settings.
            if (callHelper!!.updateNetworkStatus(baseActivity)) {
                callHelper!!.restoreCallThroughAccess(baseActivity)
                callHelper!!.restoreCallThroughSettings(baseActivity)
                callHelper!!.hasAccessNumber(baseActivity)
                if (AppConfig.localAccess == "call" && AppConfig.callThrough == "wifi") {
                    if (callHelper!!.updateNetworkStatus(baseActivity)) {
                        val info: NetworkInfo? = callHelper!!.getNetworkInfo(baseActivity)!!
                        if (info != null) {
                            // The name is passed whenever it has any characters, so a
                            // whitespace-only name reaches makeCall here but not in the wifi-only
                            // branch below, which tests isBlank.
                            if (name.length > 0)
                                (baseActivity as MainActivity).makeCall(
                                    baseActivity,
                                    number,
                                    name,
                                    ""
                                )
                            else
                                (baseActivity as MainActivity).makeCall(
                                    baseActivity,
                                    number,
                                    "",
                                    ""
                                )
                        } else {
                            baseActivity.showCustomToast(baseActivity.getString(R.string.call_instractions))
                        }
                    }
                } else if (AppConfig.localAccess == "call" && AppConfig.callThrough == "") {
                    // Without an access country the user gets a poor-connection toast; the dial
                    // string is built only when an access number exists.
                    if (!callHelper!!.hasAccessCountry(baseActivity)) {
                        baseActivity.showCustomToast(baseActivity.getString(R.string.poor_internet_connection))
                    } else if (AppConfig.accessNum.isNotEmpty()) {
                        // Builds the dial string from the access number, a comma, "011" and the
                        // sanitized number argument (not the row text, which may be a name). For example, access
                        // "5550100" and digits "441234" give "5550100,011441234".
                        val getNormalizedNumber: String =
                            AppConfig.accessNum + ",011" + callHelper!!.sanitizeNumber(
                                number
                            )
                        // The log also shows the sanitized row label, which differs from the
                        // dialed number whenever that label is a contact name.
                        Log.e(
                            "number",
                            "getNormalizedNumber>>" + getNormalizedNumber + "??011" + callHelper!!.sanitizeNumber(
                                binding!!.nameText.text.toString()
                            )
                        )
                        // ACTION_DIAL with FLAG_ACTIVITY_NEW_TASK opens the dialer prefilled and
                        // leaves the user to press call; Uri.encode percent-encodes the comma like
                        // other reserved characters.
                        val dialerIntent = Intent(Intent.ACTION_DIAL)
                        dialerIntent.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                        dialerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        baseActivity.startActivity(dialerIntent)
                    } else if (AppConfig.accessNum.isEmpty()) {
                        baseActivity.showCustomToast(baseActivity.getString(R.string.select_local_address))
                    }
                } else if (AppConfig.localAccess == "" && AppConfig.callThrough == "wifi") {
                    if (!name.isBlank())
                        (baseActivity as MainActivity).makeCall(baseActivity,number,name,"")
                    else
                        (baseActivity as MainActivity).makeCall(baseActivity,number, "","")
                } else {
                    baseActivity.showCustomToast(baseActivity.getString(R.string.change_call_settings))
                }
            } else {
                // Offline, only the access-number route is possible, and localAccess alone selects
                // it while callThrough is ignored; a missing access country shows the no-network
                // toast instead of the poor-connection one.
                callHelper!!.restoreCallThroughAccess(baseActivity)
                callHelper!!.restoreCallThroughSettings(baseActivity)
                callHelper!!.hasAccessNumber(baseActivity)
                // hasAccessNumber and hasAccessCountry are called again here only to build this
                // log line.
                val ss: String = (AppConfig.callThrough + ">>" + callHelper!!.hasAccessNumber(baseActivity) + "<<"
                        + callHelper!!.hasAccessCountry(baseActivity) + ">" + AppConfig.accessNum)
                Log.e("check>>d", "check>>data>>$ss")
                if (AppConfig.localAccess == "call") {
                    if (!callHelper!!.hasAccessCountry(baseActivity)) {
                        baseActivity.showCustomToast(baseActivity.getString(R.string.not_network))
                    } else if (AppConfig.accessNum.isNotEmpty()) {
                        val getNormalizedNumber: String =
                            AppConfig.accessNum + ",011" + callHelper!!.sanitizeNumber(
                                number
                            )
                        Log.e(
                            "number",
                            "getNormalizedNumber>>" + getNormalizedNumber + "??011" + callHelper!!.sanitizeNumber(
                                binding!!.nameText.text.toString()
                            )
                        )
                        val dialerIntent = Intent(Intent.ACTION_DIAL)
                        dialerIntent.data = Uri.parse("tel:" + Uri.encode(getNormalizedNumber))
                        dialerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        baseActivity.startActivity(dialerIntent)
                    } else if (AppConfig.accessNum.isEmpty()) {
                        baseActivity.showCustomToast(baseActivity.getString(R.string.select_local_address))
                    }
                } else {
                    // Offline, any localAccess other than call, wifi-only setups included, ends in
                    // the no-internet dialog.
                    callHelper!!.showNoInternetDialog(baseActivity)
                }
            }
        } else {
            baseActivity.showCustomToast(baseActivity.getString(R.string.select_number))
        }
    }

}
