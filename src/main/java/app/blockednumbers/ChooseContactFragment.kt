/*
 * Lets the user pick a device contact and save it to the local store under code 1. On view
 * creation it first asks the local store for the contacts already saved under code 1. That result
 * arrives in onResult and fills the contacts list. It then asks for contacts permission and loads
 * the device contacts into the adapter. Tapping a contact whose number is already in that list
 * only shows a toast; otherwise a new ContactInfo is saved, and the next code-1 result, seeing
 * contactAdded set, closes the screen.
 */
package app.blockednumbers

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.databinding.ChooseContactBinding
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import com.obvilor.utils.extensions.getContacts
import app.guest.data.GuestRepository
import kotlinx.coroutines.launch
import app.contacts.ContactInfo
import app.navigation.FragmentNavigator

class ChooseContactFragment : BaseFragment(), GuestRepository.Callback {
    /**
     * Set once a save starts, so that the next code-1 result closes the screen instead of
     * refreshing the saved list.
     */
    private var contactAdded = false
    private var binding: ChooseContactBinding? = null

    /**
     * Contacts already in the local store, used only for the duplicate-number check. It stays
     * empty until the fetch result arrives, so no tap before then counts as a duplicate.
     */
    private val contacts: MutableList<ContactInfo> = ArrayList()
    private val contactAdapter by lazy {
        ContactListAdapter { contactModel ->
            if (contacts.any { it.number == contactModel.number }) {
                baseActivity!!.showCustomToast(getString(R.string.contact_aleady_added_to_facourites))
            } else {
                contactAdded = true
                val contactInfo = ContactInfo().apply {
                    name = contactModel.name
                    thumbnail = contactModel.thumbnail
                    number = contactModel.number
                    email = contactModel.email
                }
                // The success toast below is shown right after this call, without waiting for the
                // save result.
                baseActivity!!.localStore!!.save(
                    contactInfo,
                    1,
                    this@ChooseContactFragment
                )
                baseActivity!!.showCustomToast(getString(R.string.contact_added_to_facourites))
            }
        }
    }

    private fun checkContactsPermission() {
        // The callback loads the contacts once the user grants the permissions
        val hasPermission: Boolean = baseActivity?.run {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
            ) { isGranted ->
                if (isGranted) {
                    obtainContacts()
                }
            }
        } ?: false

        if (hasPermission) {
            obtainContacts()
        }
    }

    private fun setupViews() {
        baseActivity?.localStore?.fetchAll(
            1,
            this
        )
        binding?.run {
            contactList.layoutManager = LinearLayoutManager(requireContext())
            contactList.adapter = contactAdapter
            backIcon.setOnClickListener(::onBackClick)
            searchIcon.setOnClickListener(::onFavoritesClick)
        }
        checkContactsPermission()
    }

    private fun onBackClick(view: View) {
        baseActivity?.onBackPressed()
    }

    private fun onFavoritesClick(view: View) {
        FragmentNavigator.navigate(
            baseActivity!!,
            SearchContactFragment()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = ChooseContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // The adapter is lazy and lives as long as the fragment, so it is detached here before the
        // binding is dropped, and the RecyclerView no longer holds it.
        binding?.contactList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun obtainContacts() = lifecycleScope.launch {
        getContacts { list ->
            contactAdapter.submitList(list)
        }
    }

    override fun onResult(vararg objects: Any?) {
        // objects[0] must be an Int. objects[2] is used only when it is a List; otherwise the
        // saved list stays as it is.
        val resultCode: Int = objects[0] as Int
        when (resultCode) {
            1 -> {
                if (contactAdded) {
                    baseActivity!!.onBackPressed()
                } else {
                    (objects[2] as? List<ContactInfo>)?.let { contacts.clear(); contacts.addAll(it) }
                }
            }
        }
    }
}
