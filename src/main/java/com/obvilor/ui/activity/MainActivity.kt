/*
 * Hosts the main screen: a fragment container driven by a bottom navigation bar, a drawer and
 * toolbar, and an overlay list of the user's numbers. Tab taps and lifecycle steps send API
 * requests with this activity as the callback, and onUserCheckResponse dispatches on the response
 * URL to update fields such as defaultDidNumber and to choose the next fragment. A pjsua2 endpoint
 * and account kept in the companion object outlive any single instance of the activity. SIP
 * callbacks post numbered messages to uiHandler, so handleMessage answers, forwards or declines
 * calls on the main thread. makeCall and launchCallScreen start CallActivity, and onNewIntent
 * loads contacts and opens SMS pushes.
 */
package com.obvilor.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.os.Process
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.app.AccountHolder
import com.obvilor.app.BuddyHolder
import com.obvilor.app.CallSessionHolder
import com.obvilor.app.PjsuaEndpoint
import com.obvilor.app.SipEventListener
import com.obvilor.model.ProofTypeModel
import com.obvilor.model.TranslationConfigModel
import com.obvilor.services.HeadsUpNotificationService
import app.base.BaseActivity
import app.base.BaseAdapter
import app.call.CallHelper
import app.call.ClickHandler
import app.call.LocationHelper
import app.adapter.ProfileListAdapter
import app.chat.ChatFragment
import app.chat.ChatsFragment
import app.contacts.ContactInfo
import app.databinding.MainBinding
import app.image.BottomNavHelper
import app.image.DialogHelper
import app.navigation.FragmentNavigator
import app.util.ImageLoader
import app.model.AppVersionModel
import app.model.UserDetail
import app.network.RequestParams
import io.socket.client.Socket
import app.socket.SocketManager
import app.signup.LoginFragment
import app.signup.SignUpFragment
import app.sms.BundleListFragment
import app.sms.VirtualSmsFragment
import app.sms.SmsFragment
import app.voicemail.VoiceMailFragment
import signup.LandingFragment
import models.AvailableDid
import org.json.JSONObject
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.AccountRegConfig
import org.pjsip.pjsua2.AuthCredInfo
import org.pjsip.pjsua2.AuthCredInfoVector
import org.pjsip.pjsua2.CallInfo
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.CallSetting
import org.pjsip.pjsua2.SipHeader
import org.pjsip.pjsua2.SipHeaderVector
import org.pjsip.pjsua2.StringVector
import org.pjsip.pjsua2.pjsip_status_code
import java.util.Locale
import java.util.regex.Pattern
import app.blockednumbers.AddNewContactFragment
import app.blockednumbers.BlockedNumbersFragment
import app.blockednumbers.BusinessProfileFragment
import app.blockednumbers.RecentCallsFragment
import app.blockednumbers.CallsFragment
import app.blockednumbers.ChooseContactFragment
import app.blockednumbers.ContactListFragment
import app.blockednumbers.DialerFragment
import app.blockednumbers.EditDidDetailsFragment
import app.blockednumbers.IncomingCallFragment
import app.blockednumbers.MyProfilesFragment
import app.blockednumbers.OpenContactFragment
import app.blockednumbers.PaymentFragment
import app.blockednumbers.PersonProfileTypeFragment
import app.blockednumbers.PersonalProfileFragment
import app.blockednumbers.RecentCallsFragment2
import app.blockednumbers.AddNumberFragment
import app.blockednumbers.RenewProfileFragment
import app.blockednumbers.SearchContactFragment
import app.blockednumbers.SettingsFragment
import app.blockednumbers.TermsFragment
import app.blockednumbers.TopUpFragment
import app.blockednumbers.UserCreditsFragment
import app.blockednumbers.ViewAsMinuteFragment
import app.blockednumbers.ImageViewerFragment

/**
 * Serves as the bottom-nav listener, the SIP event sink, the callback of its own uiHandler, the
 * item listener of the profile list adapter, and the click handler that init binds to the layout
 * through binding.setHandler.
 */
open class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    SipEventListener, Handler.Callback, BaseAdapter.OnItemClickListener ,
    ClickHandler {

    /**
     * Assigned first in onCreate; every view access goes through it, so no method that touches the
     * UI may run before onCreate.
     */
    private lateinit var binding: MainBinding
    /**
     * Captured only when the profile tab is selected. resetCallUi, onItemClick, onHandleClick and
     * the "profile" response dereference it with !!, so they assume that tab has already been
     * tapped once.
     */
    private var profileMenuItem: MenuItem? = null
    /**
     * Filled by loadContacts, which appends to this same list on every call; onNewIntent searches
     * it to find a name for an SMS sender.
     */
    private var contactList: ArrayList<ContactInfo>? = ArrayList()
    /**
     * Created in onCreate and public, so fragments can reach it through the activity.
     */
    lateinit var fragmentController: CallHelper
    /**
     * Context handed to initSipAccount; handleMessage case 1 uses it once to start
     * HeadsUpNotificationService and then sets it back to null.
     */
    private var serviceContext: Context? = null
    /**
     * The socket returned by SocketManager.createSocket in init; registerSocketListener
     * dereferences it, so it must be set first.
     */
    private var socketManager: Socket? = null
    private var toolBarActionItem: MenuItem? = null
    /**
     * Built lazily by setupDidAdapter; the "profile" response sets it to null before rebuilding so
     * that each response binds a fresh adapter.
     */
    private var didAdapter: ProfileListAdapter? = null
    /**
     * Reassigned for every matching contact row in loadContacts. A new ContactInfo is created per
     * row, so the list entries are distinct objects.
     */
    private lateinit var info: ContactInfo
    /**
     * Credit text from the "check-balance" response, also written to prefs under "creditBalance".
     */
    private var creditBalance: String? = null
    private var callTabSelected: Boolean? = false
    /**
     * Both launch flags are read from the starting intent in onCreate before init runs, because
     * init picks the first fragment from them.
     */
    private var fromLogin: Boolean = false
    private var fromCalling: Boolean = false
    /**
     * Both the chat tab and the settings tab request the same endpoint; this flag tells the
     * "did-default" response whether to show SettingsFragment or the messaging screen.
     */
    private var settingsTabSelected: Boolean? = false
    /**
     * Index into didNumbers of the row picked in onItemClick; updateProfileIcon(false) reads it,
     * so it must still be in range after didNumbers is refilled.
     */
    private var selectedIndex: Int? = null
    /**
     * Parsed from the "did-default" response; it drives the messaging and settings screens but not
     * calling.
     */
    private var didDefault: AvailableDid? = null
    /**
     * Parsed from the "did-default-number" response. makeCall refuses to dial while it is null,
     * and openDialerFragment passes a unique code only when it is set.
     */
    private var defaultDidNumber: AvailableDid? = null
    /**
     * Maximum count of numbers from the "profile" response. The add button and the empty-slot view
     * compare didNumbers.size + 1 against it.
     */
    private var didLimit: Int? = null
    /**
     * Caller id type of the default number as text, e.g. a type of 5 becomes "5"; makeCall puts it
     * in front of short numbers.
     */
    private var defaultDidCode: String? = null
    /**
     * Currency from the "profile" response, passed to SettingsFragment when a row is picked.
     */
    private var currency2: String? = null
    /**
     * True while the overlay list of numbers is shown; a tap on the profile tab hides the list
     * when this is true and fetches it otherwise.
     */
    private var didListVisible = false
    /**
     * Owned here and handed by reference to ProfileListAdapter; the "profile" response clears and
     * refills it in place.
     */
    private val didNumbers = ArrayList<AvailableDid>()
    /**
     * False only after the "profile" response opens the overlay; the call, chat and settings tabs
     * call resetCallUi only in that case.
     */
    private var panelHidden = true
    /**
     * Set by initSipAccount. In handleMessage case 1 it decides between starting the heads-up
     * service, opening the call screen, or declining.
     */
    private var ringerEnabled: Boolean? = false
    /**
     * The five SIP fields are copied from user data in init and again in initSipAccount;
     * registerSipAccount builds the identity, registrar and credentials from them.
     */
    private var sipUsername: String? = null
    private var sipPassword: String? = null
    private var sipHost: String? = null
    private var sipTransport: String? = null
    private var sipPort: String? = null
    /**
     * Payload of the "con" event; each connect puts the user's phone under "id" before emitting
     * it.
     */
    private var userJson: JSONObject = JSONObject()

    /**
     * Registered with LocalBroadcastManager in onResume and removed in onPause, so message dialogs
     * only appear while the activity is in the foreground.
     */
    private val displayMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.obvilor.DISPLAY_MESSAGE" -> {
                    // Nothing is shown when the intent has no "detail" bundle; that bundle must
                    // carry "message", and may carry "controller" and "action" for
                    // navigateFromBundle.
                    intent?.getBundleExtra("detail")?.let { showMessageDialog(it) }
                }
            }
        }
    }


    /**
     * SIP objects live in the companion so they are shared by all instances and by other classes
     * through getSipAccount, getActiveCall and setActiveCall; a new MainActivity reuses the
     * existing endpoint in initSipAccount.
     */
    companion object {
        private var sipAccount: AccountHolder? = null
        /**
         * A non-null value means a call is in progress; makeCall returns early and handleMessage
         * case 1 drops new incoming calls while it is set.
         */
        private var activeCall: CallSessionHolder? = null
        private var accountConfig: AccountConfig? = null
        private var accountManager: PjsuaEndpoint? = null
        private var falseFlag: Boolean? = false
        fun getSipAccount() = sipAccount
        fun setActiveCall(call: CallSessionHolder?) {
            activeCall = call
        }

        fun getActiveCall() = activeCall
        /**
         * Name of the SharedPreferences file used to read and write the Firebase token, opened in
         * private mode (0).
         */
        private var prefsName = "RestFullClient"

        /**
         * Returns null until saveFirebaseToken has stored a token.
         */
        fun getFirebaseToken(mContext: Context): String? {
            return mContext.getSharedPreferences(getPrefsName(), 0).getString("firebase_token", null)
        }

        fun getPrefsName() = prefsName

        @JvmStatic
        fun saveFirebaseToken(context: Context, firebase_token: String) {
            val editor = context.getSharedPreferences(getPrefsName(), 0).edit()
            editor.putString("firebase_token", firebase_token)
            editor.apply()
        }

    }

    /**
     * Runs only with an API token; without one it opens the login screen instead. Either way all
     * notifications are cancelled at the end.
     */
    private fun navigateFromBundle(bundle: Bundle) {
        if (getApiClient()?.getToken() != null) {
            supportFragmentManager.findFragmentById(R.id.container)
            // The casts throw if "controller" or "action" is missing or not a String, because a
            // null cannot be cast to the non-null type String.
            val controller = bundle["controller"] as String
            val action = bundle["action"] as String
            // "detail" must hold a JSON object as text, otherwise the JSONObject constructor
            // throws.
            val detail = if (bundle.containsKey("detail")) JSONObject(bundle["detail"] as String) else JSONObject()
            if (controller == "front") {
                when (action) {
                    "step-two" -> Unit
                }
            }
        } else {
            openLoginActivity()
        }
        cancelNotifications()
    }


    /**
     * Removes every notification this app has posted; it runs on each resume and after the message
     * dialog closes.
     */
    private fun cancelNotifications() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancelAll()
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so it is added conditionally. The list is
     * requested in onNewIntent and checked before handleMessage opens the call screen.
     */
    private val permissions: List<String> = buildList {
        add(Manifest.permission.RECORD_AUDIO)
        add(Manifest.permission.READ_PHONE_STATE)
        add(Manifest.permission.READ_CONTACTS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    /**
     * Hides the overlay list of numbers and restores the round profile icon. It needs
     * profileMenuItem to be set.
     */
    private fun resetCallUi() {
        binding.listRV.visibility = View.GONE
        didListVisible = false
        binding.emptyTV.visibility = View.GONE
        profileMenuItem!!.setIcon(R.drawable.ic_bottom_nav_circle)
        panelHidden =   true
    }


    /**
     * Empty until loadProofTypes parses the remote config value; getProofTypes hands this list
     * out.
     */
    private var proofTypes: List<ProofTypeModel> = emptyList()


    /**
     * =========================
     * Firebase Remote Config
     * =========================
     */
    private val remoteConfigLazy: FirebaseRemoteConfig by lazy {
        // The lazy delegate applies the settings once, on first use. With a 3600 s minimum
        // interval, a fetchAndActivate in each onResume serves cached values for up to an hour.
        val instance = Firebase.remoteConfig
        instance.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
            fetchTimeoutInSeconds = 60
        })
        instance
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigLazy
    }


    /**
     * itemData[1] is the row type: 0 clears the caller id and shows settings with no number, 1
     * makes the row at index itemData[0] the caller id.
     */
    override fun onItemClick(vararg itemData: Any) {
        val type = itemData[1] as Int
        if (type == 0) {
            binding.listRV.visibility = View.GONE
            binding.emptyTV.visibility = View.GONE
            profileMenuItem!!.setIcon(R.drawable.ic_bottom_nav_circle)
            // Sends the literal text "uniqueCode" with is_callerId 0, which updateCallerId puts
            // into the request as it is.
            updateCallerId("uniqueCode", 0)
            val args = Bundle()
            args.putString("uniqueCode", null)
            args.putString("currency", null)
            FragmentNavigator.showFragment(this, SettingsFragment(),R.id.container,args)
            BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,"SN")
            setTopLevel(true)
            binding.progressBarLayout.visibility = View.GONE
            binding.emptyTV.visibility = View.GONE

        } else if (type == 1) {

            // The index must be valid in didNumbers as it is now, because
            // didNumbers[selectedIndex!!] follows.
            selectedIndex = itemData[0] as Int
            callTabSelected = true
            binding.listRV.visibility = View.GONE
            binding.emptyTV.visibility = View.GONE
            profileMenuItem!!.setIcon(R.drawable.ic_bottom_nav_circle)
            val did = didNumbers[selectedIndex!!]
            val id = did.getUniqueCode()!!
            updateCallerId(id, 1)
            val countryAbbr = ImageLoader.normalizeCountry(did.getName()!!)
            setCallTab(did.getType() == "D")
            // For caller id types 32, 48 and 33 the list shows only when the number's type is "A";
            // any other caller id type shows it. For example, type 48 with "D" gives false, and
            // type 7 with "D" gives true.
            setDidListVisible(
                if (did.getCallerIdType() == 32 ||
                    did.getCallerIdType() == 48 ||
                    did.getCallerIdType() == 33
                ) {
                    did.getType() == "A"
                } else {
                    true
                }
            )
            // The top-level mode is set only when the normalized country of the number is "SN".
            setTopLevel(countryAbbr == "SN")
            showCustomToast(getString(R.string.vn_updated))
            val args = Bundle()
            args.putString("uniqueCode", did.getUniqueCode())
            // currency2 is assigned inside the loop of the "profile" response, so it is set
            // whenever the list has at least one row to tap; otherwise the !! throws.
            args.putString("currency", currency2!!)
            FragmentNavigator.replaceFragment(this, SettingsFragment(),R.id.container,args)
            BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,countryAbbr)
            binding.progressBarLayout.visibility = View.GONE
            binding.emptyTV.visibility = View.GONE


        }
    }


    /**
     * Each tab sends a request whose response, in onUserCheckResponse, updates the UI later.
     * Returning true selects the tapped item; an unknown id returns false and the selection stays
     * as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.call -> {
                if (!panelHidden) resetCallUi()
                fetchCallHistory()
                // Opens CallsFragment at once with whatever defaultDidNumber holds at this moment.
                openDialerFragment()
                binding.progressBarLayout.visibility = View.GONE
            }
            R.id.chat -> {
                settingsTabSelected = false
                if (!panelHidden) resetCallUi()
                // The chat and settings tabs send the same request; settingsTabSelected, set just
                // before, decides which screen the response opens.
                fetchChats()
                binding.progressBarLayout.visibility = View.GONE
            }
            R.id.profile -> {
                profileMenuItem = item
                // The profile tab works as a toggle: it fetches and shows the list when hidden,
                // and hides it when shown.
                if (!didListVisible) {
                     fetchProfileData()
                } else {
                    resetCallUi()
                }
                binding.progressBarLayout.visibility = View.GONE
            }
            R.id.settings -> {
                settingsTabSelected = true
                if (!panelHidden) resetCallUi()
                fetchChats()
                binding.progressBarLayout.visibility = View.GONE
            }
            else -> return false
        }
        return true
    }

    /**
     * Both branches open CallsFragment with the currency; a unique code is passed only when a
     * default number is known, otherwise the key is present with a null value.
     */
    private fun openDialerFragment() {
        val bundle = Bundle()
        if (defaultDidNumber != null) {
            bundle.putString("uniqueCode", getUniqueCode())
            bundle.putString("currency", getCurrency())
            FragmentNavigator.replaceFragment(this, CallsFragment(), R.id.container,bundle)
        } else {
            bundle.putString("uniqueCode", null)
            bundle.putString("currency", getCurrency())
            FragmentNavigator.replaceFragment(this, CallsFragment(), R.id.container,bundle)
        }
    }


    /**
     * Asks for version limits; the "appVersion" branch of onUserCheckResponse compares them and
     * may show an update snackbar.
     */
    private fun fetchUserInfo() {
        getApiClient()?.execute(getApiService()!!.getAppVersion(), this@MainActivity)

    }

    /**
     * The order matters: credentials are copied before initSipAccount uses them, the socket is
     * created before registerSocketListener dereferences it, and the first fragment is chosen from
     * the launch flags read in onCreate.
     */
    private fun init() {
        binding.setHandler(this)
        sipUsername = getUserData().sipUsername
        sipPassword = getUserData().sipPassword
        sipHost = getUserData().sipDomain
        sipTransport = getUserData().sipTransport
        sipPort = getUserData().sipPort
        fetchCallHistory()
        SocketManager.init(this)
        socketManager = SocketManager.createSocket()
        SocketManager.start()
        registerSocketListener()
        setSessionManager(LocationHelper.getInstance(this))

        // A null tint list draws the menu icons in their own colors, which the country icons set
        // by BottomNavHelper need.
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setOnNavigationItemSelectedListener(this)

        // The cast throws if the bottom navigation background is not a MaterialShapeDrawable.
        val bg =
            binding.bottomNav.background as MaterialShapeDrawable

        // Round all corners of the bottom navigation background
        val shapeAppearanceModel = bg.shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 100f)
            .build()

        bg.shapeAppearanceModel = shapeAppearanceModel

        // The first screen depends on the launch: CallsFragment in its after-login mode, the
        // dialer pushed when coming from a call, otherwise the regular call home.
        if (fromLogin) {
            val bundle = Bundle().apply {
                putBoolean("fromLogin", true)
            }
            FragmentNavigator.replaceFragment(
                this,
                CallsFragment(),
                R.id.container,
                bundle
            )
        } else if (fromCalling) {
            FragmentNavigator.pushFragment(this, DialerFragment())
        } else {
            openDialerFragment()
        }
         val filesDir = filesDir.absolutePath
        // Passing false for the ringer means an incoming call takes the lock-screen or decline
        // path in handleMessage case 1 instead of the heads-up service.
        initSipAccount(filesDir,getUserData(),false,this)
        registerReceiver(null, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }


    /**
     * Requests the default number used by the chat and settings tabs, with this activity as the
     * callback.
     */
    private fun fetchChats() {
        getApiClient()?.execute(getApiService()!!.getDefaultDid(), this@MainActivity)
    }

    /**
     * Requests the default calling number, with this activity as the callback; that response sets
     * defaultDidNumber and its prefs.
     */
    private fun fetchCallHistory() {
        getApiClient()?.execute(getApiService()!!.getDefaultDidNumber(), this@MainActivity)
    }

   private fun fetchProfileData() {
       getApiClient()?.execute(getApiService()!!.getProfile(), this@MainActivity)
    }

    /**
     * is_callerId 1 makes the given unique code the caller id and 0 clears it. The
     * "update-callerId" response shows a toast only when it fails.
     */
    private fun updateCallerId(did: String, isCallerId: Int) {
        val params = RequestParams()
          params.putString("uniquecode", did)
          params.putInt("is_callerId", isCallerId)
        getApiClient()?.execute(getApiService()!!.updateCallerId(params.build()), this)
    }

    /**
     * The title is hidden because setToolBar writes titles into titleTV instead.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }


    /**
     * Every "connect" event, reconnects included, emits "con" with the user's phone under "id" in
     * userJson.
     */
    private fun registerSocketListener() {
       socketManager!!.on("connect") { args ->
            Log.e("connect Socket", "connect Socket")
            userJson.put("id", getUserData().phone)
            Log.e("connect Socket", "connect Socket")
            Log.e("user", userJson.toString())
            socketManager!!.emit("con", userJson)
            Log.e("user", userJson.toString())
            Log.e("connect Socket", "connect Socket " + socketManager!!.id())
        }
    }


    /**
     * The bundle must hold "message" as a String. OK leads to navigateFromBundle with the same
     * bundle; dismiss only cancels notifications.
     */
    private fun showMessageDialog(bundle: Bundle) {
        val message = bundle["message"] as String
        val title = getString(R.string.app_name)
        val confirm = getString(android.R.string.ok)
        val dismiss = getString(R.string.dismiss).uppercase(Locale.getDefault())

        DialogHelper.showConfirmDialog(
            this,
            message,
            title,
            confirm,
            dismiss,
            { result ->
                if (result) {
                    navigateFromBundle(bundle)
                } else {
                    cancelNotifications()
                }
            }
        )
    }

    /**
     * -------------------------
     * Overlay Permission
     * -------------------------
     */

    private fun requestOverlayPermission() {
        // canDrawOverlays exists from API 23; below that the check is skipped. The settings screen
        // opens only while the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val requestCode = 5469

                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )

                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Builds the adapter only when none exists, on the shared didNumbers list, and registers this
     * activity for row clicks.
     */
    private fun setupDidAdapter() {
        if (didAdapter == null) {
            didAdapter = ProfileListAdapter(this, didNumbers)
            binding.listRV.adapter = didAdapter
            didAdapter!!.setListener(this)
        }
    }

    /**
     * Returns an empty list until remote config has been fetched and parsed.
     */
    fun getProofTypes(): List<ProofTypeModel> {
        return proofTypes
    }

    @SuppressLint("Range")
    fun loadContacts(ctx: Context): ArrayList<ContactInfo> {
        val resolver: ContentResolver = ctx.contentResolver
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET + " =? OR " + ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET + " =? OR " + ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET + " =? OR " + ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET + " =? OR " + ContactsContract.CommonDataKinds.Phone.ACCOUNT_TYPE_AND_DATA_SET + " =?",
            arrayOf(
                "com.google", "vnd.sec.contact.phone", "com.android.contacts.default", "com.android.contacts.sim/0", "com.android.contacts.usim/1"
            ),
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        // The query can return null, which makes cursor!! throw; use closes the cursor even when a
        // row throws.
        cursor!!.use {
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                val id: String? = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val uri = ContactsContract.Contacts.CONTENT_URI
                // CONTACT_ID must parse as a Long. The photo URI points at the contact's photo
                // directory and is stored even when the contact has no photo.
                val contactUri = ContentUris.withAppendedId(uri, id!!.toLong())
                val photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                if (phoneNo != null && name != null) {
                    val phone = normalizePhone(phoneNo)
                    // The whole number must match: one leading plus and 7 to 14 digits, nothing
                    // else.
                    val p = Pattern.compile("^[+][0-9]{7,14}$")
                    info = ContactInfo()
                    info.setId(id.toLong())
                    info.setName(name)
                    info.setNumber(phone)
                    info.setPhoto(photoUri.toString())

                    val m = p.matcher(phone)
                    if (m.matches()) {
                        contactList!!.add(info)
                    }
                }
            }
            cursor.close()
        }
        }
        return contactList!!
    }

    /**
     * Handler(this) binds to the looper of the thread that creates the activity, the main thread,
     * so SIP callbacks from any thread are handled on it by handleMessage.
     */
    private val uiHandler: Handler = Handler(this)


    private val logTag = "MainActivity"
    /**
     * An incoming call: what 1 makes handleMessage answer it with 180 Ringing or drop it.
     */
    override fun onFrameFinished(frame: CallSessionHolder?) {
        Message.obtain(uiHandler, 1, frame).sendToTarget()
    }

    /**
     * The status code class decides the text: 200 with registered 1 gives "Registration
     * successful", and 403 with registered 0 gives "Unregistration failed: " plus the message.
     * code!! throws on a null code.
     */
    override fun onRegistrationStateChanged(
        code: pjsip_status_code?,
        message: String?,
        registered: Int
    ) {
        Log.e("lastRegStatus---", "lastRegStatus--00111-$registered")
        val sb = StringBuilder()
        sb.append(if (registered == 0) "Unregistration" else "Registration")
        if ((code!!.swigValue() / 100) == 2)
            sb.append(" successful")
        else
            sb.append(" failed: ").append(message)
        Log.e("lastRegStatus---", "lastRegStatus--00111-${sb.toString()}---reason---$message")
        // The text goes to handleMessage case 3, which keeps it in lastRegStatus.
        Message.obtain(uiHandler, 3, sb.toString()).sendToTarget()
    }

    override fun onBuddyStatusChanged(buddy: BuddyHolder?) {
        Message.obtain(uiHandler, 4, buddy).sendToTarget()
    }

    /**
     * Acts only on the active call and posts its CallInfo as what 2. If getInfo throws, a null is
     * posted. call!! throws when call is null while a call is active.
     */
    override fun onCallMediaStateChanged(call: CallSessionHolder?) {
        if (activeCall != null && call!!.getId() == activeCall!!.getId()) {
            var ci: CallInfo? = null
            try {
                ci = call.getInfo()
            } catch (error1: Exception) {

            }
            Message.obtain(uiHandler, 2, ci).sendToTarget()
        }

    }


    /**
     * Last registration text from case 3; registerSipAccount resets it to an empty string before
     * each modify.
     */
    private var lastRegStatus: String = ""
    /**
     * what 5 has no payload; handleMessage only forwards it to CallActivity.
     */
    override fun onCallEnded(call: CallSessionHolder?) {
        Message.obtain(uiHandler, 5, null).sendToTarget()
    }

    /**
     * Returns true for the codes below; other codes return false, so the Handler falls back to its
     * own empty handleMessage. None of the SIP callbacks above post what 0 or 6.
     */
    override fun handleMessage(message: Message): Boolean {
        Log.e("CallActivity", "calldiscon--message.what==>" + message.what)
        val ci: CallInfo?
        when (message.what) {

            // Shuts the endpoint down, finishes and kills the process, so nothing after
            // killProcess runs. accountManager must exist.
            0 -> {
                accountManager!!.shutdown()
                finish()
                Runtime.getRuntime().gc()
                Process.killProcess(Process.myPid())
            }

            // Forwards the CallInfo, which may be null, to CallActivity.handler when that screen
            // has one; otherwise the update is dropped.
            2 -> {
                Log.e("CallActivity", "calldiscon--handleMessage")
                ci = message.obj as CallInfo?

                Log.e("CallActivity", "calldiscon--handleMessage==5"+CallActivity.handler)
                if (CallActivity.handler != null) {
                    Log.e("CallActivity", "calldiscon--handleMessage==6"+CallActivity.handler)
                    Message.obtain(CallActivity.handler, 2, ci).sendToTarget()
                }
            }


            5 -> {
                val h = CallActivity.handler
                h?.let { Message.obtain(it, 5, null).sendToTarget() }
            }


            // Re-posts the active call's media state through onCallMediaStateChanged, which does
            // nothing while activeCall is null.
            4 -> {
                val bh = message.obj as BuddyHolder
                sipAccount!!.buddies.indexOf(bh)
                onCallMediaStateChanged(activeCall)
            }

            3 -> {
                lastRegStatus = message.obj as String
                Log.e("lastRegStatus---", "lastRegStatus---$lastRegStatus")

            }

            // With a call already active, the new call's native object is deleted and the call is
            // ignored. Otherwise it is answered with 180 Ringing, becomes activeCall, and then
            // either starts the heads-up service, opens the call screen, or is declined with 603
            // and cleared.
            1 -> {
                val frame = message.obj as CallSessionHolder
                val prm = CallOpParam()
                if (activeCall != null) {
                    Log.e("fromSerivice---", "fromSerivice---2$ringerEnabled")
                    frame.delete()
                    return true
                }
                Log.e("fromSerivice---", "fromSerivice---1$ringerEnabled")
                prm.setStatusCode(pjsip_status_code.PJSIP_SC_RINGING)
                try {
                    frame.answer(prm)
                } catch (error1: java.lang.Exception) {

                }
                activeCall = frame
                Log.e("fromSerivice---", "fromSerivice---$ringerEnabled")

                // ringerEnabled comes from initSipAccount's nullable parameter, so a null there
                // makes !! throw here.
                if (ringerEnabled!!) {
                    // From API 26 the service is started as a foreground service, on 31 and up
                    // through the context and on 26 to 30 through ContextCompat; older versions
                    // use a plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                          serviceContext!!.startForegroundService(Intent(serviceContext, HeadsUpNotificationService::class.java))
                    } else {
                        Log.e("sericeContext==", "sericeContext===>$serviceContext")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(serviceContext!!, Intent(serviceContext, HeadsUpNotificationService::class.java))
                    } else {

                        val intent = Intent(serviceContext, HeadsUpNotificationService::class.java)

                        serviceContext!!.startService(intent)
                    }
                    }
                    // Both are reset, so only the first incoming call after initSipAccount(ring =
                    // true) uses the heads-up service; later calls take the branches below.
                    ringerEnabled = false
                    serviceContext = null
                } else if (checkPermissions(permissions.toTypedArray()) && isScreenLocked() && !isInCall()) {
                    Log.e("this is error in call", "this is error in call1")
                    launchCallScreen(this, true)
                } else {
                    val declinePrm = CallOpParam()
                    declinePrm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE)
                    activeCall?.answer(declinePrm)
                    activeCall = null
                }

            }

            6 -> accountManager!!.restart()

            else -> return false

        }
        return true
    }


    /**
     * The body is parsed as JSON before dispatching; a null or non-JSON result, or any missing
     * field in a branch, throws into the catch, which only logs. URLs not listed are ignored. A
     * non-200 code or a false "success" shows the server's "message" as a toast.
     */
    override fun onUserCheckResponse(code: Int, responseMessage: String, responseUrl: String, result: String?) {
        super.onUserCheckResponse(code, responseMessage, responseUrl, result)
       try {
            val jsonObject = JSONObject(result!!)
            when (responseUrl) {
                "did-default-number" -> {
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            if (jsonObject.has("data")) {
                                // Gson maps "data" onto AvailableDid; the same visibility,
                                // call-tab and top-level rules as onItemClick are then applied to
                                // it.
                                defaultDidNumber = Gson().fromJson(jsonObject.getJSONObject("data").toString(), AvailableDid::class.java)
                                if (defaultDidNumber != null) {
                                    val countryAbbr = ImageLoader.normalizeCountry(defaultDidNumber!!.getName())
                                    setDidListVisible(
                                        if (defaultDidNumber!!.getCallerIdType() == 32 ||
                                            defaultDidNumber!!.getCallerIdType() == 48 ||
                                            defaultDidNumber!!.getCallerIdType() == 33
                                        ) {
                                            defaultDidNumber!!.getType() == "A"
                                        } else {
                                            true
                                        }
                                    )
                                    setCallTab(defaultDidNumber?.getType() == "D")
                                    setTopLevel(countryAbbr == "SN")
                                    // The caller id type is kept as text for makeCall's prefixing,
                                    // e.g. 5 becomes "5".
                                    defaultDidCode = defaultDidNumber!!.getCallerIdType().toString()
                                    setDefaultCode(defaultDidNumber!!.getUniqueCode())
                                    setCurrencyText(getUserData().currency)
                                    val didNumber = defaultDidNumber!!.getNumber()!!
                                    val didCode = defaultDidNumber!!.getUniqueCode()!!
                                    val didName = defaultDidNumber!!.getName()!!
                                    // The number, unique code and name go to prefs; when there is
                                    // no default, the same "uniqucode" key holds the text "empty"
                                    // instead.
                                    getPrefs()!!.putString("did_number", didNumber)
                                    getPrefs()!!.putString("uniqucode", didCode)
                                    getPrefs()!!.putString("did_name", didName)
                                    BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,countryAbbr)


                                } else {
                                    setTopLevel(true)
                                    setDidListVisible(true)
                                    BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,"SN")
                                    getPrefs()!!.putString("uniqucode", "empty")
                                }
                            } else {
                                // With no "data" the default is cleared, so makeCall refuses to
                                // dial until a default number is set again.
                                setTopLevel(true)
                                setCallTab(false)
                                setDidListVisible(true)
                                BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,"SN")
                                getPrefs()!!.putString("uniqucode", "empty")
                                defaultDidNumber = null
                            }
                        } else {
                            val message1 = jsonObject.getString("message")
                            showCustomToast(message1)
                        }
                    } else {
                        val message1 = jsonObject.getString("message")
                        showCustomToast(message1)
                    }
                }
                "appVersion" -> {
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // "data.Android" holds minVersion and maxVersion. With min 1.4.0 and
                            // max 1.5.0, "1.4.13" lies between them; with min 1.5.0 it lies before
                            // min. Both show the snackbar. With min exactly 1.4.13, or max at or
                            // below 1.4.13 and min not above it, nothing shows.
                            var androidData = jsonObject.getJSONObject("data").getJSONObject("Android")
                            var response = Gson().fromJson(androidData.toString(), AppVersionModel::class.java)
                            // The versions are compared part by part as numbers. The update snackbar
                            // shows when "1.4.13" sorts between min and max, or before min.
                            if (compareVersions("1.4.13", response.maxVersion) < 0 && compareVersions("1.4.13", response.minVersion) > 0) {
                                val message = getString(R.string.you_need_to_update_app)
                                showSnackbar(message)
                            } else if (compareVersions("1.4.13", response.minVersion) < 0) {
                                val message = getString(R.string.you_need_to_update_app)
                                showSnackbar(message)
                            }
                        } else {
                            val message1 = jsonObject.getString("message")
                            showCustomToast(message1)
                        }
                    } else {
                        val message1 = jsonObject.getString("message")
                        showCustomToast(message1)
                    }
                }
                "check-balance" -> {
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // The credit is kept as text and stored in prefs for other screens.
                            creditBalance = jsonObject.getJSONObject("data").getString("credit").toString()
                            getPrefs()!!.putString("creditBalance", creditBalance!!)
                        } else {
                            val message = jsonObject.getString("message")
                            showCustomToast(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                    }
                }
                "update-callerId" -> {
                    // On success nothing happens; only failures are reported.
                    if (code == 200) {
                        if (!jsonObject.getBoolean("success")) {
                            val message = jsonObject.getString("message")
                            showCustomToast(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                    }
                }
                "did-default" -> {
                    // Parses the same kind of number as "did-default-number" and applies the same
                    // visibility rules. It does not set defaultDidNumber or prefs, so it does not
                    // change what makeCall dials with.
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            if (jsonObject.has("data")) {
                                didDefault = Gson().fromJson(
                                    jsonObject.getJSONObject("data").toString(),
                                    AvailableDid::class.java
                                )
                                if (didDefault != null) {
                                    val countryAbbr = ImageLoader.normalizeCountry(didDefault!!.getName())
                                    setDidListVisible(
                                        if (didDefault!!.getCallerIdType() == 32 ||
                                            didDefault!!.getCallerIdType() == 48 ||
                                            didDefault!!.getCallerIdType() == 33
                                        ) {
                                            didDefault!!.getType() == "A"
                                        } else {
                                            true
                                        }
                                    )
                                    setCallTab(didDefault?.getType() == "D")
                                    setTopLevel(countryAbbr == "SN")
                                    defaultDidCode = didDefault!!.getCallerIdType().toString()

                                    BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,countryAbbr)
                                    // With the settings tab active, only SettingsFragment is
                                    // shown. The return skips the VirtualSmsFragment shown
                                    // below for the chat tab.
                                    if (settingsTabSelected==true) {
                                        didDefault?.let {
                                              val args = Bundle()
                                              args.putString("uniqueCode",  didDefault!!.getUniqueCode())
                                              args.putString("currency", getUserData().currency)
                                              args.putString("didNumber", didDefault!!.getNumber())
                                              FragmentNavigator.showFragment(
                                                  this,
                                                  SettingsFragment(),
                                                  R.id.container,
                                                  args
                                              )
                                        }
                                        return
                                    }
                                    didDefault?.let {
                                        val args = Bundle()
                                        args.putString("uniqueCode", didDefault!!.getUniqueCode())
                                        args.putString("didNumber", didDefault!!.getNumber())
                                        args.putString("currency", getUserData().currency)
                                        FragmentNavigator.showFragment(
                                            this,
                                            VirtualSmsFragment(),
                                            R.id.container,
                                            args
                                        )
                                    }

                                } else {
                                    // Without a parsed number the tab screen opens through
                                    // navigateTo with no arguments, and the profile icon falls
                                    // back to "SN".
                                    if (settingsTabSelected==true){
                                        FragmentNavigator.navigateTo(this, SettingsFragment())
                                    }else{
                                        FragmentNavigator.navigateTo(this, ChatsFragment())
                                    }

                                    BottomNavHelper.setProfileIcon(this,binding.bottomNav,R.id.profile,"SN")
                                }
                            } else {
                                // With no "data" only the list flag changes before the screen
                                // opens; the profile icon keeps its current look.
                                setDidListVisible(true)
                                if (settingsTabSelected==true){
                                    FragmentNavigator.navigateTo(this, SettingsFragment())
                                }else{
                                    FragmentNavigator.navigateTo(this, ChatsFragment())
                                }
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            showCustomToast(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                    }
                }
                "profile" -> {
                    // Rebuilds the list of numbers and opens it as an overlay over the bottom
                    // navigation.
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            didAdapter = null
                            didNumbers.clear()
                            var len = jsonObject.getJSONObject("data").getJSONArray("did_numbers").length()
                            for (i in 0 until len) {
                                val availableDid = Gson().fromJson(
                                    jsonObject.getJSONObject("data").getJSONArray("did_numbers").getString(i).toString(), AvailableDid::class.java
                                )
                                didNumbers.add(availableDid)
                                // didLimit and currency2 are read inside the loop, so an empty
                                // "did_numbers" array leaves them at their earlier values, which
                                // are null on the first load.
                                didLimit = jsonObject.getJSONObject("data").getInt("did_limit")
                                currency2 = jsonObject.getJSONObject("data").getString("currency")
                                Log.e("mainnactivitycurrency",currency2!!)

                                // The empty-slot view turns gray when one more number would pass
                                // the limit: limit 3 with 3 numbers gives 4 > 3, gray; with 2
                                // numbers gives 3 > 3 false, yellow.
                                if (didNumbers.size + 1 > didLimit!!) {
                                    binding.emptyTV.setBackgroundResource(R.drawable.ic_grayy_circle)
                                } else {
                                    binding.emptyTV.setBackgroundResource(R.drawable.yellow_circle)
                                }
                            }

                            // The icon changes to a cross and panelHidden becomes false, which
                            // makes the next tab tap run resetCallUi.
                            profileMenuItem!!.setIcon(R.drawable.ic_black_circle_with_cross)
                            didListVisible = true
                            binding.listRV.visibility = View.VISIBLE
                            binding.emptyTV.visibility = View.VISIBLE
                            setupDidAdapter()
                            panelHidden = false
                            binding.progressBarLayout.visibility = View.VISIBLE
                            binding.bottomNav.setBackgroundResource(R.color.transparent)
                        } else {

                            val message = jsonObject.getString("message")
                            showCustomToast(message)
                        }
                    } else {

                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                    }
                }
            }
        } catch (e: Exception) {
           logException(e)
        }
    }

     /** Compares dotted versions part by part as numbers: "1.4.13" is after "1.4.9". */
    private fun compareVersions(a: String, b: String): Int {
        // Missing or non-numeric parts count as 0, so "1.4" equals "1.4.0" and "1.4.x" equals
        // "1.4.0". The first part that differs decides the sign.
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

     /**
      * INVISIBLE hides the profile item but keeps its space, so the other items do not shift.
      */
     fun setProfileVisible(b: Boolean) {
        binding.bottomNav.findViewById<View>(R.id.profile).visibility = if (b)  View.VISIBLE else View.INVISIBLE
    }


    /**
     * When the screen is off, two wake locks are taken with an 8000 ms timeout each, so they
     * release by themselves. The lock-screen window flags set here are cleared again in onResume.
     * The intent passes the ringer flag to CallActivity as "ringerVal".
     */
    public fun launchCallScreen(mContext: Context, ringerEnabled: Boolean) {
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!power.isScreenOn) {
            val wakeLock = power.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE
                        or PowerManager.FULL_WAKE_LOCK, "com.obvilor.zeyi.services.MyService"
            )
            wakeLock.acquire(8000L)
            val screenLock =
                power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.obvilor.zeyi.ui.activity.MainActivity")
            screenLock.acquire(8000L)

        }


        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,

            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        val intent = Intent(mContext, CallActivity::class.java)
        // The second assignment ORs NEW_TASK onto CLEAR_TOP, so both flags stay set; NEW_TASK is
        // needed when mContext is not an Activity, as with the base context in onBackPressed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("ringerVal", ringerEnabled)
        mContext.startActivity(intent)
    }


    /**
     * Opens CallActivity for an outgoing call with the contact's name, number and photo; no
     * "ringerVal" extra is sent.
     */
    fun launchCallScreenWithContact(mContext: Context, name: String, number: String, photo: String) {
        Log.e("forchecking>>12", "forchecking>>12>>22>33>>")
        val intent = Intent(mContext, CallActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("name",name)
            putExtra("number",number)
            putExtra("photo",photo)
        }
        mContext.startActivity(intent)
    }


    /**
     * Clears the lock-screen flags that launchCallScreen sets, so the app's own screens do not
     * wake the device or show over the lock screen.
     */
    override fun onResume() {
        super.onResume()
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
       // The listener is tied to the activity and runs on success or failure, so loadProofTypes
       // reads whatever values are active after the attempt.
       getRemoteConfig().fetchAndActivate().addOnCompleteListener(this) {
            loadProofTypes()
        }
        cancelNotifications()
        Log.e("I'm in Resume", "I'm in Resume")
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.obvilor.DISPLAY_MESSAGE")
        try {
            // Paired with the unregister in onPause; a failure is only logged.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                displayMessageReceiver,
                intentFilter
            )
        } catch (e: Exception) {
           logException(e)
        }
        // On each resume an existing SIP account is told to register again; a failure is printed
        // and ignored.
        if (sipAccount != null) {
            Log.e(
                logTag,
                "onResume--<<<<sip_create>>>"
            )
            try {
                sipAccount!!.setRegistration(true)

            } catch (e: Exception) {
                e.printStackTrace()

            }

            getUserData()
        }
    }


    /**
     * Remote config returns an empty string for a missing key, and in that case the current list
     * is kept. Malformed JSON makes Gson throw inside the completion listener.
     */
    private fun loadProofTypes() {
        val raw: String = getRemoteConfig().getString("proofTypesTranslation")
        if (raw.isNotEmpty()) {
            this.proofTypes = Gson().fromJson(raw, TranslationConfigModel::class.java).getList()

        }
    }


    override fun onPause() {
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(displayMessageReceiver)
        } catch (error1: java.lang.Exception) {
            logException(error1)
        }
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            try {
                unregisterReceiver(null)
            } catch (error1: java.lang.Exception) {
                error1.printStackTrace()
            }
        }
        finish()
        super.onDestroy()
    }

    private var receiverRegistered = false

    /**
     * The binding is set before anything else uses it, and the launch flags are read before init,
     * which depends on them. The overlay request and the version check come after the UI is set
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@MainActivity, R.layout.activity_main)
        fragmentController = CallHelper()
        if (intent != null) {

            fromLogin = intent.getBooleanExtra("fromLogin", false)
            fromCalling = intent.getBooleanExtra("fromCalling", false)
        }
        setupToolbar()
        init()
        Log.e("getFirebaseToken-","getFirebaseToken--->" + getFirebaseToken(this))
        requestOverlayPermission()
        fetchUserInfo()
    }

    /**
     * The toolbar depends on the fragment in the container: login and signup show a back icon and
     * lock the drawer closed; any other fragment unlocks the drawer and shows menuIV.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_action_tab, menu)
        toolBarActionItem = menu!!.findItem(R.id.toolBarAction)
        if (currentFragment is LoginFragment || currentFragment is SignUpFragment) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.White))
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            binding.menuIV.visibility = View.VISIBLE
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.White))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home runs the same back logic as the system back button; the result still comes from
        // super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * For the listed fragments, a launch from a call reopens the call screen without the ringer;
     * otherwise one back-stack entry is popped, and with an empty stack nothing happens. Any other
     * fragment goes to handleBackPress.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (currentFragment is LoginFragment ||
                currentFragment is RecentCallsFragment2 ||
                currentFragment is SignUpFragment ||
                currentFragment is OpenContactFragment || currentFragment is AddNewContactFragment ||
                currentFragment is MyProfilesFragment || currentFragment is DialerFragment ||
                currentFragment is ContactListFragment || currentFragment is BlockedNumbersFragment
                || currentFragment is TopUpFragment || currentFragment is ViewAsMinuteFragment
                || currentFragment is PersonProfileTypeFragment || currentFragment is BusinessProfileFragment ||
                currentFragment is PersonalProfileFragment || currentFragment is IncomingCallFragment ||
                currentFragment is PaymentFragment || currentFragment is RecentCallsFragment ||
                currentFragment is ChatFragment || currentFragment is ChooseContactFragment ||
                currentFragment is SearchContactFragment || currentFragment is AddNumberFragment ||
                currentFragment is EditDidDetailsFragment || currentFragment is RenewProfileFragment ||
                currentFragment is VoiceMailFragment || currentFragment is ChatsFragment ||
                currentFragment is UserCreditsFragment || currentFragment is BundleListFragment ||
                currentFragment is TermsFragment || currentFragment is ImageViewerFragment
                || currentFragment is SmsFragment || currentFragment is LandingFragment
                || currentFragment is ChatFragment
            ) {
                if (fromCalling) {
                    Log.e("this is error in call", "this is error in call1")
                    launchCallScreen(baseContext, false)
                } else {
                    if (supportFragmentManager.backStackEntryCount > 0) {

                        supportFragmentManager.popBackStack()
                    }
                }

            } else {
                    handleBackPress()

            }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("intent_data", intent.getStringExtra("from").toString())
        val bundle = intent.extras
        // Contacts load once every permission in the list is granted, or contact access alone: at
        // once when already held.
        if (requestPermissions(permissions.toTypedArray()) { granted ->
            if (granted || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                loadContacts(this)
            }
        }) loadContacts(this)
        Log.e("intent_data", intent.getStringExtra("from").toString())
        // For an "sms" push with a "from" number, one SMS screen opens for the sender, with the name
        // of a stored contact whose number, with whitespace removed, appears inside "from" and has
        // 7 to 14 characters.
        if (bundle != null) {
            if (bundle.containsKey("sms")) {
                val bundle2 = Bundle()
                // The loop reads contactList as it is at this moment, filled only by any
                // loadContacts call that has already run.
                if (intent.getStringExtra("from") != null) {
                    if (contactList != null) {
                        for (i in contactList!!.indices) {
                            val incomingNumber = intent.getStringExtra("from")!!
                            val contactNumber = contactList!![i].getNumber()
                            // contains() lets a stored "+1234567" match an incoming "+1234567" and
                            // also "+12345678". The length test measures the number before
                            // whitespace is removed, and numbers from loadContacts are 8 to 15
                            // characters long, so 15-character numbers never match.
                            if (incomingNumber.contains(contactNumber.replace("\\s".toRegex(), ""))) {
                                if (contactList!![i].getNumber()
                                        .length in 7..14
                                ) {
                                    Log.e("sms_push", "sms_push")
                                    bundle2.putString(
                                        "toSender",
                                        intent.getStringExtra("from")
                                    )
                                    // The loop does not stop at the first match, so with several
                                    // matches the last matching contact's name is used.
                                    bundle2.putString("name", contactList!![i].getName())
                                    bundle2.putString("fromMain", "fromMain")
                                }
                            }
                        }
                        // "toSender" is always set from "from" after the loop, so the SMS screen
                        // opens even without a matching contact, just without "name" and
                        // "fromMain".
                        bundle2.putString("toSender", intent.getStringExtra("from"))
                        FragmentNavigator.openFragment(this, SmsFragment(), bundle2)
                    }
                }
            }
        }
    }


    /**
     * super handles the click first; homeTV goes back to the calls screen, and any click closes
     * the drawer.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.homeTV) {
            openDialerFragment()
        }
        binding.drawerLayout.closeDrawers()
    }

    override fun onHandleClick(view: View) {
        if (view.getId() == R.id.addProfileTV) {
            // With no numbers, the add screen opens without reading didLimit, which may still be
            // null.
            if (didNumbers.size == 0) {
                binding.listRV.visibility = View.GONE
                didListVisible = false
                binding.emptyTV.visibility = View.GONE
                binding.progressBarLayout.visibility = View.GONE
                profileMenuItem!!.setIcon(R.drawable.ic_bottom_nav_circle)
                FragmentNavigator.pushFragment(this, AddNumberFragment())
            } else {
                // With limit 2 and 2 numbers, 3 > 2 shows the toast; with 1 number, 2 > 2 is false
                // and the add screen opens.
                if (didNumbers.size + 1 > didLimit!!) {
                    showCustomToast(getString(R.string.can_not_add_more_vn))
                } else {
                    binding.listRV.visibility = View.GONE
                    didListVisible = false
                    binding.emptyTV.visibility = View.GONE
                    binding.progressBarLayout.visibility = View.GONE
                    profileMenuItem!!.setIcon(R.drawable.ic_bottom_nav_circle)
                    FragmentNavigator.pushFragment(this, AddNumberFragment())
                }
            }
        }
    }


    /**
     * The endpoint is created once per process, because it lives in the companion. The first
     * account gets 45 s registration retries and a temporary "sip:localhost" identity, which
     * registerSipAccount replaces; later calls reuse account 0 and its config.
     */
    fun initSipAccount(path: String, details: UserDetail, ring: Boolean?, context: Context?) {
        serviceContext = context
        ringerEnabled = ring
        sipUsername = details.sipUsername
        sipPassword = details.sipPassword
        sipHost = details.sipDomain
        sipTransport = details.sipTransport
        sipPort = details.sipPort
        if (accountManager == null) {
            accountManager = PjsuaEndpoint()
            accountManager!!.initialize(this, path)
        }
        if (accountManager!!.accounts.size ==  0) {
            accountConfig = AccountConfig()
            accountConfig!!.getRegConfig().setFirstRetryIntervalSec(45)
            accountConfig!!.getRegConfig().setRetryIntervalSec(45)
            accountConfig!!.setIdUri("sip:localhost")
            sipAccount = accountManager!!.createAccount(accountConfig)
        } else {
            sipAccount = accountManager!!.accounts[0]
           accountConfig = sipAccount!!.config
        }
        registerSipAccount()


    }


    /**
     * Rebuilds the account config from the current SIP fields and applies it. With user U, host H
     * and port P, the identity is "sip:U@H;transport=UDP" and the registrar and proxy are both
     * "sip:H:P;transport=UDP".
     */
    fun registerSipAccount() {
        Log.e(
            "username",
            "username----$sipUsername"
        )
        val sipData = "sip:$sipUsername@$sipHost;transport=UDP"
        val  sipUrl = "sip:$sipHost:$sipPort;transport=UDP"
        Log.e(
            "registrar",
            sipUrl
        )
        accountConfig!!.setIdUri(sipData)
        Log.e(
            "sipAccountRegistration",
            sipData
        )
        // A registration config is created only if the account config has none; otherwise only the
        // registrar URI changes, so the 45 s retry intervals set in initSipAccount stay.
        if (accountConfig!!.getRegConfig() == null) {
            val regConfig = AccountRegConfig()
            regConfig.setRegistrarUri(sipUrl)
            accountConfig!!.setRegConfig(regConfig)
        } else {
            accountConfig!!.getRegConfig().setRegistrarUri(sipUrl)
        }
        val creds: AuthCredInfoVector = accountConfig!!.getSipConfig().getAuthCreds()
        // Old credentials are removed first. A new digest credential with realm "*" is added only
        // for a non-empty username, so an empty username registers without credentials.
        creds.clear()

        if (sipUsername != null) {
            if (sipUsername!!.isNotEmpty()){
                creds.add(
                    AuthCredInfo(
                        "Digest",
                        "*",
                        sipUsername,
                        0,
                        sipPassword
                    )
                )
            }
        }
        Log.e(
            "sipAccountRegistration",
            "sipAccountRegistration_creds_out>>>>>>>>>"
        )
        Log.e(
            "sipAccountRegistration",
            "sipAccountRegistration_creds_out>>>>>>>>> "
        )
        val proxies: StringVector =
            accountConfig!!.getSipConfig().getProxies()
        // The proxy list is replaced by the registrar URI; the URI always holds its literal parts,
        // so it is never empty and one proxy is always set.
        proxies.clear()
        if (sipUrl.length > 0) {
            proxies.add(sipUrl)
        }
        Log.e(
            "sipAccountRegistration",
            "sipAccountRegistration_proxy_out>>>>>>>>>$accountConfig"
        )
        accountConfig!!.getNatConfig().setIceEnabled(false)
        lastRegStatus = ""
        // modify applies the config to the live account when one exists; a failure is only logged.
        try {
            if (sipAccount != null) {
                sipAccount!!.modify(accountConfig)
                Log.e("sipAccountRegistration", "sipAccountRegistration_account.modify>>>>>>>>>$sipAccount")

            }
        } catch (error1: java.lang.Exception) {
            Log.e("sipAccountRegistration", "sipAccountRegistration_account.modify_ex>>>>>>>>>$error1")

        }
    }

    /**
     * Clears the API token, the stored user and all prefs, and unregisters SIP while keeping the
     * account in the companion. It then opens LoginSignUpActivity in a new task with "fromMain"
     * and finishes.
     */
    open fun logout(mContext: Context) {
        getApiClient()?.setToken(null)
        getPrefs()?.saveUser(null)
        getPrefs()?.clear()
        val account = sipAccount
        if (account != null) {
            try {
                account.setRegistration(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.e("error settingFragment", "log")
        val intent = Intent(mContext, LoginSignUpActivity::class.java)
        intent.putExtra("fromMain", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent)
        finish()
    }

    fun makeCall(
        context: Context?,
        number: String,
        name: String,
        profilePhoto: String,
    ) {

        // Dials only when the account's regStatus is "OK"; the toast explains any other state.
        val accOK: Boolean = sipAccount!!.regStatus == "OK"
        if (!accOK) {
            showCustomToast(getString(R.string.unable_to_connect_to_call))
            return
        }
        // Blocks the calling thread for 500 ms before dialing.
        Thread.sleep(500)
        var buddyUri: String
        // Whitespace is removed, then stripLeadingZeros is applied.
        val rawNum = stripLeadingZeros(number.replace("\\s".toRegex(), ""))
        var phoneNumber = rawNum

        // With a default number, any number of up to 10 characters gets defaultDidCode in front,
        // without a leading "0" or "+": with code "12", both "5551234" and "+5551234" become
        // "125551234". A number over 10 characters is prefixed only if it starts with "0". An
        // empty number makes phoneNumber[0] throw here.
        if (defaultDidNumber != null) {
            when {
                phoneNumber[0] == '0' && phoneNumber.length <= 10 ->
                    phoneNumber = defaultDidCode!! + phoneNumber.substring(1)

                phoneNumber[0] != '0' && phoneNumber.length <= 10 && phoneNumber[0] == '+' ->
                    phoneNumber = defaultDidCode!! + phoneNumber.substring(1)

                phoneNumber[0] != '0' && phoneNumber.length <= 10 && phoneNumber[0] != '+' ->
                    phoneNumber = defaultDidCode!! + phoneNumber.substring(0)
            }

            if (phoneNumber[0] == '0' && phoneNumber.length > 10) {
                phoneNumber = defaultDidCode!! + phoneNumber.substring(1)
            }
        }

        Log.e("phoneNumber====>", "$phoneNumber====$defaultDidNumber")

        // The prefixing above is skipped without a default number, and this check then stops the
        // call.
        if (defaultDidNumber == null) {
            showCustomToast(getString(R.string.select_defaultvn_for_call))
            return
        }

        val defNum = defaultDidNumber?.getNumber()
        // No call is placed to a number that the default number starts with, or while another call
        // is active; both return without a message.
        if (defNum != null && defNum.startsWith(phoneNumber)) return
        if (activeCall != null) return

        Log.e("Exception", "Exception----0--")
        // The SIP URI always carries a "+": "125551234" becomes "sip:+125551234@H;transport=UDP"
        // for host H.
        if (phoneNumber.startsWith("+")) {
            buddyUri = "sip:$phoneNumber@$sipHost;transport=UDP"
        } else {
            buddyUri = "sip:+$phoneNumber@$sipHost;transport=UDP"
            Log.e("buddy_uri", buddyUri)
        }

        Log.e("buddyUri", buddyUri)
        val call = CallSessionHolder(
            sipAccount,
            (-1))
        val prm = CallOpParam(false)
        try {
            // One audio stream and no video are requested.
            val callSetting = CallSetting()
            callSetting.setAudioCount(1)
            callSetting.setVideoCount(0)
            callSetting.setFlag(1)

            prm.setOpt(callSetting)
        } catch (error1: Exception) {
            Log.e("Exception", "Exception----0--$error1")
        }
        try {
            // Adds a "Calltype: Audio" header to the outgoing request.
            val headers = SipHeaderVector()
            val header = SipHeader()
            header.setHName("Calltype")
            header.setHValue("Audio")
            headers.add(header)
            prm.getTxOption().setHeaders(headers)
        } catch (error1: java.lang.Exception) {
            Log.e("Exception", "Exception----2--$error1")
        }
        try {
            Log.e("Exception", "Exception----6--$buddyUri----$prm")
            // Dials only while the account's registration is active; otherwise, or if dialing
            // throws, the native call object is deleted and nothing is shown.
            if (sipAccount?.getInfo()?.getRegIsActive()!!) {
                call.makeCall(buddyUri, prm);
            } else {
                call.delete()
                return
            }
        } catch (e: Exception) {
            call.delete()
            return
        }
        Log.e("Exception", "Exception----7--$call")
        // Set before the call screen opens, so incoming calls are dropped in handleMessage case 1
        // while this call lasts.
        activeCall = call
        if (phoneNumber.isEmpty()) {
            showCustomToast(getString(R.string.not_network))
        } else if (phoneNumber.startsWith("+")) {
            launchCallScreenWithContact(context!!, name,phoneNumber,profilePhoto)
        } else {
            launchCallScreenWithContact(context!!, name,"+$phoneNumber",profilePhoto)
        }
    }

    /**
     * The non-default icon needs selectedIndex to be set and still valid in didNumbers.
     */
    fun updateProfileIcon(showDefault: Boolean) {
        if (showDefault) {
            BottomNavHelper.setProfileIcon(this, binding.bottomNav, R.id.profile, "SN")
        } else {
            BottomNavHelper.setProfileIcon(
                this,
                binding.bottomNav,
                R.id.profile,
                "${ImageLoader.normalizeCountry(didNumbers[selectedIndex!!].getName())}"
            )
        }
    }

    /**
     * A null or empty text keeps the previous title. The bottom bar shows only when showBottomNav
     * is true, and the overlay list is always hidden; panelHidden and the profile icon keep their
     * values.
     */
    fun setToolBar(show: Boolean = true, text: String? = "", showBottomNav: Boolean = false) {
        if (show) {
            binding.toolbar.visibility = View.VISIBLE
            if (!text.isNullOrEmpty()) {
                binding.titleTV.text = text
                binding.titleTV.setTextColor(ContextCompat.getColor(this, R.color.White))
            }
        } else {
            binding.toolbar.visibility = View.GONE
        }
        ImageLoader.setVisible(binding.bottomNav, showBottomNav)
        binding.listRV.visibility = View.GONE
        binding.emptyTV.visibility = View.GONE
        didListVisible = false
    }


}
