/*
 * Lists the account's recent calls page by page from the server, with device contacts passed
 * alongside so the list can show names. onViewCreated calls resetAndLoad, which clears paging
 * state and checks the contacts permission. Once permission is granted, contacts are read and
 * loadContacts requests the first page; a denial requests the first page directly. Each call-list
 * response appends to callList and creates or refreshes the adapter. The adapter calls onLoadMore
 * for later pages and onItemClick to open a detail screen.
 */
package app.blockednumbers

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.RecentCallsAdapter
import app.base.BaseAdapter.AdapterListener
import app.base.BaseAdapter.OnItemClickListener
import app.base.BaseFragment
import app.databinding.ContactListBinding
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import app.model.CallDetail
import app.contacts.ContactInfo
import app.navigation.FragmentNavigator
import app.network.RequestParams
import com.google.gson.Gson
import org.json.JSONObject

class RecentCallsFragment : BaseFragment(), OnItemClickListener, AdapterListener {
    private var binding: ContactListBinding? = null
    private var callAdapter: RecentCallsAdapter? = null


    /**
     * callList and contactList are handed to the adapter by reference, so they are cleared and
     * appended in place rather than replaced.
     */
    private var callList = ArrayList<CallDetail>()
    private var isLastPage = false
    /**
     * The next page to request. It starts at 1 and grows by one on each successful call-list
     * response.
     */
    private var page: Int = 1
    private lateinit var info: ContactInfo
    private var contactList: ArrayList<ContactInfo> = ArrayList()

    private fun checkPermissionAndLoad() {
        val perms = arrayOf(Manifest.permission.READ_CONTACTS)
        // When this returns true, contacts load at once. Otherwise a successful result calls back
        // into this method, so loading happens on that second pass. A denial loads the call logs
        // without contact names.
        if (baseActivity!!.requestPermissions(
                perms,
                { success -> if (success) onContactsPermissionResult() else loadCallLogs() })
        ) {
            loadContacts(requireContext())
        }
    }

    private fun onContactsPermissionResult() {
        checkPermissionAndLoad()
    }

    private fun resetPaging() {
        callList.clear()
        contactList.clear()
        // Nulling the adapter makes the next setupAdapter build a fresh one and attach it to the
        // list, instead of notifying the old one.
        callAdapter = null
        page = 1
        isLastPage = false
    }


    private fun loadCallLogs() {
        // Once the last page is known, further calls, including those from onLoadMore, send
        // nothing until resetPaging clears the flag.
        if (!isLastPage) {
            val params = RequestParams()
            params.add("page", page)
            // Each request sends the current page and a duration of 0. The reply is handled in
            // onApiResponse under call-list.
            params.add("duration", 0)
            val api = apiService!!.getCallList(params.build())
            baseActivity!!.apiClient!!.execute(api, this)
        }
    }

    private fun resetAndLoad() {
        // Hides the three status views behind the aliases below, then clears state and starts the
        // permission check.
        binding!!.loadingView.visibility = View.GONE
        binding!!.footerView.visibility = View.GONE
        binding!!.headerView.visibility = View.GONE
        resetPaging()
        checkPermissionAndLoad()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapter() {
        // The first response creates the adapter and registers this fragment for item clicks and
        // load-more. Later pages only call notifyDataSetChanged, since the adapter already holds
        // callList.
        if (callAdapter == null) {
            callAdapter = RecentCallsAdapter(
                baseActivity!!, callList, contactList
            )
            binding!!.callListView.adapter = callAdapter
            callAdapter!!.setOnItemClickListener(this)
            callAdapter!!.setAdapterListener(this)
        } else {
            callAdapter!!.notifyDataSetChanged()
        }
    }

    @SuppressLint("Range")
    fun loadContacts(ctx: Context): ArrayList<ContactInfo> {
        val resolver: ContentResolver = ctx.contentResolver
        // Reads every phone data row, sorted by display name ascending; the !! assumes the
        // provider returns a cursor.
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )!!
        if (cursor.count > 0) {
            // Rows lacking a name or number leave this unchanged. It is still set when the length
            // check below drops the number.
            var lastPhone = "0"
            while (cursor.moveToNext()) {
                val id: String =
                    cursor.getString((cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)))
                val name: String? =
                    cursor.getString((cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)))
                val phoneNumber: String? =
                    cursor.getString((cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))

                val person: Uri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    java.lang.Long.valueOf(id).toLong()
                )

                val pURI: Uri = Uri.withAppendedPath(person, "photo")
                if (phoneNumber != null && name != null) {
                    val phone: String = baseActivity!!.normalizePhone(phoneNumber)
                    // Consecutive rows with the same normalized number are skipped
                    if (phone != lastPhone) {
                        info = ContactInfo()
                        info.id = java.lang.Long.valueOf(id)
                        info.name = name
                        info.number = phone
                        info.photoUri =
                            pURI.toString()
                        // Only normalized numbers of 7 to 14 characters are kept: a 10-digit
                        // number is added, a 6-digit one is not.
                        if (phone.length in 7..14) contactList.add(info)
                        lastPhone = phone
                    }
                }
            }
        }
        cursor.close()
        // Called even when the cursor is empty, so the first call page is requested after every
        // contacts read.
        loadCallLogs()
        return contactList
    }


    override fun onLoadMore(vararg itemData: Any?) {
        loadCallLogs()
    }

    override fun onItemClick(vararg itemData: Any?) {
        // itemData is positional: position, a stayUnknown flag, number and name. The casts throw
        // if the adapter sends other types.
        val position: Int = itemData[0] as Int
        val stayUnknown: Int = itemData[1] as Int
        // A tap opens RecentCallsFragment2 only when stayUnknown is 0; otherwise nothing happens.
        if (stayUnknown == 0) {
            val number: String = itemData[2] as String
            val name: String = itemData[3] as String

            val boundle = Bundle()
            boundle.putString("number", number)
            if (name.isNotEmpty())
                boundle.putString("name", name)
            // blockStatus is taken from callList at the same position, and the !! throws if that
            // call has none.
            boundle.putInt("blockStatus", callList[position].blockStatus!!)

            (FragmentNavigator.replace(
                baseActivity!!, RecentCallsFragment2(),
                R.id.container, boundle
            ))
        }

    }

    override fun onApiResponse(
        code: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onApiResponse(code, responseMessage, responseUrl, response)
        try {
            val jsonObject = JSONObject(response!!)
            if (responseUrl == "call-list") {
                if (code == 200) {
                    if (jsonObject.getBoolean("success")) {
                        // Example: with lastPage 3, the first response moves page to 2, and 3 < 2
                        // is false. The third response moves page to 4, so isLastPage becomes true
                        // and loading stops.
                        page++
                        isLastPage = jsonObject.getInt("lastPage") < page
                        for (pos in 0 until jsonObject.getJSONArray("data").length()) {
                            val callDetail = Gson().fromJson(
                                jsonObject.getJSONArray("data").getJSONObject(pos).toString(),
                                CallDetail::class.java
                            )
                            callList.add(callDetail)
                            Log.d("callDetailSize", callList.size.toString())
                        }
                        // The empty view shows only when no calls have arrived on any page loaded
                        // since the last reset.
                        if (callList.size > 0) {
                            Log.d("callDetailSize", callList.size.toString())
                            binding!!.emptyView.visibility = View.GONE
                            binding!!.callListView.visibility = View.VISIBLE
                            setupAdapter()
                        } else {
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.callListView.visibility = View.GONE
                        }
                    } else {
                        showError(jsonObject.getString("message"))
                    }
                } else {
                    showError(jsonObject.getString("message"))
                }
            }
        } catch (e: java.lang.Exception) {
            // Exceptions from parsing or from a null response show their own message, falling back
            // to responseMessage when that is null, and only for call-list.
            if (responseUrl == "call-list") showError(e.message ?: responseMessage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(view)
            }
        }
        (baseActivity as MainActivity).setToolBar(true, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_calls, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetAndLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

// fragment_recent_calls' views: one list of calls (todayCallsRV); the "Today"/"Older" headers and
// the second list stay hidden
private val ContactListBinding.callListView get() = recentList
/**
 * emptyView is shown only when a successful response leaves callList empty. headerView, footerView
 * and loadingView are only ever hidden, in resetAndLoad.
 */
private val ContactListBinding.emptyView get() = searchLayout
private val ContactListBinding.headerView get() = footerText
private val ContactListBinding.footerView get() = sectionText
private val ContactListBinding.loadingView get() = contactList
