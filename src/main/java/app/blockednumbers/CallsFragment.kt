/*
 * Runs a calls home screen: a tab strip swaps a favourites, recent or contacts child fragment into
 * callsFrameLayout, a label shows the credit balance, and a bottom bar shows a default virtual
 * number. The binding is kept in a field and reused when the view is recreated, and initViews
 * fills it from cached prefs. The fragment is its own request callback, so both network requests
 * (balance and default number) return to onApiResponse. That method branches on responseUrl and
 * writes the result to fields, prefs and views. The click handlers read those fields to open other
 * screens, and a login flag starts a chain of onboarding dialogs.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.AppLogger
import app.sms.VirtualSmsFragment
import app.call.ClickHandler
import app.call.LongClickHandler
import app.databinding.HomeBaseBinding
import app.util.ImageLoader
import app.navigation.openFragment
import app.navigation.openInContainer
import app.navigation.openWithBundle
import app.navigation.replaceFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import models.AvailableDid
import org.json.JSONObject

class CallsFragment : BaseFragment(), ClickHandler, LongClickHandler {
    /**
     * Nullable so onCreateView can tell the first inflation from a later reuse of the same views.
     */
    private var binding:HomeBaseBinding?=null
    private var uniqueCode: String? = null
    private var currency: String? = null
    /**
     * Only the == true checks read these two flags, so null counts as not selected. When neither
     * is true, initViews restores the contacts tab.
     */
    private var favouritesSelected: Boolean? = false
    private var recentSelected: Boolean? = false
    /**
     * The four fields below stay null until a response or the prefs cache fills them. The click
     * handler forwards didNumber, didName and creditBalance to other screens as they are at that
     * moment.
     */
    private var didUniqueCode:String?=null
    private var didNumber:String?=null
    private var didName:String?=null
    private var creditBalance:String?=null
    /**
     * Read once from arguments, then cleared after the dialog chain starts, so later initViews
     * runs in this instance do not show it again.
     */
    private var fromLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments opened with CallsFragment() and no bundle skip this, so fromLogin stays false
        // and uniqueCode and currency stay null.
        if (arguments != null){
            fromLogin = requireArguments().getBoolean("fromLogin")
            uniqueCode = requireArguments().getString("uniqueCode")
            currency = requireArguments().getString("currency")
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A kept binding's root can still be attached to the old container. Returning it while it
        // has a parent would make the framework throw when it adds the view again.
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeView(binding!!.root)
        }
        (baseActivity as MainActivity).setToolBar(
            false,
            null, true
        )
        // Inflation and initViews happen here only on the first call. A recreated view keeps its
        // old contents and tab state.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calls, container, false)
            initViews()
        }
        return binding?.root
    }

    private fun observeCreditBalance(){
        // The fragment is passed as the callback, so the result arrives in onApiResponse, whose
        // balance branch matches check-balance.
        val creditBalanceCall = apiService!!.getBalance()
        requestManager?.execute(creditBalanceCall,this)
    }

    private fun observeDefaultNumber(){
        // The result reaches onApiResponse, whose did-default-number branch shows or hides the
        // bottom bar.
        val defaultNumberCall = apiService!!.getDefaultDidNumber()
        requestManager?.execute(defaultNumberCall,this)
    }

    /**
     * Binds the click handlers, starts both requests, shows the cached balance and loads the
     * remembered tab. It also runs from onViewStateRestored, so it can execute more than once for
     * one view.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews(){
        binding!!.handler = this
        binding!!.longClickHandler = this
        observeCreditBalance()
        observeDefaultNumber()
       // Shows the balance saved by an earlier check-balance response right away. A missing entry
       // leaves the label unchanged until the network answer arrives.
       if (baseActivity!!.prefs!!.getString("creditBalance") != null){
           creditBalance = baseActivity!!.prefs!!.getString("creditBalance")
           binding!!.balanceTV.text = baseActivity?.formatPrice(creditBalance)}
        // Show the tab that was selected last
        if (favouritesSelected == true) {
            replaceFragment(
                FavouritesFragment(),R.id.callsFrameLayout
            )
        } else if (recentSelected == true) {
            replaceFragment(
                RecentCallsFragment(),R.id.callsFrameLayout
            )
        } else {
            replaceFragment(
                ContactListFragment(),R.id.callsFrameLayout
            )
        }
        // After login, the balance comes from userData credit instead of the cached value,
        // replacing what was set above.
        if (fromLogin){
            binding!!.balanceTV.text = baseActivity?.formatPrice(baseActivity?.userData?.credit)
            showAllSetDialog()
            fromLogin = false
        }
    }

    /**
     * This is the first step of a three-dialog chain: all set, then credit balance, then the
     * full-screen variant. Back steps to the previous dialog, and skip reopens the calls home.
     */
    private fun showAllSetDialog(){
        // Each step builds a new Dialog, and back and next dismiss the current one before opening
        // the neighbour, so only one step is on screen.
        val dialog = Dialog(requireContext(),R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_all_set)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val nextButton = dialog.findViewById<MaterialButton>(R.id.nextBT)
        val skipButton = dialog.findViewById<AppCompatTextView>(R.id.skipTV)

        nextButton.setOnClickListener {
            dialog.dismiss()
            showCreditBalanceDialog()
        }
        skipButton.setOnClickListener {
            dialog.dismiss()
            // The new instance has no arguments, so its fromLogin is false and the chain does not
            // restart.
            baseActivity!!.openFragment(CallsFragment())
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showCreditBalanceDialog(){
        // The balance label is hidden while this step is up. The dismiss listener shows it again
        // however the dialog closes: back, next, skip or cancel.
        binding!!.balanceTV.visibility = View.GONE
        val dialog = Dialog(requireContext(),R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_credit_balance)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val backTV = dialog.findViewById<AppCompatTextView>(R.id.backTV)
        val nextTV = dialog.findViewById<AppCompatTextView>(R.id.nextTV)
        val skipTV = dialog.findViewById<AppCompatTextView>(R.id.skipTV)
        val group = dialog.findViewById<androidx.constraintlayout.widget.Group>(R.id.group)
        // This step hides the group, and the full variant reuses the same layout with the group
        // shown.
        group.visibility = View.GONE

        backTV.setOnClickListener {
            dialog.dismiss()
            showAllSetDialog()
        }
        skipTV.setOnClickListener {
            dialog.dismiss()
            baseActivity!!.openFragment(CallsFragment())
        }
        nextTV.setOnClickListener {
            dialog.dismiss()
            showCreditBalanceFullDialog()
        }
        dialog.setOnDismissListener {
            binding!!.balanceTV.visibility = View.VISIBLE
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Hides the dialer image and profile while this step is open. Both the next button and the
     * dismiss listener restore them.
     */
    private fun showCreditBalanceFullDialog(){
        binding!!.dialerIV.visibility = View.GONE
        (requireActivity() as MainActivity).setProfileVisible(false)
        val dialog = Dialog(requireContext(),R.style.CustomDialog)
        val inflater = layoutInflater
        // The step reuses dialog_credit_balance but swaps creditTV and howTV to other strings and
        // hides balanceTV and skip, so it explains a different feature.
        val dialogView = inflater.inflate(R.layout.dialog_credit_balance, null)
        dialog.setContentView(dialogView)
        val backTV = dialogView.findViewById<AppCompatTextView>(R.id.backTV)
        val nextTV = dialogView.findViewById<AppCompatTextView>(R.id.nextTV)
        val skipTV = dialogView.findViewById<AppCompatTextView>(R.id.skipTV)
        val creditTV = dialogView.findViewById<AppCompatTextView>(R.id.creditTV)
        val howTV = dialogView.findViewById<AppCompatTextView>(R.id.howCreditBalanceTV)
        val balanceTV = dialogView.findViewById<AppCompatTextView>(R.id.balanceTV)
        val group = dialog.findViewById<androidx.constraintlayout.widget.Group>(R.id.group)
        group.visibility = View.VISIBLE
        balanceTV.visibility = View.GONE
        creditTV.text = getString(R.string.mobile_numbers)
        howTV.text = getString(R.string.open_this_drawer_text)
        skipTV.visibility = View.GONE
        backTV.setOnClickListener {
            dialog.dismiss()
            showCreditBalanceDialog()
        }
        nextTV.setOnClickListener {
            dialog.dismiss()
            binding!!.dialerIV.visibility = View.VISIBLE
            (requireActivity() as MainActivity).setProfileVisible(true)
            baseActivity!!.openFragment(CallsFragment())
        }
        dialog.setOnDismissListener {
            binding!!.dialerIV.visibility = View.VISIBLE
            (requireActivity() as MainActivity).setProfileVisible(true)
        }
        // Sizes the window to 90 percent of the screen width and the full height. For example,
        // 1080 x 2340 pixels gives 972 x 2340.
        dialog.show()
        val displayMetrics = DisplayMetrics()
        // If baseActivity is null, displayMetrics keeps its zero fields and both lp sizes become
        // 0.
        baseActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = (displayMetrics.widthPixels * 0.9f).toInt()
        lp.height = (displayMetrics.heightPixels * 1f).toInt()
        dialog.window?.attributes = lp
    }

    /**
     * Dispatches on the clicked view's id, and ids not listed here do nothing.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            // Each tab replaces the child fragment and sets the flags that initViews reads to
            // restore the tab later.
            R.id.favouritesTab -> {
                replaceFragment(
                    FavouritesFragment(), R.id.callsFrameLayout
                )
                favouritesSelected = true
                recentSelected = false
                // Each tab highlights exactly one of recentTabText, contactsTabText and favouritesTabText in
                // yellow and resets the other two to white.
                binding!!.recentTabText.setBackgroundResource(R.drawable.white_rounded_bg)
                binding!!.contactsTabText.setBackgroundResource(R.drawable.white_rounded_bg)
                binding!!.favouritesTabText.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
            }
            R.id.contactsTab -> {
                replaceFragment(
                    ContactListFragment(),R.id.callsFrameLayout
                )
                recentSelected = false
                favouritesSelected = false
                binding!!.recentTabText.setBackgroundResource(R.drawable.white_rounded_bg)
                binding!!.contactsTabText.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
                binding!!.favouritesTabText.setBackgroundResource(R.drawable.white_rounded_bg)
            }
            R.id.recentTab -> {
                replaceFragment(
                    RecentCallsFragment(),R.id.callsFrameLayout
                )
                favouritesSelected = false
                recentSelected = true
                binding!!.recentTabText.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
                binding!!.contactsTabText.setBackgroundResource(R.drawable.white_rounded_bg)
                binding!!.favouritesTabText.setBackgroundResource(R.drawable.white_rounded_bg)
            }
            // didNumber and didName are null here until a did-default-number response has filled
            // them.
            R.id.vnNumberCL -> {
                val bundle = Bundle()
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                bundle.putString("did_number",didNumber)
                bundle.putString("did_name",didName)
                baseActivity!!.openInContainer(VirtualSmsFragment(),R.id.container,bundle)
            }
            R.id.dialerIV -> {
                val bundle = Bundle()
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                baseActivity!!.openWithBundle(DialerFragment(), bundle)
            }
            R.id.infoIV ->{
                val bundle = Bundle()
                // The key and value are both the literal Support.
                bundle.putString("Support", "Support")
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                baseActivity!!.openWithBundle(SettingsFragment(), bundle)
            }
            // creditBalance can still be null if no balance was cached and no response has
            // arrived.
            R.id.balanceTV -> {
                val bundle = Bundle()
                bundle.putString("creditBalance",creditBalance)
                baseActivity!!.openInContainer(UserCreditsFragment(),R.id.container,bundle)
            }
        }
    }

    /**
     * Returns true for every id, so long clicks on any bound view are consumed, even those other
     * than infoIV.
     */
    override fun onHandleLongClick(view: View): Boolean {
        when(view.id){
            R.id.infoIV ->{
                AppLogger.showInfo(requireContext())
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onApiResponse(
        statusCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onApiResponse(statusCode, responseMessage, responseUrl, response)
        // A null response or malformed JSON throws inside this block. The catch below logs
        // it and shows an error.
        try {
            // A null response throws here, and that NullPointerException has no message, so the
            // catch falls back to responseMessage.
            val jsonObject = JSONObject(response!!)
            // Responses for other URLs are parsed, then ignored.
            if (responseUrl == "check-balance"){

                // On a non-200 status the body must still carry a message key. If it does not,
                // getString throws and the catch shows the JSONException text.
                if (statusCode == 200){
                    if (jsonObject.getBoolean("success")){
                      val json = jsonObject.getJSONObject("data")
                       creditBalance = json.getString("credit").toString()
                        binding!!.balanceTV.text = baseActivity?.formatPrice(creditBalance)
                        // Caching the balance lets the next initViews show it before its own
                        // request returns.
                        baseActivity!!.prefs!!.putString("creditBalance",creditBalance!!)
                    }
                    else{
                        val msg = jsonObject.getString("message")
                        showError(msg)
                    }
                }
                else{
                    val msg = jsonObject.getString("message")
                    showError(msg)
                }
            }
            else if (responseUrl == "did-default-number"){
                // On success the number is shown and saved only when data exists and parses.
                // Otherwise uniqucode is set to empty and the bar is hidden.
                if (statusCode == 200){
                    if (jsonObject.getBoolean("success")){
                        if (jsonObject.has("data")){
                            // Gson maps the data object onto AvailableDid. A status of D is
                            // handled the same as having no number.
                            val data = Gson().fromJson(jsonObject.getJSONObject("data").toString(), AvailableDid::class.java)
                            if (data != null && data.status != "D") {
                                // If number, uniqueCode or name is null, the !! throws into the
                                // catch below before any key is written to prefs.
                                val number = data.number!!
                                val code = data.uniqueCode!!
                                val name = data.name!!
                                prefs!!.putString("did_number", number)
                                // The key is spelled uniqucode. Readers must use this exact
                                // spelling to see either the code or the empty value written
                                // below.
                                prefs!!.putString("uniqucode",code)
                                prefs!!.putString("did_name",name)
                                didUniqueCode=data.uniqueCode!!
                                didNumber = data.number!!
                                didName = data.name!!
                                binding!!.bottomBarLayout.visibility = View.VISIBLE
                                // The label reads as name, bar, number, for example "Main | 100".
                                binding!!.virtualNameText.text=("${data.name!!} | ${data.number!!}")
                            }
                            else{
                                prefs!!.putString("uniqucode","empty")
                                binding!!.bottomBarLayout.visibility = View.GONE
                            }
                        }
                        else{
                            // A successful response without a data key is treated like no default
                            // number.
                            prefs!!.putString("uniqucode","empty")
                            binding!!.bottomBarLayout.visibility = View.GONE
                        }
                    }
                    else{
                        val msg = jsonObject.getString("message")
                        showError(msg)
                    }
                }
                else{
                    val msg = jsonObject.getString("message")
                    showError(msg)
                }
            }
        }
        catch (e:Exception){
            // The exception is logged and also shown to the user.
            ImageLoader.logError(e)
            // If the exception has no message, the server's responseMessage is shown instead.
            showError(e.message ?: responseMessage)
        }
    }
    override fun onStart() {
        super.onStart()
        // Refreshes both values each time the fragment starts. On a fresh view these requests are
        // also sent from initViews, so each can go out more than once.
        observeCreditBalance()
        observeDefaultNumber()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the activity's options-menu callbacks reach this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Repeats initViews after restore: it re-sends both requests, replaces the child fragment
        // with the flagged tab, and can show the login dialogs if fromLogin is still set.
        initViews()
    }
}

// fragment_calls' clickable views under the names of their ids
private val HomeBaseBinding.balanceTV get() = balanceText
/**
 * The dialog steps toggle the dialer image's visibility through this alias.
 */
private val HomeBaseBinding.dialerIV get() = dialerImage
