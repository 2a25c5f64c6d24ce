/*
 * Shows one number profile's status and availability, and offers voicemail, renewal, availability
 * change and deletion. onCreate copies the arguments into fields, and populateViews turns
 * did_status and availability into label text. Clicks either open a dialog or navigate with the
 * unique code and currency. An availability pick returns through onItemClick, which sends it with
 * saveDidSetting. The delete dialog collects four digits in an OtpView, whose text watcher
 * restyles the confirm button, and sends them with deleteDidNumber. onApiResponse reacts only to
 * the delete reply.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvailabilityAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.call.DateFormatter
import app.databinding.OrderSummaryBinding
import app.network.RequestParams
import app.navigation.FragmentNavigator
import app.voicemail.VoiceMailFragment
import com.google.android.material.button.MaterialButton
import com.poonam.androidotpview2.OtpView
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject

class VirtualProfileFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener, TextWatcher {
    private var deleteDialog: AlertDialog? = null
    private var availabilityDialog: AlertDialog? = null
    private lateinit var binding: OrderSummaryBinding
    private var uniqueCode: String? = null
    private var expiredAt: String? = null
    /**
     * Read with getInt, which gives 0 when the key is absent, so a missing value shows as Off.
     */
    private var availability: Int? = null
    private var didNumber: String? = null
    private var didName: String? = null
    private var profilePicture: String? = null
    private var currency: String? = null
    private var voiceMailStatus: Int? = null
    private var voiceMailType: String? = null
    private var voiceMailUrl: String? = null
    /**
     * Replaced each time the delete dialog is built; onTextChanged restyles this button.
     */
    private var confirmTv: AppCompatTextView? = null
    private var didStatus: String? = null
    /**
     * Replaced each time the delete dialog is built; both confirmDelete and the text watcher read
     * from it.
     */
    private var otpView: OtpView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            uniqueCode = requireArguments().getString("uniqueCode")
            expiredAt = requireArguments().getString("expiredAt")
            didNumber = requireArguments().getString("didNumber")
            availability = requireArguments().getInt("availability")
            didName = requireArguments().getString("didName")
            profilePicture = requireArguments().getString("profilePicture")
            currency = requireArguments().getString("currency")
            voiceMailStatus = requireArguments().getInt("voiceMailStatus")
            voiceMailType = requireArguments().getString("voiceMailType")
            voiceMailUrl = requireArguments().getString("voiceMailUrl")
            didStatus = requireArguments().getString("did_status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar title keeps its default value
        (baseActivity as MainActivity).setToolBar(false, null, true)
        // The binding is inflated only once and the same root is returned when the view is created
        // again, so earlier label text carries over.
        if (!::binding.isInitialized) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_profile, container, false)

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.callback = this

        populateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun populateViews() {
        // Nothing is filled in when the unique code is null.
        uniqueCode?.let {
            // Status "P" hides price and value and shows pending. "D" shows deactivated. Any other
            // status, including null, shows the expiry date converted from yyyy-MM-dd to
            // dd-MM-yyyy.
            if(didStatus == "P"){
                binding.priceTV.visibility = View.INVISIBLE
                binding.valueTV.visibility = View.INVISIBLE
                binding.statusTV.text =
                    getString(R.string.verification_pending_title)
            }else {
                binding.priceTV.visibility = View.VISIBLE
                binding.valueTV.visibility = View.VISIBLE
                binding.statusTV.text = if (didStatus == "D") getString(R.string.number_deactivated_title) else {
                    val formattedDate = DateFormatter.format(
                        expiredAt,
                        "yyyy-MM-dd", "dd-MM-yyyy"
                    )
                    getString(R.string.expires, formattedDate)
                }
            }
            // 0 shows Off, 1 shows On, and any other value shows the do-not-disturb string.
            if (availability == 0) {
                binding.nameTV.text = "Off"
            } else if (availability == 1) {
                binding.nameTV.text = "On"
            } else {
                binding.nameTV.text = baseActivity!!.getString(R.string.do_not_disturb)
            }
        }

    }

    override fun onHandleClick(clickedView: View) {
        when (clickedView.id) {
            R.id.availabilityCL -> {
                showAvailabilityDialog()
            }

            R.id.voiceMailCL -> {
                val bundle = Bundle()
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                // Throws if no voicemail type was passed; the voicemail URL is added only when
                // present.
                bundle.putInt("voiceMailStatus", voiceMailStatus!!)
                bundle.putString("voiceMailType", voiceMailType!!)
                if (voiceMailUrl != null) {
                    bundle.putString("voiceMailUrl", voiceMailUrl)
                }
                FragmentNavigator.navigate(baseActivity!!, VoiceMailFragment(), R.id.container, bundle)

            }

            R.id.deleteTV -> {
                showDeleteDialog()
            }

            R.id.renewTV -> {
                val bundle = Bundle()
                bundle.putString("uniqueCode", uniqueCode)
                bundle.putString("currency", currency)
                FragmentNavigator.navigate(
                    baseActivity!!,
                    RenewProfileFragment(),
                    R.id.container,
                    bundle
                )
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showAvailabilityDialog() {
        // A new dialog is built on each click, and the field keeps the latest one so onItemClick
        // can dismiss it.
        availabilityDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .create()
        val alertView = layoutInflater.inflate(R.layout.dialog_availability, null)
        val recyclerView = alertView.findViewById<RecyclerView>(R.id.availabilityRV)
        // The adapter receives the label text currently shown, which is "Off", "On" or the
        // do-not-disturb string.
        val availabilityAdapter = AvailabilityAdapter(baseActivity!!, binding.nameTV.text.toString())
        recyclerView.adapter = availabilityAdapter
        availabilityAdapter.setListener(this)

        availabilityDialog!!.setView(alertView)
        availabilityDialog!!.setCanceledOnTouchOutside(true)
        availabilityDialog!!.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showDeleteDialog() {
        deleteDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .create()
        val alertView = layoutInflater.inflate(R.layout.dialog_delete_virtual_profile, null)
        val cancelTV = alertView.findViewById<AppCompatTextView>(R.id.cancelTV)
        confirmTv = alertView.findViewById<AppCompatTextView>(R.id.confirmTV)
        val deleteNumberTV = alertView.findViewById<AppCompatTextView>(R.id.deleteNumberTV)
        otpView = alertView.findViewById<OtpView>(R.id.otpView)
        // The two strings are joined around the number with no spaces added here.
        val deleteString = getString(R.string.are_you_sure_you) + didNumber + getString(
            R.string.want_to_delete_your_profile
        )
        deleteNumberTV.text = deleteString
        // The fragment is its own TextWatcher, so each digit typed restyles the confirm button.
        otpView!!.addTextChangedListener(this)

        deleteDialog!!.setView(alertView)

        cancelTV.setOnClickListener { dismissDeleteDialog(it) }
        confirmTv!!.setOnClickListener { confirmDelete(it) }

        deleteDialog!!.setCanceledOnTouchOutside(true)
        deleteDialog!!.show()
    }

    private fun dismissDeleteDialog(view: View) {
        deleteDialog!!.dismiss()
    }

    private fun confirmDelete(view: View) {
        val enteredOtp = otpView!!.text!!
        // Only exactly four characters send the request; any other length just shows a hint and
        // leaves the dialog open.
        if (enteredOtp.length == 4) {
            deleteWithLastDigits(otpView!!)
        } else {
            showMessage(getString(R.string.enter_last_4_digits))
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showTryAgainDialog() {
        // This dialog is not kept in a field; the click lambda captures it and passes it along for
        // dismissal.
        val tryAgainDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .create()
        val alertView = layoutInflater.inflate(R.layout.dialog_try_again, null)
        val tryAgainBT = alertView.findViewById<MaterialButton>(R.id.tryAgainBT)

        tryAgainDialog!!.setView(alertView)

        tryAgainBT.setOnClickListener { dismissTryAgainDialog(tryAgainDialog, it) }

        tryAgainDialog.setCanceledOnTouchOutside(true)
        tryAgainDialog.show()
    }

    private fun dismissTryAgainDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(vararg itemData: Any) {
        // The chosen value is read from the second argument and cast to Int; a value of any other
        // type throws here.
        val availabilityValue = itemData[1] as Int
        availabilityDialog!!.dismiss()
        // The request is sent and the label changes at once, without waiting for the server's
        // reply.
        updateAvailability(availabilityValue)
        // Values other than 0, 1 and 2 are still sent but leave the label unchanged.
        when (availabilityValue) {
            0 -> binding.nameTV.text = "Off"
            1 -> binding.nameTV.text = "On"
            2 -> binding.nameTV.text = baseActivity!!.getString(R.string.do_not_disturb)
        }
    }

    private fun updateAvailability(availability: Int) {
        val requestParams = RequestParams()
        requestParams.addString("uniquecode", uniqueCode!!)
        requestParams.addInt("availability", availability)

        val call = apiService.saveDidSetting(requestParams.build())
        requestManager.request(call, this)
    }

    private fun deleteWithLastDigits(otpView: OtpView) {
        val requestParams = RequestParams()
        requestParams.addString("uniquecode", uniqueCode!!)
        // The digits are sent exactly as typed in the OtpView.
        val lastDigits = otpView.text.toString()
        requestParams.addString("last_digit", lastDigits)

        val call = apiService.deleteDidNumber(requestParams.build())
        requestManager.request(call, this)
    }

    override fun onApiResponse(
        responseCode: Int,
        responseMessage: String,
        responseUrl: String,
        responseBody: String?
    ) {
        super.onApiResponse(responseCode, responseMessage, responseUrl, responseBody)
        // For the delete URL, a null body, bad JSON or a missing key closes the delete dialog and
        // offers a try-again dialog.
        try {
            val jsonObject = JSONObject(responseBody!!)
            // Only the delete URL is handled, so availability replies pass through with no effect
            // here.
            when (responseUrl) {
                "did-number/delete" -> {
                    when (responseCode) {
                        200 -> {
                            // On success the dialog closes, the profile icon is updated,
                            // SettingsFragment replaces this screen and the message is shown. On
                            // failure the dialog closes and a try-again dialog opens.
                            if (jsonObject.getBoolean("success")) {
                                deleteDialog!!.dismiss()
                                (baseActivity as MainActivity).updateProfileIcon(true)
                                FragmentNavigator.replace(
                                    baseActivity!!,
                                    SettingsFragment()
                                )
                                showMessage(jsonObject.getString("message"))
                            } else {
                                deleteDialog!!.dismiss()
                                showTryAgainDialog()
                            }
                        }

                        else -> {
                            // For a non-200 code the delete dialog stays open and only the server
                            // message is shown.
                            showMessage(jsonObject.getString("message"))
                        }
                    }

                }
            }
        } catch (e: Exception) {
            // The isAdded check means no dialog is built once the fragment is detached, since
            // inflating it needs an attached fragment.
            if (responseUrl == "did-number/delete" && isAdded) {
                deleteDialog?.dismiss()
                showTryAgainDialog()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The confirm button looks active only at exactly four characters, the same length
     * confirmDelete requires.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        if (text.length == 4) {
            confirmTv!!.setTextColor(resources.getColor(R.color.Black))
            confirmTv!!.setBackgroundResource(R.drawable.yellow_rounded_rect_bg)
        } else {
            confirmTv!!.setTextColor(resources.getColor(R.color.hint_color))
            confirmTv!!.setBackgroundResource(R.drawable.yellow_blur_rounded_rect_bg)

        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
