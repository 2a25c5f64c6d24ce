/*
 * Shows one device contact with its number, name and photo, the server's call and SMS rates for
 * that number, and a block or unblock toggle, and starts calls, SMS or chat from it. onCreate
 * reads the arguments, onCreateView inflates the binding, onViewCreated fills the views from the
 * arguments and requests rates, and onResume rereads the contacts provider and overwrites the
 * views when a usable number exists. Server replies come back through onResponse, keyed by URL,
 * and set blockStatus and the block label that onHandleClick reads later. Call taps pass login,
 * verification and permission checks before dialNumber picks an in-app call, a dial through an
 * access number or a toast, based on connectivity and AppConfig.
 */
package app.blockednumbers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.AppConfig
import app.call.CallHelper
import app.call.ClickHandler
import app.chat.ChatFragment
import app.databinding.AvatarItemBinding
import app.model.PhoneNumberItem
import app.model.RateItem
import app.network.RequestParams
import app.sms.SmsFragment
import app.navigation.FragmentNavigator
import app.util.ImageLoader
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject

/**
 * Serves as the click handler for its data-bound views and as the callback for every request it
 * sends, so both clicks and server replies arrive in this same instance.
 */
class OpenContactFragment : BaseFragment(), ClickHandler {

    /**
     * Null until a rate-list response or a block tap sets it. 0 means not blocked, and the click
     * handler treats any other value, null included, as blocked.
     */
    private var blockStatus: Int? = null
    /**
     * Flat list filled in triples by loadContactDetails: a normalized number, a display name and a
     * photo URI for each phone row that qualifies. Indexes 0 to 2 belong to the first such row. It
     * is first assigned in onResume, which runs before any click can read it.
     */
    private lateinit var contactDetails: ArrayList<String>
    private var contactName: String? = null
    private var contactId: String? = null
    /**
     * mobileNumber and photoUrl come from the arguments. bindContactViews dereferences both with
     * !!, so the "mobile_number" and "photo" arguments must be present.
     */
    private var mobileNumber: String? = null
    private var photoUrl: String? = null
    /**
     * Null until onCreateView runs. The field outlives view recreation, which is why onCreateView
     * checks an earlier root.
     */
    private var binding: AvatarItemBinding? = null
    /**
     * Replaced on each showUnblockDialog call. onResponse dismisses it after an unblock succeeds.
     */
    private var dialog: AlertDialog? = null
    /**
     * Emptied and refilled by each successful rate-list response, so it only ever holds the latest
     * reply.
     */
    private var rateList: ArrayList<RateItem>? = ArrayList()

    private var callManager: CallHelper? =
        CallHelper()

    /**
     * Deduplicated numbers with type labels, rebuilt each time bindContactViews runs.
     */
    private var phoneNumbers = ArrayList<PhoneNumberItem>()

    /**
     * The only permission checked before dialNumber.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    /**
     * Calls dialNumber only when checkPermissions returns true. Otherwise this method does nothing
     * further.
     */
    private fun startCallIfPermitted() {
        if (baseActivity()!!.checkPermissions(permissions)) {
            dialNumber()

        }
    }

    /**
     * The routing depends on connectivity plus AppConfig.localAccess and callThrough. Online,
     * "call" with "wifi" or "" with "wifi" places an in-app call, and "call" with "" dials through
     * the access number. Offline, only "call" dials through the access number.
     */
    private fun dialNumber() {
        // Runs on every dial attempt with the fixed values "wifi" and "call", before the
        // connectivity branch and the restore calls below.
        callManager!!.saveCallThrough(baseActivity()!!, "wifi", "call")
        // Text that is empty or only whitespace skips every route and ends in the select_number
        // toast at the bottom. dialerET holds the contact name, so this checks that a name is
        // shown.
        if (binding!!.dialerET.text.toString().trim { it <= ' ' } != "") {
            if (binding!!.dialerET.text.toString().length > 0) {
                if (binding!!.dialerET.text.toString().length <= 10) {
                    Log.e("cehcknumbre>>>", "cehcknumbreinside>>>" + binding + "!!.dialerET")
                    if (binding!!.dialerET.text.toString().startsWith("00") || binding!!.dialerET.text.toString()
                            .startsWith("0")
                    ) {
                        // the number without its leading zeros is computed but not written back
                        if (binding!!.dialerET.text.toString().length > 2 && binding!!.dialerET.text.toString().startsWith("00")) {
                            val prefix = binding!!.dialerET.text.toString().substring(0, 2)
                            binding!!.dialerET.text.toString().replace(prefix, "")
                        } else {
                            val prefix = binding!!.dialerET.text.toString().substring(0, 1)
                            binding!!.dialerET.text.toString().replace(prefix, "")
                        }
                    }
                    val finalNo = binding!!.dialerET.text.toString()

                }
            }
            // A true result selects the online routes below. False selects the offline block
            // further down.
            if (callManager!!.updateNetworkStatus(baseActivity())) {
                // These three calls run before AppConfig.localAccess and callThrough are read, in
                // the same order as in the offline branch.
                callManager!!.restoreCallThroughAccess(baseActivity()!!)
                callManager!!.restoreCallThroughSettings(baseActivity()!!)
                callManager!!.hasAccessNumber(baseActivity()!!)
                if (AppConfig.localAccess == "call" && AppConfig.callThrough == "wifi") {

                    // Connectivity is checked again here. If it dropped since the first check,
                    // nothing happens and no toast is shown.
                    if (callManager!!.updateNetworkStatus(baseActivity())) {
                        callManager!!.getNetworkInfo(baseActivity())!!
                        // The photo argument falls back in order: the contact photo URI from
                        // onResume when a contact row qualified, then the photo argument, then "".
                        // The number (nameTV) goes in second place and the name (dialerET) in
                        // third.
                        if (contactDetails.size > 0) {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                contactDetails[2]
                            )
                        } else if (photoUrl != null) {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                photoUrl!!
                            )
                        } else {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                ""
                            )
                        }
                    }
                } else if (AppConfig.localAccess == "call" && AppConfig.callThrough == "") {
                    // Without an access country the online dial-through path stops with the poor
                    // connection toast.
                    if (!callManager!!.hasAccessCountry(baseActivity()!!)) {
                        baseActivity()!!.showCustomToast(getString(R.string.poor_internet_connection))
                    } else {
                        if (AppConfig.accessNum.length > 0) {
                            // The dial string is accessNum, a comma, the literal "011" and the
                            // sanitized nameTV number. Dialers treat the comma as a pause before
                            // the rest is sent.
                            val finalNo =
                                AppConfig.accessNum + "," + "011" + callManager!!.sanitizeNumber(
                                    binding!!.nameTV.text.toString()
                                )
                            Log.e(
                                "number", "getNormalizedNumber>>" + finalNo + "??" + "011" + callManager!!.sanitizeNumber(
                                    binding!!.dialerET.text.toString()
                                )
                            )
                            // ACTION_DIAL only opens the dialer with the number filled in, so the
                            // user still places the call. Uri.encode percent-escapes the comma and
                            // the other reserved characters.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + Uri.encode(finalNo))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent)
                        } else {
                            if (AppConfig.accessNum.length == 0) {
                                baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                            }
                        }
                    }
                } else {
                    // An empty localAccess with "wifi" makes the in-app call without rechecking
                    // connectivity. Any other pair of settings gives the change_call_settings
                    // toast.
                    if (AppConfig.localAccess == "" && AppConfig.callThrough == "wifi"
                    ) {
                        if (contactDetails.size > 0) {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                contactDetails[2]
                            )
                        } else if (photoUrl != null) {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                photoUrl!!
                            )
                        } else {
                            (baseActivity() as MainActivity).makeCall(
                                baseActivity(),
                                binding!!.nameTV.text.toString(),
                                binding!!.dialerET.text.toString(),
                                ""
                            )
                        }
                    } else {
                        baseActivity()!!.showCustomToast(getString(R.string.change_call_settings))
                    }
                }
            } else {
                // Offline path. It refreshes the same settings before reading them.
                callManager!!.restoreCallThroughAccess(baseActivity()!!)
                callManager!!.restoreCallThroughSettings(baseActivity()!!)
                callManager!!.hasAccessNumber(baseActivity()!!)
                val callThrough = AppConfig.callThrough

                // phoneNo2 feeds only the log line below.
                val phoneNo2 = callManager!!.hasAccessNumber(baseActivity()!!)
                Log.e(
                    "check>>d",
                    "check>>data>>" + callThrough + ">>" + phoneNo2 + "<<" + callManager!!.hasAccessCountry(
                        baseActivity()!!
                    ) + ">" + AppConfig.accessNum
                )
                // Offline, only localAccess "call" can dial out, whatever callThrough holds. A
                // missing access country gives the not_network toast, and any other localAccess
                // opens the no-internet dialog.
                if (AppConfig.localAccess == "call") {

                    if (!callManager!!.hasAccessCountry(baseActivity()!!)) {
                        baseActivity()!!.showCustomToast(getString(R.string.not_network))
                    } else {
                        if (AppConfig.accessNum.length > 0) {
                            val finalNo =
                                AppConfig.accessNum + "," + "011" + callManager!!.sanitizeNumber(
                                    binding!!.nameTV.text.toString()
                                )
                            Log.e(
                                "number", "getNormalizedNumber>>" + finalNo + "??" + "011" + callManager!!.sanitizeNumber(
                                    binding!!.dialerET.text.toString()
                                )
                            )
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + Uri.encode(finalNo))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            baseActivity()!!.startActivity(intent)
                        } else {
                            if (AppConfig.accessNum.length == 0) {
                                baseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                            }
                        }
                    }
                } else {
                    callManager!!.showNoInternetDialog(baseActivity())
                }
            }
        } else {
            baseActivity()!!.showCustomToast(getString(R.string.select_number))
        }
    }

    @SuppressLint("Range")
    private fun loadContactDetails(): ArrayList<String> {
        contactDetails = ArrayList<String>()
        var cursor: Cursor? = null
        cursor = requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId!!),
            null)

        while (cursor!!.moveToNext()) {

            // The photo URI depends only on contactId, so every kept row gets the same
            // contacts/<id>/photo URI.
            val photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId!!.toLong())
            val photoUrii = Uri.withAppendedPath(photoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)

            // Qualification is judged on the number after normalizePhone, not on the raw column
            // value.
            val phoneNo = baseActivity()!!.normalizePhone(cursor.getString(cursor.getColumnIndex(
                ContactsContract.CommonDataKinds.Phone.NUMBER)))
            if (phoneNo.length >= 7 && phoneNo.length < 15) {
                contactDetails.add(phoneNo)
                contactDetails.add(cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)))
                contactDetails.add(photoUrii.toString())
            }
        }
        cursor.close()
        cursor = null
        return contactDetails
    }

    /**
     * Sends the nameTV text, which holds the number, as "phone". onResponse handles the reply
     * under "block-number".
     */
    private fun blockNumber() {
        val parameters = RequestParams()
        parameters.put("phone", binding!!.nameTV.text.toString())
        val call = apiService()!!.blockNumber(parameters.build())
        requestManager()!!.execute(call, this)
    }

    /**
     * Same request shape as blockNumber. onResponse handles the reply under "unblock-number".
     */
    private fun unblockNumber() {
        val parameters = RequestParams()
        parameters.put("phone", binding!!.nameTV.text.toString())
        val call = apiService()!!.unblockNumber(parameters.build())
        requestManager()!!.execute(call, this)
    }

    /**
     * Sends the mobileNumber argument as given, spaces included, as the destination. This goes
     * through apiClient rather than requestManager, but still names this fragment as the callback.
     */
    private fun fetchRates() {
        val parameters = RequestParams()
        parameters.put("destination", mobileNumber!!)

        val call = apiService()!!.getRateList(parameters.build())
        baseActivity()!!.apiClient!!.execute(call, this)
    }

    /**
     * Runs on each view creation. Regex("\\s") strips all whitespace, so "+1 555 0100" becomes
     * "+15550100". onResume may overwrite these views right after with data from the provider.
     */
    private fun bindContactViews() {
        binding!!.handler = this
        phoneNumbers = loadPhoneNumbers(contactId!!.toLong())

        binding!!.dialerET.setText(contactName)
        binding!!.nameTV.text = Regex("\\s").replace(mobileNumber!!, "")
        ImageLoader.loadImage(binding!!.profileIV, Uri.parse(photoUrl!!), R.drawable.ic_gray_round_bg)
        fetchRates()
    }

    /**
     * Opens the system contact editor for contactId. The extra asks the editor to finish after
     * saving, and the following onResume reloads the details, so edits show up here.
     */
    private fun openContactEditor() {
        val editIntent = Intent(Intent.ACTION_EDIT)
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId!!.toLong())
        editIntent.data = contactUri
        editIntent.putExtra("finishActivityOnSaveCompleted", true)
        startActivity(editIntent)
    }

    @SuppressLint("Range")
    private fun loadPhoneNumbers(contactId: Long): ArrayList<PhoneNumberItem> {
        var phoneCursor : Cursor ? = null
        val phoneNumbers: ArrayList<PhoneNumberItem> = ArrayList()
        val xNumbers = arrayListOf<String>()
        phoneCursor = requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf("" + contactId), null)
        var phoneNumbr: PhoneNumberItem
        if (phoneCursor!!.count >= 1) {
            while (phoneCursor.moveToNext()) {
                phoneNumbr = PhoneNumberItem()
                var phoneType = ""
                val phoneNU = phoneCursor.getString(phoneCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER))
                // TYPE_CUSTOM takes its text from the LABEL column. A type code not listed here
                // leaves the label as "".
                when (phoneCursor.getInt(phoneCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.TYPE))) {
                    ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> phoneType =
                        phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.LABEL))
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> phoneType = "Home"
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> phoneType = "Mobile"
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> phoneType = "Work"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> phoneType = "Fax Work"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> phoneType = "Fax Home"
                    ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> phoneType = "Pager"
                    ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> phoneType = "Other"
                    ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK -> phoneType =
                        "Call Back"
                    ContactsContract.CommonDataKinds.Phone.TYPE_CAR -> phoneType = "Car"
                    ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN -> phoneType =
                        "Company Main"
                    ContactsContract.CommonDataKinds.Phone.TYPE_ISDN -> phoneType = "ISDN"
                    ContactsContract.CommonDataKinds.Phone.TYPE_MAIN -> phoneType = "Main"
                    ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX -> phoneType =
                        "Other Fax"
                    ContactsContract.CommonDataKinds.Phone.TYPE_RADIO -> phoneType = "Radio"
                    ContactsContract.CommonDataKinds.Phone.TYPE_TELEX -> phoneType = "Telex"
                    ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD -> phoneType =
                        "Tty Tdd"
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE -> phoneType =
                        "Work Mobile"
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER -> phoneType =
                        "Work Pager"
                    ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT -> phoneType =
                        "Assistant"
                    ContactsContract.CommonDataKinds.Phone.TYPE_MMS -> phoneType = "MMS"
                }
                System.out.println("Number:::::::::::::::::::: $phoneNU")
                if (phoneNU != null && phoneNU.trim { it <= ' ' }.isNotEmpty()) {
                    // Only the plain space character is removed here. Tabs or other whitespace
                    // stay in the number and count toward its duplicate key.
                    val phone = phoneNU.replace(" ".toRegex(), "")

                    if (!xNumbers.contains(phone)) {
                        phoneNumbr.number = phone
                        phoneNumbr.type = phoneType
                        xNumbers.add(phone)
                        phoneNumbers.add(phoneNumbr)
                    }
                }
            }
        }
        phoneCursor.close()
        return phoneNumbers
    }

    /**
     * Builds a new dialog on each call that shows contactName. Tapping unblock sends the request
     * but leaves the dialog open, and only a successful unblock-number response dismisses it.
     */
    private fun showUnblockDialog() {
        dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val view = layoutInflater.inflate(R.layout.dialog_unblock_number, null)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.cancelTV)
        val numberTV = view.findViewById<AppCompatTextView>(R.id.numberTV)
        val unblockTV = view.findViewById<AppCompatTextView>(R.id.unblockTV)
        dialog!!.setView(view)
        numberTV.text = contactName
        cancelTV.setOnClickListener { v: View -> dismissDialog(this, v) }
        unblockTV!!.setOnClickListener { v: View -> onUnblockClick(this, v) }
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
    }

    private fun dismissDialog(fragment: OpenContactFragment, view: View) {
        fragment.dialog!!.dismiss()
    }

    private fun onUnblockClick(fragment: OpenContactFragment, view: View) {
        fragment.unblockNumber()
    }

    @SuppressLint("SetTextI18n")
    override fun onResponse(responseCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onResponse(responseCode, responseMessage, responseUrl, response)
        // Every failure in here, including a null response, a body that is not JSON, a missing key
        // or an empty rate array, shows the response message. The views keep their previous text.
        try {
            val responseObject = JSONObject(response!!)
            when (responseUrl) {
                "block-number" -> if (responseCode == 200) {
                    if (responseObject.getBoolean("success")) {
                        showRetry(responseObject.getString("message"))
                    }
                } else {
                    binding!!.blockTV.text = getString(R.string.block_contact)
                    blockStatus = 0
                    showRetry(responseObject.getString("message"))
                }

                "unblock-number" -> if (responseCode == 200) {
                    // On success the dialog, the label and blockStatus all change together, so the
                    // next tap on blockTV blocks again.
                    if (responseObject.getBoolean("success")) {
                        dialog!!.dismiss()
                        binding!!.blockTV.text = getString(R.string.block_contact)
                        blockStatus = 0
                        showRetry(responseObject.getString("message"))
                    }
                } else {
                    showRetry(responseObject.getString("message"))
                }

                "rate-list" -> if (responseCode == 200) {
                    if (responseObject.getBoolean("success")) {
                        rateList!!.clear()
                        // Each element of "data" is parsed into a RateItem with Gson. An empty
                        // array reaches rateList[0] below, which throws and ends in showError.
                        for (i in 0 until responseObject.getJSONArray("data").length()) {
                            val rateItem = Gson().fromJson(
                                responseObject.getJSONArray("data").getJSONObject(i)
                                    .toString(),
                                RateItem::class.java
                            )
                            rateList!!.add(rateItem)
                        }
                        // Only the first entry is shown, e.g. "0.05 $/min". rateList is cleared
                        // before each response is added, so index 0 is the latest response's entry.
                        binding!!.callRateTV.text =
                            rateList!![0].callRate + " " + baseActivity()!!.currencySymbol + "/min"
                        binding!!.smsRateTV.text =
                            rateList!![0].smsRate + " " + baseActivity()!!.currencySymbol + "/SMS"
                        // The block state follows the first rate entry's status. A null status
                        // leaves the label at unblock.
                        blockStatus = rateList!![0].status
                        if (blockStatus != null && blockStatus == 0) {
                            binding!!.blockTV.text = getString(R.string.block_contact)
                        } else {
                            binding!!.blockTV.text = getString(R.string.unblock_contact)
                        }
                    } else {
                        showRetry(responseObject.getString("message"))
                    }
                } else {
                    showRetry(responseObject.getString("message"))
                }
            }
        } catch (ignored: Exception) {
            showError(responseMessage)
        }
    }

    /**
     * Arguments are read once per fragment instance. When arguments exist, "name" must be among
     * them, because the log line dereferences it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            contactName = requireArguments().getString("name")
            Log.e("name", contactName!!)
            contactId = requireArguments().getString("id")
            mobileNumber = requireArguments().getString("mobile_number")
            photoUrl = requireArguments().getString("photo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier view has its root's parent checked before a new binding
        // is inflated. A new binding replaces the old one each time.
        if (binding != null) {
            if (binding!!.root.parent != null) {
                (binding!!.root.parent as ViewGroup).removeView(view)
            }
        }
        (baseActivity() as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_open_contact, container, false
        )
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity()!!.onBackPressed()
            R.id.editIV -> openContactEditor()
            // A null or non-zero blockStatus counts as blocked and opens the unblock dialog. When
            // blocking, the label and blockStatus flip right after the request is queued. A failed
            // block-number response changes them back.
            R.id.blockTV -> if (blockStatus == null || blockStatus != 0) {
                // The unblock request is sent from the dialog, not here.
                showUnblockDialog()
            } else {
                blockNumber()
                binding!!.blockTV.text = getString(R.string.unblock_contact)
                blockStatus = 1
            }

            // Logged-in users get the system dialer with the encoded mobileNumber and skip the
            // permission, verification and deactivation checks below.
            R.id.timeTV -> if (baseActivity()!!.isLoggedIn) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + Uri.encode(mobileNumber))
                startActivity(intent)
            } else {
                // Users who are not logged in must be verified and not deactivated, and only then
                // is the audio permission checked before dialing.
                if (baseActivity()!!.isVerified) {
                    if (!baseActivity()!!.isDeactivated) {
                        startCallIfPermitted()
                    } else {
                        baseActivity()!!.showDeactivatedDialog()
                    }
                } else {
                    baseActivity()!!.showLimitDialog(R.string.french_vn_pending_approval_message)
                }
            }

            // Logged-in users get the system SMS app for mobileNumber with an empty body, and
            // nothing happens when no app handles smsto.
            R.id.smsTV -> if (baseActivity()!!.isLoggedIn) {

                val smsIntent = Intent(Intent.ACTION_SENDTO)
                smsIntent.data = Uri.parse("smsto:$mobileNumber")
                smsIntent.putExtra("sms_body", "")
                if (smsIntent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(smsIntent)
                }
            } else {
                // A stored code equal to the literal "empty" sends the user to ChatFragment
                // through replaceFragment. Any other value leads to SmsFragment, after the
                // verification and deactivation checks.
                val bookCode = baseActivity()!!.prefs.getString("uniqucode")
                if (bookCode != "empty") {
                    if (baseActivity()!!.isVerified) {
                        if (baseActivity()!!.isDeactivated) {
                            baseActivity()!!.showDeactivatedDialog()
                        } else {
                            val bundle = Bundle()
                            bundle.putString("name", contactName)
                            bundle.putString("toSender", mobileNumber)
                            // blockStatus is passed only once set, either by a rate-list
                            // response or by a block tap.
                            blockStatus?.let { bundle.putInt("blockStatus", it) }
                            FragmentNavigator.openFragment(
                                baseActivity()!!, SmsFragment(), bundle
                            )
                        }
                    } else {
                        baseActivity()!!.showLimitDialog(R.string.french_vn_pending_approval_message)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("name", contactName)
                    bundle.putString("mobile_number", mobileNumber)
                    bundle.putString("photo", photoUrl)
                    FragmentNavigator.replaceFragment(
                        baseActivity()!!, ChatFragment(), R.id.container, bundle
                    )
                }
            }

            // Sends the invite text as a plain ACTION_SEND intent with type text/plain, without
            // wrapping it in a chooser.
            R.id.inviteBT -> {
                val sendInviteIntent = Intent()
                sendInviteIntent.action = Intent.ACTION_SEND
                sendInviteIntent.putExtra(
                    Intent.EXTRA_TEXT, getString(R.string.invite_message)
                )
                sendInviteIntent.type = "text/plain"
                baseActivity()!!.startActivity(sendInviteIntent)
            }

            else -> {}
        }
    }

    /**
     * Rereads the provider on every resume, so the first qualifying row overrides the argument
     * values that bindContactViews set. When no row qualifies, the argument values stay.
     */
    override fun onResume() {
        super.onResume()
        loadContactDetails()
        if (contactDetails.size > 0) {
            binding!!.nameTV.text = Regex("\\s").replace(contactDetails[0], "")
            binding!!.dialerET.setText(contactDetails[1])
            ImageLoader.loadImage(binding!!.profileIV, Uri.parse(contactDetails[2]), R.drawable.ic_gray_round_bg)
        }
    }

    /**
     * Views are filled only after the binding exists, and this also sends the rate request for the
     * new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContactViews()
    }
}

// fragment_open_contact's views under the names of their ids: nameTV shows the number, dialerET the
// contact's name, the call and SMS buttons their rates
private val AvatarItemBinding.dialerET get() = subtitleTextView
private val AvatarItemBinding.nameTV get() = nameTextView
private val AvatarItemBinding.blockTV get() = statusTextView
private val AvatarItemBinding.callRateTV get() = timeTextView
private val AvatarItemBinding.smsRateTV get() = titleTextView
private val AvatarItemBinding.profileIV get() = avatarImageView
