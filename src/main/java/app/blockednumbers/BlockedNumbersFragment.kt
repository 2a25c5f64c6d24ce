/*
 * Shows the list of phone numbers the user has blocked on a server, and lets the user block a new
 * number or unblock a listed one through dialogs. When the view is created, the fragment asks for
 * READ_CONTACTS. If granted, it reads the device's phone contacts into `contacts` and then fetches
 * the blocked list; if denied, it fetches the list straight away. Each server call goes through
 * requestManager with this fragment as the callback, and onApiResponse routes the reply by
 * responseUrl. A successful block or unblock dismisses its dialog and refetches, which rebuilds
 * `blockedNumbers` and a new adapter that shares both lists.
 */
package app.blockednumbers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.adapter.BlockedCallsAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.ProfileBinding
import app.model.BlockedCall
import app.contacts.ContactInfo
import app.network.RequestParams
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject
import java.util.regex.Pattern

class BlockedNumbersFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener, TextWatcher {

    private var binding: ProfileBinding? = null
    private var adapter: BlockedCallsAdapter? = null
    private var phoneEditText: AppCompatEditText? = null
    private var unblockTextView: AppCompatTextView? = null
    private var blockDialog: AlertDialog? = null
    private var unblockDialog: AlertDialog? = null
    /**
     * Reassigned to a fresh ContactInfo for every cursor row, so after loading it holds only the
     * last row read.
     */
    private lateinit var info: ContactInfo
    /**
     * Set by onItemClick and read later by showUnblockDialog and unblockNumber as an index into
     * blockedNumbers.
     */
    private var selectedPosition: Int? = null
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val blockedNumbers = ArrayList<BlockedCall>()
    /**
     * Stays empty when contacts permission is denied; the adapter then receives an empty list.
     */
    private val contacts = ArrayList<ContactInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding left from an earlier view is detached before a fresh one is inflated below.
        if (binding != null) {
            (binding!!.root.parent as ViewGroup?)?.removeView(view)
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocked_numbers, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onApiResponse(requestCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onApiResponse(requestCode, responseMessage, responseUrl, response)
        try {
            // A null or malformed response throws here and falls into the catch, leaving the
            // screen as it was and showing the response message.
            val jsonObject = JSONObject(response!!)
            when (responseUrl) {
                "block-number-list" -> {
                    if (jsonObject.getBoolean("success")){
                        blockedNumbers.clear()
                        // Clearing the adapter makes setupAdapter build and attach a new one
                        // instead of only notifying the old one.
                        adapter = null
                        // Each element of the data array is parsed by Gson into a BlockedCall; the
                        // array is looked up again on every pass.
                        for (i in 0 until jsonObject.getJSONArray("data").length()) {
                            val blockedCall = Gson().fromJson(jsonObject.getJSONArray("data").getJSONObject(i).toString(), BlockedCall::class.java)
                            blockedNumbers.add(blockedCall)
                            Log.d("BlockListSize", blockedNumbers.size.toString())
                        }
                        // An empty list shows the header layout and hides the list, and no adapter
                        // is set up.
                        if (blockedNumbers.size > 0){
                            binding!!.headerLayout.visibility = View.GONE
                            binding!!.itemList.visibility = View.VISIBLE
                            setupAdapter()
                        }else{
                            binding!!.headerLayout.visibility = View.VISIBLE
                            binding!!.itemList.visibility = View.GONE
                        }
                    }
                }

                "block-number" -> {
                    // A requestCode of 200 with success true closes the dialog and refetches.
                    // Success false, or any other code, closes the dialog and shows the server's
                    // message.
                    when (requestCode){
                        200 -> {
                            if (jsonObject.getBoolean("success")) {
                                blockDialog!!.dismiss()
                                fetchBlockedNumbers()
                            } else {
                                blockDialog!!.dismiss()
                                showMessage(jsonObject.getString("message"))
                            }
                        }
                        else->{
                            blockDialog!!.dismiss()
                            showMessage(jsonObject.getString("message"))
                        }
                    }

                }

                "unblock-number" -> {
                    // Only 200 with success true dismisses the unblock dialog and refreshes. For
                    // other codes the server message is shown and the dialog stays open.
                    when (requestCode){
                        200 -> {
                            if (jsonObject.getBoolean("success")) {
                                unblockDialog!!.dismiss()
                                fetchBlockedNumbers()
                            }
                        }
                        else->{
                            showMessage(jsonObject.getString("message"))
                        }
                    }

                }

            }
        } catch (e: Exception) {
            // Also reached when a key such as success or message is missing, or when a dialog
            // reference is null.
            showError(responseMessage)
        }

    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
            R.id.addBT -> showBlockDialog()
        }
    }

    /**
     * When requestPermissions returns true, contacts are read at once. Otherwise the callback
     * either retries this method on grant or fetches the blocked list without contacts on denial.
     */
    private fun requestContactsPermission() {
        // Retries once the permission has been granted
        if (baseActivity!!.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS)) { isGranted ->
                if (isGranted) {
                    requestContactsPermission()
                } else {
                    fetchBlockedNumbers()
                }
            }) {
            loadDeviceContacts(requireContext())
        }
    }

    @SuppressLint("Range")
    fun loadDeviceContacts(ctx: Context): ArrayList<ContactInfo> {
        val cr = ctx.contentResolver!!
        // Five placeholders joined with OR; each is filled in order by one entry of selectionArgs,
        // so the two counts must stay equal.
        val selection = ContactsContract.RawContacts.ACCOUNT_TYPE_AND_DATA_SET +
                " =? OR " + ContactsContract.RawContacts.ACCOUNT_TYPE_AND_DATA_SET +
                " =? OR " + ContactsContract.RawContacts.ACCOUNT_TYPE_AND_DATA_SET +
                " =? OR " + ContactsContract.RawContacts.ACCOUNT_TYPE_AND_DATA_SET +
                " =? OR " + ContactsContract.RawContacts.ACCOUNT_TYPE_AND_DATA_SET + " =?"
        val selectionArgs = arrayOf(
            "com.google",
            "vnd.sec.contact.phone",
            "com.android.contacts.default",
            "com.android.contacts.sim/0",
            "com.android.contacts.usim/1"
        )
        val cursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            selection,
            selectionArgs,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )!!
        // Cleared first so that loading again does not add duplicate entries.
        contacts.clear()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                // `number` holds the CONTACT_ID column, not a phone number; it becomes the
                // ContactInfo id and the base of the photo URI.
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Appends the contact id to the contacts URI and then the photo directory segment.
                val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, number.toLong())
                val pURI = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                val formattedNumber = baseActivity!!.normalizePhone(phoneNumber)
                // Only numbers in international format are kept
                val pattern = Pattern.compile("^[+][0-9]{7,14}$")
                info = ContactInfo()
                info.apply {
                    setId(number.toLong())
                    setName(name)
                    setPhoneNumber(formattedNumber)
                    setPhotoUri(pURI.toString())
                }
                val matcher = pattern.matcher(formattedNumber)
                if (matcher.matches()) {
                    contacts.add(info)
                }
            }
        }
        cursor.close()
        fetchBlockedNumbers()
        return contacts
    }

    /**
     * The first argument must be an Int position, or the cast throws.
     */
    override fun onItemClick(vararg itemData: Any) {
        selectedPosition = itemData[0] as Int
        showUnblockDialog()
    }

    private fun fetchBlockedNumbers(){
        requestManager!!.execute(apiService!!.getBlockedNumbers(), this@BlockedNumbersFragment)
    }

    private fun blockNumber(){
        val requestParams = RequestParams()
        // Sends the raw text after stripLeadingZeros; no international-format check is applied
        // here.
        requestParams.put("phone", baseActivity!!.stripLeadingZeros(phoneEditText!!.text.toString()))
        requestManager!!.execute(apiService!!.blockNumber(requestParams.build()), this@BlockedNumbersFragment)
    }

    private fun unblockNumber(){
        val requestParams = RequestParams()
        // The index is resolved when the button is pressed, so a list refreshed after the click is
        // indexed as it is then.
        requestParams.put("phone", blockedNumbers[selectedPosition!!].getPhoneNumber()!!)
        requestManager!!.execute(apiService!!.unblockNumber(requestParams.build()), this@BlockedNumbersFragment)
    }

    private fun setupView(){
        binding!!.handler = this
        requestContactsPermission()
    }

    /**
     * Blank text shows a custom toast, while text shorter than 6 characters shows a message. For
     * example, "12345" is rejected and "123456" passes.
     */
    private fun validateInput(): Boolean {
        return when {
            phoneEditText!!.text.toString().isBlank() -> {
                baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.add_valid_number))
                false
            }
            phoneEditText!!.text!!.length < 6 -> {
                showMessage(getString(R.string.add_valid_number))
                false
            }
            else -> true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapter() {
        // The adapter receives the shared blockedNumbers and contacts lists, so later changes to
        // them show after a notify.
        if (adapter == null) {
            adapter = BlockedCallsAdapter(baseActivity!!, blockedNumbers, contacts)
            binding!!.itemList.adapter = adapter
            adapter!!.setOnItemClickListener(this@BlockedNumbersFragment)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun showBlockDialog(){
        // Every call builds a new dialog and rebinds phoneEditText and unblockTextView, which
        // validateInput and onTextChanged read.
        blockDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val mView: View? = layoutInflater.inflate(R.layout.dialog_block_number, null)
        val cancelBT = mView!!.findViewById(R.id.cancelTV) as AppCompatTextView
        phoneEditText = mView.findViewById(R.id.phoneET) as AppCompatEditText
        unblockTextView = mView.findViewById(R.id.unblockTV) as AppCompatTextView
        // Registers this fragment as the watcher, so onTextChanged recolours the confirm text as
        // the user types.
        phoneEditText!!.addTextChangedListener(this)
        blockDialog!!.setView(mView)
        cancelBT.setOnClickListener {
            blockDialog!!.dismiss()
        }
        // In this dialog, the unblockTV view acts as the confirm-block button.
        unblockTextView!!.setOnClickListener {
            if (validateInput()){
                blockNumber()
            }
        }
        blockDialog!!.setCanceledOnTouchOutside(true)
        blockDialog!!.show()
    }

    private fun showUnblockDialog(){
        unblockDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val mView: View? = layoutInflater.inflate(R.layout.dialog_unblock_number, null)
        val cancelBT = mView!!.findViewById(R.id.cancelTV) as AppCompatTextView
        val numberTV = mView.findViewById(R.id.numberTV) as AppCompatTextView
        val unblockTV = mView.findViewById(R.id.unblockTV) as AppCompatTextView
        unblockDialog!!.setView(mView)
        // Throws if selectedPosition is out of range for the current list.
        numberTV.text = blockedNumbers[selectedPosition!!].getPhoneNumber()!!
        cancelBT.setOnClickListener {
            unblockDialog!!.dismiss()
        }
        unblockTV.setOnClickListener {
            unblockNumber()
        }
        unblockDialog!!.setCanceledOnTouchOutside(true)
        unblockDialog!!.show()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    @SuppressLint("ResourceAsColor")
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        // Blank text leaves the colour unchanged. Seven or more characters turn it black, and one
        // to six characters give the hint colour.
        if (!charSequence.isNullOrBlank()){
            if (charSequence!!.length > 6){
                unblockTextView!!.setTextColor(resources.getColor(R.color.Black))
            }else{
                unblockTextView!!.setTextColor(resources.getColor(R.color.hint_color))
            }
        }

    }

    override fun afterTextChanged(p0: Editable?) {
    }
}
