/*
 * Shows a settings screen with general, support and profile tabs over one shared recycler and a
 * profile frame, and it also handles logout. The arguments read in onCreate decide how the screen
 * starts. With a unique code, setupTabs requests the DID record, and onApiResponse stores it in
 * didInfo, the voicemail fields and prefs. showProfile then fills the header and either selects
 * support or loads VirtualProfileFragment into profileFL. Without a code, showEmptyState shows the
 * user's phone. Tab taps swap the recycler's adapter and highlights, support rows reach
 * onItemClick, and logout clears sign-in state before returning to LoginSignUpActivity.
 */
package app.blockednumbers

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.adapter.ProfileAdapter
import app.adapter.SettingsAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.CallTabsBinding
import app.navigation.FragmentNavigator
import app.util.ImageLoader
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.LoginSignUpActivity
import com.obvilor.ui.activity.MainActivity
import models.AvailableDid
import org.json.JSONObject

/**
 * Serves as the layout's click handler, as the item listener for the support adapter, and as the
 * callback object handed to requestManager with each DID request.
 */
class SettingsFragment : BaseFragment(),
    ClickHandler,
    BaseAdapter.OnItemClickListener {

    /**
     * Null until a successful DID response is parsed. The editIV and profileTab taps do nothing
     * with it while it is null.
     */
    private var didInfo: AvailableDid? = null
    /**
     * Read from the "uniqueCode" argument. It decides whether the DID request runs at all, and it
     * forms both the endpoint and the URL that onApiResponse matches.
     */
    private var uniqueCode: String? = null
    /**
     * Put into every bundle built from didInfo through "!!", so a missing "currency" argument
     * throws once such a bundle is built.
     */
    private var currency: String? = null
    /**
     * Assigned in onCreateView. Every "!!" access on it assumes the view has already been created.
     */
    private var binding: CallTabsBinding? = null
    private var settingsAdapter: ProfileAdapter? = null
    private var supportAdapter: SettingsAdapter? = null
    /**
     * Only its nullness matters. Any non-null "Support" argument, even an empty one, starts the
     * screen on the support tab.
     */
    private var support: String? = null
    /**
     * Copied from the response's voicemail object. The profile tab needs status and type to be
     * non-null, while the URL is optional and only goes into the bundle when present.
     */
    private var voiceMailStatus: Int? = null
    private var voiceMailType: String? = null
    private var voiceMailUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments is only reached when arguments exist, so it cannot throw here. Absent
        // keys leave the fields null.
        if(arguments != null) {
            uniqueCode = requireArguments().getString("uniqueCode")
            currency = requireArguments().getString("currency")
            support = requireArguments().getString("Support")
        }

        Log.e("sdjksd","sdjsks"+support)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent = binding?.root?.parent as ViewGroup?
        parent?.removeView(view)
        (baseActivity as MainActivity).setToolBar(false, null, true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the handler, taps on the tabs, logout and edit views would not reach
        // onHandleClick.
        binding!!.handler = this

        setupTabs()
    }
    private fun setupTabs() {
        // With no unique code there is no DID to fetch, so the user's phone number fills the
        // header instead.
        if (uniqueCode!= null) {
            // With the code "A1", the request goes to "did-number/A1", which is the exact string
            // onApiResponse compares responseUrl against.
            requestApi("did-number/"+uniqueCode!!)
        } else showEmptyState()

        // The profile adapter is installed first. When support is set, setupSupportAdapter
        // replaces it at once.
        setupProfileAdapter()
        // showProfile applies these same support highlights again after a successful response,
        // because it resets the tab backgrounds itself.
        if (support!= null){
            setupSupportAdapter()
            binding?.settingsRecycler!!.visibility= View.VISIBLE
            binding?.supportTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
            binding?.generalTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
            binding?.profileTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
        }
    }

    /**
     * The three tabs share one highlight: generalTabText marks general, supportTabText marks support and
     * profileTabText marks profile. Exactly one is set yellow at a time.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.generalTab -> {
                binding?.supportTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.generalTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
                binding?.profileTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)

                binding?.profileFrame!!.visibility = View.GONE
                binding?.settingsRecycler!!.visibility = View.VISIBLE

                // Each tap builds a fresh adapter instead of reusing settingsAdapter, so the row
                // click listener is only wired on the support path.
                setupProfileAdapter()
            }
            R.id.supportTab -> {
                binding?.supportTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
                binding?.generalTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.profileTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)

                binding?.profileFrame!!.visibility = View.GONE
                binding?.settingsRecycler!!.visibility = View.VISIBLE

                setupSupportAdapter()
            }
            R.id.logoutTV -> showLogoutDialog()
            // Needs didInfo and currency to be set; before the DID response arrives, didInfo is
            // null and the tap does nothing.
            R.id.editIV -> {
                if (didInfo == null) return
                val bundle = Bundle()
                bundle.putString("uniqueCode", didInfo!!.uniqueCode)
                bundle.putString("didNumber", didInfo!!.didNumber)
                bundle.putString("didName", didInfo!!.didName)
                bundle.putString("profilePicture", didInfo!!.profilePicture)
                // A null currency throws here even though didInfo is set.
                bundle.putString("currency", currency!!)
                FragmentNavigator.addFragment(baseActivity!!, EditDidDetailsFragment(), R.id.container, bundle)
            }
            R.id.profileTab ->{

                // The highlight and frame change even when data is missing. Until the DID response
                // arrives, profileFL keeps whatever it last held.
                binding?.settingsRecycler!!.visibility = View.GONE
                binding?.iconImage!!.visibility = View.VISIBLE
                binding?.profileFrame!!.visibility = View.VISIBLE
                binding?.supportTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.generalTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.profileTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)

                // Returns before building the bundle until onApiResponse has set didInfo and the
                // voicemail status and type. The URL may stay null.
                if (didInfo == null || voiceMailStatus == null || voiceMailType == null) return
                val bundle = Bundle()
                bundle.putString("uniqueCode", didInfo!!.uniqueCode)
                bundle.putString("expiredAt", didInfo!!.expiredAt)
                bundle.putString("didNumber", didInfo!!.didNumber)
                bundle.putString("didName", didInfo!!.didName)
                // The record must carry did_status and availability, because their "!!" throws
                // otherwise.
                bundle.putString("did_status", didInfo!!.didStatus!!)
                bundle.putString("profilePicture", didInfo!!.profilePicture)
                bundle.putInt("availability", didInfo!!.availability!!)
                bundle.putString("currency", currency!!)
                bundle.putInt("voiceMailStatus", voiceMailStatus!!)
                bundle.putString("voiceMailType", voiceMailType!!)
                voiceMailUrl?.let {
                    bundle.putString("voiceMailUrl", it)
                }
                // Replaces the content of profileFL inside this layout, whereas editIV adds its
                // screen to the activity's container.
                FragmentNavigator.replaceFragment(this, VirtualProfileFragment(), R.id.profileFL,bundle)

            }
        }

    }
    private fun setupProfileAdapter() {
        // Creates a new adapter on every call and drops the previous one.
        settingsAdapter = ProfileAdapter(baseActivity!!)
        binding?.settingsRecycler!!.adapter = settingsAdapter
    }
    private fun setupSupportAdapter() {
        supportAdapter= SettingsAdapter(baseActivity!!)
        binding?.settingsRecycler!!.adapter = supportAdapter

        // Routes support row taps to onItemClick with the row position as the first item.
        supportAdapter!!.setOnItemClickListener(this)
    }
    private fun showLogoutDialog() {
        // The dialog comes from create() with a custom view. Its cancel button closes it through
        // dismissDialog, and its logout button through logout.
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val view = layoutInflater.inflate(R.layout.dialog_logout, null)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.cancelTV)
        val logoutTV = view.findViewById<AppCompatTextView>(R.id.logoutTV)

        builder.setView(view)

        cancelTV.setOnClickListener { dismissDialog(builder, it) }
        logoutTV.setOnClickListener { logout(this, builder, it) }

        // Tapping outside closes the dialog without logging out.
        builder.setCanceledOnTouchOutside(true)
        builder.show()
    }

    private fun dismissDialog(builder: AlertDialog, view: View) {
        builder.dismiss()
    }

    private fun logout(fragment: SettingsFragment, builder: AlertDialog, view: View) {
        // Touching googleSignInClient builds it lazily here. The sign-out is asynchronous and only
        // its success is logged, and the rest of logout does not wait for it.
        fragment.googleSignInClient.signOut().addOnSuccessListener { onSignOutComplete(it) }
        LoginManager.getInstance().logOut()
        // The callback and stored user data are cleared before the hosting activity finishes.
        fragment.requestManager?.callback = null
        fragment.prefs?.user = null
        fragment.prefs?.clear()
        // SIP registration is switched off only when an account exists. Any exception is printed
        // and logout continues.
        if (MainActivity.getSipAccount()!=null){
            try {
                MainActivity.getSipAccount()?.setRegistration(false);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.e("error settingFragment","log")
        // Starts the login activity with fromMain set to true, then finishes the hosting activity
        // so it leaves the back stack.
        val intent = Intent(fragment.baseActivity!!, LoginSignUpActivity::class.java)
        intent.putExtra("fromMain",true)
        fragment.startActivity(intent)
        fragment.baseActivity!!.finish()
        builder.dismiss()
    }
    /**
     * Built on first use. It needs an attached activity for requireActivity and the
     * default_web_client_id string for the ID token request.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(requireActivity(), gso)
    }
    private fun onSignOutComplete(voidResult: Void?) {
        Log.d(SettingsFragment::class.simpleName, "Google sign out completed")
    }

    private fun showEmptyState() {
        // The key "uniqucode" holds "empty" until a successful DID response in onApiResponse
        // overwrites it with the real code.
        baseActivity!!.prefs!!.putString("uniqucode","empty")
        // The header shows the account phone in place of a DID number, and the profile tab label
        // is hidden.
        binding?.contactText!!.text= baseActivity!!.userData.phone
        binding?.profileTabText!!.visibility = View.GONE
        binding?.settingsRecycler!!.visibility = View.VISIBLE
        binding?.iconImage!!.visibility = View.GONE
        binding?.avatarImage!!.setImageResource(R.drawable.ic_grayy_circle)
        binding?.cameraImage!!.visibility = View.VISIBLE
    }

    private fun requestApi(endPoint: String) {
        val call = apiService!!.getDidOrderDetail(endPoint)
        // Passes this fragment along with the call, and the reply is read in onApiResponse by its
        // URL.
        requestManager?.execute(call, this)
    }
    override fun onApiResponse(requestType: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onApiResponse(requestType, responseMessage, responseUrl, response)
        try {
            // A null or non-JSON response throws here and is logged by the catch.
            val jsonObject = JSONObject(response!!)
            // Only the DID reply is handled, and other URLs fall through untouched. A null
            // uniqueCode makes this "!!" throw, which the catch logs.
            if (responseUrl == "did-number/" + uniqueCode!!) {
                // A requestType other than 200, or a false "success", shows the body's "message"
                // through showError.
                if (requestType == 200) {
                    if (jsonObject.getBoolean("success")) {

                        val data = jsonObject.getJSONObject("data")
                        didInfo = Gson().fromJson(data.toString(), AvailableDid::class.java)
                        // An empty picture URL is treated as no picture
                        if (didInfo?.profilePicture?.isEmpty() == true) didInfo?.profilePicture = null
                        val prefs = baseActivity!!.prefs!!
                        // These "!!" reads throw before showProfile runs, and before any key is
                        // written, if the DID number, code or name is missing, leaving the screen
                        // in its earlier state.
                        val didNumber = didInfo!!.didNumber!!
                        val didCode = didInfo!!.uniqueCode!!
                        val didName = didInfo!!.didName!!
                        prefs.putString("did_number", didNumber)
                        prefs.putString("uniqucode", didCode)
                        prefs.putString("did_name", didName)
                        val voicemail =  didInfo!!.voicemail
                        // A missing voicemail object throws after the three keys are already
                        // written. Prefs then hold the new DID while the screen and voicemail
                        // fields stay unchanged.
                        voiceMailStatus = voicemail!!.voicemailStatus
                        voiceMailType = voicemail.type
                        voiceMailUrl = voicemail.url
                        // showProfile runs inside the try, so its own "!!" failures on
                        // availability, did_status or currency are logged by the catch too.
                        showProfile()
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                } else {
                    val message = jsonObject.getString("message")
                    showError(message)
                }
            }
        } catch (e: Exception) {
            // Malformed or unexpected responses are logged
            Log.e(SettingsFragment::class.simpleName, "Could not read DID response", e)
        }
    }

    private fun showProfile() {
        if (didInfo!!.uniqueCode != null) {
            binding?.contactText!!.text = didInfo!!.didNumber
            binding?.simNoText!!.text = didInfo!!.didName
            binding?.profileTabText!!.visibility = View.VISIBLE
            if (didInfo!!.profilePicture != null) {
                ImageLoader.loadImage(binding!!.avatarImage, Uri.parse(didInfo!!.profilePicture!!),R.drawable.ic_grayy_circle)
            }
            // If the response carried a picture of "", it was nulled in onApiResponse. No image
            // loads and the camera icon shows.
            binding?.cameraImage!!.visibility = if (didInfo!!.profilePicture == null) View.VISIBLE else View.GONE

            // With support set, the support tab stays selected and VirtualProfileFragment loads
            // only when the profile tab is tapped. Otherwise the profile tab is selected and
            // loaded right away.
            if (support != null){
                setupSupportAdapter()
                binding?.settingsRecycler!!.visibility= View.VISIBLE
                binding?.supportTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
                binding?.generalTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.profileTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
            }else {
                binding?.settingsRecycler!!.visibility = View.GONE
                binding?.iconImage!!.visibility = View.VISIBLE
                binding?.supportTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.generalTabText!!.setBackgroundResource(R.drawable.white_rounded_bg)
                binding?.profileTabText!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)

                // Holds the same keys as the profileTab branch of onHandleClick, which builds this
                // bundle again on each tap.
                val bundle = Bundle()
                bundle.putString("uniqueCode", didInfo!!.uniqueCode)
                bundle.putString("expiredAt", didInfo!!.expiredAt)
                bundle.putString("didNumber", didInfo!!.didNumber)
                bundle.putString("didName", didInfo!!.didName)
                bundle.putString("profilePicture", didInfo!!.profilePicture)
                bundle.putInt("availability", didInfo!!.availability!!)
                bundle.putString("did_status", didInfo!!.didStatus!!)
                bundle.putString("currency", currency!!)
                bundle.putInt("voiceMailStatus", voiceMailStatus!!)
                bundle.putString("voiceMailType", voiceMailType!!)
                voiceMailUrl?.let {
                    bundle.putString("voiceMailUrl", it)
                }
                FragmentNavigator.replaceFragment(this, VirtualProfileFragment(), R.id.profileFL,bundle)
            }

        }
    }

    private fun openSupportEmail(){
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // Both recipients go in one mailto URI, separated by a comma.
            data = Uri.parse("mailto:support@service-fr.example,support@service-uk.example")
        }
        // When no app handles the intent, the failure is only logged and the user sees nothing.
        try {
            startActivity(emailIntent)
        } catch (ex: ActivityNotFoundException) {
            Log.e(SettingsFragment::class.simpleName, "No app can send email", ex)
        }
    }

    private fun openWhatsApp(){
        val reqIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://api.whatsapp.com/send?phone=+33000000000&text=Hi this is Me")
        }
        try {
            // Wraps the view intent in a chooser. If no activity can be started, a toast tells the
            // user instead.
            startActivity(Intent.createChooser(reqIntent, "Send message via :"))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.whatsapp_have_not_been_installed, Toast.LENGTH_SHORT).show()
        }
    }
    private fun openWebPage(url:String,type:String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("type", type)
        // Added to the activity's container above this screen, and TermsFragment receives the url
        // and the type as its title text.
        FragmentNavigator.addFragment(baseActivity!!, TermsFragment(), R.id.container, bundle)
    }
    override fun onItemClick(vararg itemData: Any) {
        // The first item must be an Int. A different type throws ClassCastException, and an empty
        // call throws an index error.
        val position = itemData[0] as Int
        // Positions 0, 3, 4 and 5 open web pages, 1 opens email and 2 opens WhatsApp, while any
        // other position does nothing. For example, position 4 opens the privacy page with type
        // "Privacy policy".
        when(position){
            0 -> {  openWebPage("https://www.service.example/faq/","FAQ") }
            1 -> {openSupportEmail() }
            2 -> { openWhatsApp() }
            3 -> {  openWebPage("https://www.service.example/terms","Terms & conditions") }
            4 -> {  openWebPage("https://www.service.example/privacy","Privacy policy") }
            5 -> {  openWebPage(" https://www.service.example/about","About Lumen") }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
