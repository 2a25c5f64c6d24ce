/*
 * Runs a phone dialer screen: a keypad grid and an input field build a number, typed text fills a
 * list of matching contacts, and the call button sends the number down one of several dialing
 * paths. Keypad taps and contact-row taps both arrive at onItemClick, which uses the second item
 * value to tell them apart. Edits reach a TextWatcher that, while inputEnabled is true, empties
 * the shared contacts list and refills it through searchContactsByName. placeCall checks
 * permissions and account state, then dialSelectedNumber chooses between the system dialer, an
 * access-number dial string, or findContactsByNumber, which hands the call to
 * MainActivity.makeCall. setupFragment must run after onCreateView has inflated binding, because
 * every setup step uses it.
 */
package app.blockednumbers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.adapter.ContactAdapter
import app.adapter.DialerPadAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.AppConfig
import app.call.CallHelper
import app.call.ClickHandler
import app.databinding.ChatBinding
import app.contacts.ContactInfo as ContactEntry
import app.navigation.FragmentNavigator

import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

import java.util.regex.Pattern

class DialerFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener {
    private var currency: String? = null
    /**
     * Holds the entry most recently built by either lookup method; it is lateinit, so reading it
     * before any lookup has run throws.
     */
    private lateinit var filterContact: ContactEntry
    /**
     * Offset where appendDigit inserts text; it is taken from the field's selectionStart just
     * before each insert.
     */
    private var cursorPosition: Int = 0
    private var uniqueCode: String? = null
    private lateinit var binding: ChatBinding
    private var actionType: Int? = null
    private lateinit var dialAdapter: DialerPadAdapter

    private var padHidden = false
    /**
     * Working copy of the field text; each key path reloads it from the field before calling
     * appendDigit.
     */
    private var phoneNo: String = ""
    private var pressedKey: Int? = null

    /**
     * Gates the contact search in onTextChanged: a contact tap sets it false so that writing the
     * chosen number into the field does not start a new search, and the clear key sets it true
     * again.
     */
    private var inputEnabled: Boolean = true

    /**
     * Shared between both lookup methods and the ContactAdapter; onItemClick action 1 uses a row
     * position as an index into this same list.
     */
    private val contacts = ArrayList<ContactEntry>()
    private var contactAdapter: ContactAdapter? = null
    /**
     * Scratch values overwritten on every cursor row inside the lookup methods.
     */
    private var contactName: String? = null
    private var phoneNumber: String? = null


    private var wifiCallHelper = CallHelper()
    /**
     * Runs from onViewCreated, after binding exists. The arguments are optional and are only
     * passed on to SettingsFragment when the info icon is tapped.
     */
    private fun setupFragment() {
        binding.handler = this
        setupNumberAdapter()
        setupInputListeners()

        if (arguments != null) {
            uniqueCode = requireArguments().getString("uniqueCode")
            currency = requireArguments().getString("currency")

        }
    }

    private fun setupNumberAdapter() {
        // getBaseActivity()!! throws if the fragment is not attached to an activity.
        dialAdapter = DialerPadAdapter(getBaseActivity()!!)
        binding.dialerList.adapter = dialAdapter
        dialAdapter.setOnItemClickListener(this)
    }

    private fun setPadVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.composerLayout.visibility = View.VISIBLE
            padHidden = false
        } else {
            binding.composerLayout.visibility = View.GONE
            padHidden = true
        }
    }

    /**
     * Inserts at the cursor instead of at the end: "5551" with the cursor at 2 and digit "9" gives
     * "55951", with the cursor at 3. If the result is longer than 20 characters the field is left
     * unchanged, and the next key press reloads phoneNo from the field, so the extra text is
     * dropped. cursorPosition must lie within 0..phoneNo.length for the insert to succeed.
     */
    private fun appendDigit(digit: String) {
        phoneNo = StringBuilder(phoneNo).insert(cursorPosition, digit).toString()
        if (phoneNo.length <= 20) {
            binding.dialerInput.setText(phoneNo)
            // The cursor lands just past the inserted text.
            binding.dialerInput.setSelection(cursorPosition + digit.length)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupContactAdapter() {
        if (contactAdapter == null) {
            contactAdapter = ContactAdapter(getBaseActivity()!!, contacts)
            binding.contactsList.adapter = contactAdapter
            contactAdapter?.setOnItemClickListener(this)
            contactAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputListeners() {
        // Keeps the system keyboard hidden, so digits come only from the pad, while the field can
        // still take focus and show a cursor.
        binding.dialerInput.showSoftInputOnFocus = false
        binding.suggestedText.visibility = View.GONE

        // The event goes to the view first so a touch still moves the cursor. The result of
        // hideKeyboardIfFocused then becomes the listener's return value.
        binding.dialerInput.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            getBaseActivity()!!.hideKeyboardIfFocused()
        }
        binding.dialerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s != null) {
                    if (inputEnabled) {
                        // Each non-empty edit starts a fresh search. If nothing matches, no new
                        // adapter is created, and the list keeps the old adapter, which now shows
                        // the emptied list.
                        if (s.isNotEmpty()) {
                            contacts.clear()
                            contactAdapter?.notifyDataSetChanged()
                            contactAdapter = null // force recreate
                            queryContacts(s)
                            binding.contactsList.visibility = View.VISIBLE
                            binding.suggestedText.visibility = View.VISIBLE
                        } else {
                            // Empty text only hides the suggestions; the contacts list keeps its
                            // last contents.
                            binding.contactsList.visibility = View.GONE
                            binding.suggestedText.visibility = View.GONE
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    @SuppressLint("Range")
    fun findContactsByNumber(ctx: Context, number: String): ArrayList<ContactEntry> {
        val contacts = ArrayList<ContactEntry>()
        val resolver = ctx.contentResolver
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        try {
        if (cursor!!.count > 0) {
            // Only skips a number equal to the one on the row just before it. With rows sorted by
            // name, two identical rows under one contact collapse into one entry, but the same
            // number under two names that are not next to each other is kept twice.
            var lastNumber = "0"
            while (cursor.moveToNext()) {
                val contactId =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                contactName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                phoneNumber =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                val contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    contactId!!.toLong()
                )
                val photoUri =
                    Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                val attachedNumber = getBaseActivity()!!.normalizePhone(phoneNumber!!)

                if (attachedNumber != lastNumber) {
                    filterContact = ContactEntry()
                    filterContact!!.id = contactId.toLong()
                    filterContact!!.name = contactName
                    filterContact!!.number = attachedNumber
                    filterContact!!.photo = photoUri.toString()

                    // The length check uses the normalized number, so separators that
                    // normalizePhone removes do not count toward the 7 to 14 limit.
                    if (attachedNumber.length in 7..14) {
                        contacts.add(filterContact)
                    }
                    lastNumber = attachedNumber
                }
            }
            cursor.close()
        }
        } finally {
            cursor?.close()
        }

        if (contacts.isNotEmpty() && contacts[0]!!.phone.equals(number)) {
            (getBaseActivity() as MainActivity).makeCall(
                context,
                binding.dialerInput.text.toString(),
                contacts[0]!!.name!!,
                contacts[0]!!.photo!!
            )
        } else {
            (getBaseActivity() as MainActivity).makeCall(
                context,
                binding.dialerInput.text.toString(),
                "",
                ""
            )
        }
        return contacts
    }

    @SuppressLint("Range")
    fun searchContactsByName(ctx: Context, text: CharSequence): ArrayList<ContactEntry> {
        val resolver = ctx.contentResolver
        // Five OR'd placeholders bind in order to the five account-type values in stringArray; the
        // two must keep the same count.
        val dataSet = ("account_type_and_data_set"
                + " =? OR " + "account_type_and_data_set" + " =? OR "
                + "account_type_and_data_set" + " =? OR "
                + "account_type_and_data_set" + " =? OR "
                + "account_type_and_data_set" + " =?")

        var stringArray = arrayOf<String?>(
            "com.google",
            "vnd.sec.contact.phone",
            "com.android.contacts.default",
            "com.android.contacts.sim/0",
            "com.android.contacts.usim/1"
        )


        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, dataSet, stringArray,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        try {
        if (cursor!!.count > 0) {
            while (cursor.moveToNext()) {
                val contactId =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                contactName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                phoneNumber =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                val contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    contactId!!.toLong()
                )
                val photoUri =
                    Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                val attachedNumber = getBaseActivity()!!.normalizePhone(phoneNumber!!)
                // For example, "+15551234567" passes, while "5551234567" (no plus) and "+123456"
                // (six digits) fail.
                val patternPhone = Pattern.compile("^[+][0-9]{7,14}$")

                filterContact = ContactEntry()
                filterContact.id = contactId.toLong()
                filterContact.name = contactName
                filterContact.number = attachedNumber
                filterContact.photo = photoUri.toString()

                val strippedInput = stripLeadingZeros(text.toString())
                if (filterContact!!.phone!!.equals(strippedInput,
                        ignoreCase = true
                    ) && patternPhone.matcher(attachedNumber).matches()
                ) {
                    contacts.add(filterContact)
                    setupContactAdapter()
                }
            }
            cursor.close()
        }
        } finally {
            cursor?.close()
        }
        return contacts
    }


    /**
     * Searches only when READ_CONTACTS is granted; otherwise the list that onTextChanged just
     * emptied stays empty.
     */
    private fun queryContacts(source: CharSequence) {
        if (getBaseActivity()!!.checkPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS)
            )
        ) {
            searchContactsByName(requireContext(), source)
        }
    }


    /**
     * When the activity reports that native dialing is available, the field text goes to the
     * system dialer through ACTION_DIAL, which still asks the user to confirm. Otherwise, dialing
     * needs both permissions, an approved number and an account that is not deactivated. When
     * checkPermissions returns false, this method does nothing more.
     */
    private fun placeCall() {
            val permi = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
            val checkPermi = getBaseActivity()!!.checkPermissions(permi)
            if (getBaseActivity()!!.canDialNative()) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // Uri.encode escapes characters such as "#", which would otherwise start a URI
                // fragment and be dropped from the number.
                callIntent.data = Uri.parse("tel:" + Uri.encode(binding.dialerInput.text.toString()))
                startActivity(callIntent)
            } else {
                if (checkPermi) {
                    if (getBaseActivity()!!.isNumberApproved()) {
                        if (getBaseActivity()!!.isDeactivated)
                            getBaseActivity()!!.showDeactivatedDialog()
                        else{
                            dialSelectedNumber()
                        }
                    } else {
                        getBaseActivity()!!.showLimitDialog(R.string.french_vn_pending_approval_message)
                    }
                }
            }
    }

    /**
     * Saves the "wifi"/"call" choice first, then branches on network status and the AppConfig
     * pair. When online: localAccess "call" with callThrough "wifi" looks up "*" plus the
     * sanitized number; "call" with an empty callThrough dials through the access number; an empty
     * localAccess with "wifi" looks up the raw number; any other pair shows a settings toast. When
     * offline, "call" dials through the access number and anything else shows the no-internet
     * dialog.
     */
    private fun dialSelectedNumber() {
        wifiCallHelper.saveCallThrough(requireActivity(), "wifi", "call")
        // Trimming drops spaces and control characters, so a blank field leads to the
        // select_number toast instead of a dial attempt.
        val trimmedNumber = binding.dialerInput.text.toString().trim { it <= ' ' }
        if (trimmedNumber.isNotEmpty()) {
            val number: String = binding.dialerInput.text.toString()
            if (wifiCallHelper.updateNetworkStatus(requireContext())) {
                // These calls run before the AppConfig checks below, so any values they load are
                // in place when the branch is chosen.
                wifiCallHelper.restoreCallThroughAccess(requireContext())
                wifiCallHelper.restoreCallThroughSettings(requireContext())
                wifiCallHelper.hasAccessNumber(requireContext())
                if (AppConfig.localAccess == "call" && AppConfig.callThrough == "wifi") {
                    if (wifiCallHelper.updateNetworkStatus(context)) {
                        wifiCallHelper.getNetworkInfo(context)!!
                        val toNumber =
                            "*" + wifiCallHelper.sanitizeNumber(number)
                        findContactsByNumber(
                            requireContext(),
                            toNumber
                        )
                    }
                } else if (AppConfig.localAccess == "call" && AppConfig.callThrough == "") {
                    if (!wifiCallHelper.hasAccessCountry(requireActivity())) {
                        getBaseActivity()!!.showCustomToast(getString(R.string.not_network))
                    } else {
                        if (AppConfig.accessNum.length > 0) {

                            var cellNumber: String = AppConfig.accessNum
                            // access number, pause, then the international prefix and the dialed number
                            cellNumber =
                                cellNumber + ",011" + wifiCallHelper.sanitizeNumber(
                                    number
                                )
                            // For example, accessNum "5550100" and the sanitized number
                            // "442071234567" give "5550100,011442071234567". The string is encoded
                            // so the comma and the digits survive in the tel URI.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data =
                                Uri.parse("tel:" + Uri.encode(cellNumber))
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                            requireActivity().startActivity(intent)
                        } else if (AppConfig.accessNum.length == 0) {
                            getBaseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    }
                } else if (AppConfig.localAccess == "" && AppConfig.callThrough == "wifi") {
                    findContactsByNumber(
                        requireContext(),
                        number
                    )
                } else {
                    getBaseActivity()!!.showCustomToast(
                        getString(
                            R.string.change_call_settings
                        )
                    )
                }
            } else {
                wifiCallHelper.restoreCallThroughAccess(requireActivity())
                wifiCallHelper.restoreCallThroughSettings(requireActivity())
                wifiCallHelper.hasAccessNumber(requireActivity())
                // These values are only written to the log.
                val saveAndGetData: String = AppConfig.callThrough
                val accessNumber: Boolean = wifiCallHelper.hasAccessNumber(requireActivity())
                val accessCountry: Boolean = wifiCallHelper.hasAccessCountry(requireActivity())
                Log.e(
                    "check>>d",
                    "check>>data>>$saveAndGetData>>$accessNumber<<$accessCountry>${
                        AppConfig.accessNum
                    }"
                )
                // Offline, only the access-number path can place a call; it also requires
                // hasAccessCountry to be true and accessNum to be non-empty.
                if (AppConfig.localAccess == "call") {
                    if (!wifiCallHelper.hasAccessCountry(requireActivity())) {
                        getBaseActivity()!!.showToast(getString(R.string.poor_internet_connection))
                    } else {
                        if (AppConfig.accessNum.length > 0) {
                            var cellNumber = AppConfig.accessNum
                            cellNumber =
                                cellNumber + ",011" + wifiCallHelper.sanitizeNumber(
                                    number
                                )
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data =
                                Uri.parse("tel:" + Uri.encode(cellNumber))
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                            requireActivity().startActivity(intent)
                        } else if (AppConfig.accessNum.length == 0) {
                            getBaseActivity()!!.showCustomToast(getString(R.string.select_local_address))
                        }
                    }
                } else {
                    wifiCallHelper.showNoInternetDialog(getActivity())
                }
            }
        } else {
            getBaseActivity()!!.showCustomToast(getString(R.string.select_number))
        }
    }

    /**
     * "0044" becomes "44", and "000" becomes an empty string.
     */
    private fun stripLeadingZeros(str: String): String {
        val result = StringBuilder(str)
        while (result.isNotEmpty() && result[0] == '0') {
            result.deleteCharAt(0)
        }
        return result.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(vararg itemData: Any) {
        actionType = itemData[1] as Int
        when (actionType) {
            0 -> {
                pressedKey = itemData[0] as Int
                phoneNo = binding.dialerInput.text.toString()
                cursorPosition = binding.dialerInput.selectionStart
                // Pad positions are read row by row: 0 to 8 give 1 to 9, 9 gives "*", 10 gives "0"
                // and 11 gives "#".
                when (pressedKey) {
                    0 -> appendDigit("1")
                    1 -> appendDigit("2")
                    2 -> appendDigit("3")
                    3 -> appendDigit("4")
                    4 -> appendDigit("5")
                    5 -> appendDigit("6")
                    6 -> appendDigit("7")
                    7 -> appendDigit("8")
                    8 -> appendDigit("9")
                    9 -> appendDigit("*")
                    10 -> appendDigit("0")
                    11 -> appendDigit("#")
                }
            }

            1 -> {
                // A contact tap turns the search off first, so clearing and refilling the field
                // leaves contacts unchanged. The cleared field puts the cursor at 0, the contact's
                // phone is inserted there (subject to the 20-character limit), and the call starts
                // at once. pressedKey must be a valid index into contacts.
                if (contacts.size > 0) {
                    inputEnabled = false
                    pressedKey = itemData[0] as Int
                    binding.dialerInput.text!!.clear()
                    phoneNo = binding.dialerInput.text.toString()
                    cursorPosition = binding.dialerInput.selectionStart
                    appendDigit(contacts[pressedKey!!].phone!!)
                    setPadVisible(true)
                    placeCall()
                }
            }

            2 -> {
                pressedKey = itemData[0] as Int
                phoneNo = binding.dialerInput.text.toString()
                cursorPosition = binding.dialerInput.selectionStart
                // Only position 10, the "0" key, responds to this action, and it inserts "+".
                if (pressedKey == 10) {
                    appendDigit("+")
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier view has its root detached from the old parent, and then
        // a new binding is inflated in its place.
        if (::binding.isInitialized) {
            (binding.root.parent as ViewGroup?)?.removeView(binding.root)
        }

        (getBaseActivity() as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialer, container, false);

        return binding.root
    }

    /**
     * Receives clicks through the handler that setupFragment assigns to binding.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> {
                getBaseActivity()!!.onBackPressed()
            }

            R.id.callTV -> {
                placeCall()
            }

            R.id.clearIV -> {
                // Turning the search back on means the deletion below refreshes the suggestions.
                // For example, "12345" with the cursor at 3 removes index 2, giving "1245" with
                // the cursor at 2; with the cursor at 0, nothing is removed.
                inputEnabled = true
                // Get the current position of the cursor
                val currentPosition = binding.dialerInput.selectionStart - 1
                // Update the input text to reflect the deletion of the character before the cursor
                val masktext = binding.dialerInput.text.toString()
                val text = StringBuilder(masktext)
                if (currentPosition >= 0) {  // Ensure we don't delete outside the text boundary
                    text.deleteCharAt(currentPosition)
                    binding.dialerInput.setText(text.toString())
                    binding?.dialerInput?.setSelection(currentPosition)
                }
            }

            R.id.dialerIV -> {
                setPadVisible(true)
            }

            // Passes along the uniqueCode and currency received in the arguments, which may be
            // null.
            R.id.infoIV -> {
                val bundle = Bundle()
                bundle.putString("Support", "Support")
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                FragmentNavigator.navigate(
                    getBaseActivity()!!,
                    SettingsFragment(),
                    bundle
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Moves the cursor to the end, so the next key press appends rather than inserting at an
        // old position.
        binding.dialerInput.setSelection(binding.dialerInput.text?.length ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because onCreateView has just assigned binding.
        setupFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
