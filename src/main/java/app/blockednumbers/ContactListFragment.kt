/*
 * Shows the device's contacts in a pull-to-refresh list and opens OpenContactFragment with the
 * fields of the tapped contact. When the view is created, setupViews asks for permissions,
 * attaches the adapter to the RecyclerView and wires the refresh gesture and three buttons. Adding
 * a contact opens the system insert editor and sets a flag, so that onResume reloads the list once
 * after it checks the contact permissions again. Every load goes through obtainContacts, which
 * replaces the adapter's list and stops the refresh spinner.
 */
package app.blockednumbers

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.databinding.ContactListBinding2 as ContactListBinding
import app.contacts.ContactInfo
import app.navigation.FragmentNavigator
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import com.obvilor.utils.extensions.getContacts
import kotlinx.coroutines.launch

class ContactListFragment : BaseFragment() {
	val viewCache: MutableMap<Int, View> = mutableMapOf()

	private val pendingPermissions = hashSetOf<String>()
	private var awaitingContactInsert = false

	private var binding : ContactListBinding? = null

	private var contacts = mutableListOf<ContactInfo>()

	/**
	 * Created on first access in setupViews. Each tap packs name, id (as a String), mobile number
	 * and photo into the Bundle handed to OpenContactFragment.
	 */
	private val contactAdapter by lazy {
		ContactListAdapter(onClick = { data ->
			val bundle = Bundle()

			bundle.putString("name", data.name)
			bundle.putString("id", data.id.toString())
			bundle.putString("mobile_number", data.mobileNumber)
			bundle.putString("photo", data.photo)

			baseActivity()?.let {
				FragmentNavigator.showFragment(it, OpenContactFragment(), R.id.container, bundle)
			}
		})
	}

	private fun addContact() {
		// Contacts are reloaded in onResume once the system editor returns
		awaitingContactInsert = true
		Intent(Intent.ACTION_INSERT).also { insertIntent ->
			insertIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
			// This extra asks the contacts editor to close after saving, so control comes back
			// here and onResume can run the reload.
			insertIntent.putExtra("finishActivityOnSaveCompleted", true)
			baseActivity()!!.startActivityForResult(insertIntent, 1)
		}
	}

	private fun requestContactPermissions() {
		// Audio, phone state and both contact permissions are requested together.
		// POST_NOTIFICATIONS is added only on API 33 and above, where it is a runtime permission.
		val permissions = buildList {
			add(android.Manifest.permission.RECORD_AUDIO)
			add(android.Manifest.permission.READ_PHONE_STATE)
			add(android.Manifest.permission.READ_CONTACTS)
			add(android.Manifest.permission.WRITE_CONTACTS)

			if (Build.VERSION.SDK_INT >= 33) {
				add(android.Manifest.permission.POST_NOTIFICATIONS)
			}
		}.toTypedArray()

		// A true return loads the contacts at once. Otherwise the callback decides: a grant reruns
		// this whole request, and a denial still loads if READ_CONTACTS alone is granted.
		if (baseActivity()!!.requestPermissions(permissions) { isGranted ->
				if (isGranted) {
					requestContactPermissions()
				} else if (context?.let { ContextCompat.checkSelfPermission(it, android.Manifest.permission.READ_CONTACTS) } == PackageManager.PERMISSION_GRANTED) {
					obtainContacts()
				}
			}) {
			obtainContacts()
		}
	}

	private fun setupViews() {
		requestContactPermissions()
		setupRefresh()

		binding?.contactListRV?.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = contactAdapter
		}

		binding?.apply {
			addTV.setOnClickListener { onAddContactClick(it) }
			inviteTV.setOnClickListener { onInviteClick(it) }
			searchIV.setOnClickListener { onImportClick(it) }
		}
	}

	private fun onAddContactClick(v: View) {
		addContact()
	}

	private fun onInviteClick(v : View) {
		Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message))
			type = "text/plain"
		}.let { intent ->
			baseActivity()?.startActivity(intent)
		}
	}

	private fun onImportClick(view: View) {
		baseActivity()?.let {
			FragmentNavigator.openFragment(it, SearchContactFragment())
		}
	}

	/**
	 * Runs in lifecycleScope, so the load is tied to the fragment's lifecycle. Whatever starts it,
	 * the callback swaps in the new list and clears the refresh indicator.
	 */
	private fun obtainContacts() = lifecycleScope.launch {
		getContacts { list ->

			contactAdapter.submitList(list)
			binding?.pullToRefresh?.isRefreshing = false
		}
	}

	private fun setupRefresh() {
		binding?.pullToRefresh?.apply {
			setOnRefreshListener { onRefresh() }
		}
	}

	private fun onRefresh() { obtainContacts() }

	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup? ,
		savedInstanceState : Bundle?
	) : View? {
		(baseActivity() as MainActivity).setToolBar(false , null ,true)
		binding = ContactListBinding.inflate(inflater)

		return binding?.root
	}

	override fun onResume() {
		super.onResume()

		// Only addContact sets this flag, so an ordinary resume does not reload. The flag is reset
		// first, so each insert causes a single reload.
		if (awaitingContactInsert) {
			awaitingContactInsert = false
			pendingPermissions.clear()
			// Only the two contact permissions are checked here. If the callback reports a denial,
			// the old list stays on screen.
			if (baseActivity()!!.requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)) { isGranted ->
					if (isGranted) {
						obtainContacts()
					}
				}) {
				obtainContacts()
			}
		}
	}

	override fun onViewCreated(
		view : View ,
		savedInstanceState : Bundle?
	) {
		super.onViewCreated(view , savedInstanceState)
		setupViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The cached views belong to the view hierarchy that was just destroyed, so they are
		// dropped.
		clearViewCache()
	}

	fun clearViewCache() { viewCache.clear() }
}
