/*
 * Shows a searchable list of the device contacts and opens a screen for the one tapped. When the
 * view is created, contacts permissions are checked and the full list is loaded into the contacts
 * cache and the adapter. Each change in the search field cancels the last search job and starts a
 * new one: it filters a copy of the cache off the main thread, or reloads the full list when the
 * text is empty. The arguments set once in onCreate decide whether a tap opens ChatFragment or
 * OpenContactFragment.
 */
package app.blockednumbers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.chat.ChatFragment
import app.contacts.ContactInfo as Contact
import app.databinding.FragmentSearchContactBinding
import app.navigation.FragmentNavigator
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import com.obvilor.utils.extensions.getContacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class   SearchContactFragment : BaseFragment()  {

    private var binding: FragmentSearchContactBinding? = null

    private var fromChat:String? = null
    private var receiverName = ""
    private var receiverNumber = ""

    /**
     * Holds the last full list from obtainContacts; filtering reads only a copy of it.
     */
    private val contacts:ArrayList<Contact> = arrayListOf()
    /**
     * Holds the running load or filter job, so the next text change can cancel it before its
     * result reaches the adapter.
     */
    private var searchJob: Job? = null
    private val adapter: ContactListAdapter by lazy {
        // Every tap puts name, id, mobile_number and photo in the bundle. ChatFragment is opened
        // only when fromChat is non-null and both receiver fields are non-empty, and then
        // receiverName and receiverNumber are added too. For example, with fromChat set but
        // receiverNumber "", the tap opens OpenContactFragment.
        ContactListAdapter{ contact ->

            if(fromChat != null) {

                if(receiverName.isNotEmpty() && receiverNumber.isNotEmpty()) {

                    val bundle = Bundle()
                    bundle.putString("name", contact.name)
                    bundle.putString("id", contact.id.toString())
                    bundle.putString("mobile_number", contact.mobileNumber)
                    bundle.putString("photo", contact.photo)
                    bundle.putString("receiverName", receiverName)
                    bundle.putString("receiverNumber", receiverNumber)

                    baseActivity()?.let { FragmentNavigator.openFragment(it, ChatFragment(), R.id.container, bundle) }

                }
                else {
                    val bundle = Bundle()
                    bundle.putString("name", contact.name)
                    bundle.putString("id", contact.id.toString())
                    bundle.putString("mobile_number", contact.mobileNumber)
                    bundle.putString("photo", contact.photo)

                    baseActivity()?.let { FragmentNavigator.openFragment(it, OpenContactFragment(), R.id.container, bundle) }
                }

            }
            else {

                val bundle = Bundle()
                bundle.putString("name", contact.name)
                bundle.putString("id", contact.id.toString())
                bundle.putString("mobile_number", contact.mobileNumber)
                bundle.putString("photo", contact.photo)

                baseActivity()?.let { FragmentNavigator.openFragment(it, OpenContactFragment(), R.id.container, bundle) }

            }



        }
    }

    private fun checkContactsPermission() {
        // If the call returns true, contacts load at once. Otherwise the callback passed in calls
        // this method again once isGranted is true, so loading happens after the grant.
        if(baseActivity()!!.requestPermissions(
                arrayOf("android.permission.READ_CONTACTS","android.permission.WRITE_CONTACTS")
            ) {
                isGranted -> if(isGranted) checkContactsPermission()
            }){
            obtainContacts();
        }
    }

    private fun initViews() {

        checkContactsPermission()

        binding?.searchField?.requestFocus()

        binding?.searchField?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Cancels the earlier search first, so an older result cannot replace the list for
                // newer text.
                searchJob?.cancel()
                when {
                    s != null -> {

                        // Empty text shows the full list again instead of filtering against "".
                        if(s.isNotEmpty()) {
                            searchJob = obtainFilteredContacts(s.toString())
                        }
                        else{
                            searchJob = obtainContacts()
                        }

                    }
                    else -> searchJob = obtainContacts()
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.contactList?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SearchContactFragment.adapter
        }

        binding?.backImage?.setOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View?) {
        baseActivity()!!.onBackPressed()
    }

    /**
     * Replaces the cache and the adapter list with whatever getContacts delivers, and returns the
     * launched Job so it can be cancelled as a search job.
     */
    fun obtainContacts() = lifecycleScope.launch {
        getContacts {
            contacts.clear()
            contacts.addAll(it)
            adapter.submitList(it)
        }
    }

    fun obtainFilteredContacts(searchText:String): Job {
        // Copies the cache on the calling thread, so the background loop never iterates the list
        // that obtainContacts clears and refills.
        val snapshot = ArrayList(contacts)
        return lifecycleScope.launch(Dispatchers.Default) {

        val list = arrayListOf<Contact>()

        for(contact in snapshot) {
            val name = contact.name.lowercase(Locale.getDefault())
            val text = searchText.lowercase(Locale.getDefault())

            // The name match ignores case, but the number is matched against the raw text. For
            // example, "ann" matches "Anna", and "555" matches any number containing 555.
            if(name.contains(text) || contact.mobileNumber.contains(searchText))
                list.add(contact)


        }

        // The adapter is updated back on the main thread.
        withContext(Dispatchers.Main){
            adapter.submitList(list)
        }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {

            fromChat = requireArguments().getString("fromChat")

            // A missing receiver value becomes "", which makes taps open OpenContactFragment.
            receiverName = requireArguments().getString("receiverName", "")
            receiverNumber = requireArguments().getString("receiverNumber", "")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (baseActivity() as MainActivity).setToolBar(false, null, false)
        binding = FragmentSearchContactBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so it is detached before the binding is dropped and
        // is reused when the view is created again.
        binding?.contactList?.adapter = null
        binding = null

    }

}
