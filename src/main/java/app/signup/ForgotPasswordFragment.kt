/*
 * Drives a phone-number screen that either starts a password reset or, when a social-login email
 * arrives in the arguments, checks the user and sends a registration OTP. onCreate reads the email
 * first, and that value decides the mode for setupViews and for the continue click. Each request
 * passes this fragment as the callback, so every server reply comes back to onResponse. onResponse
 * picks a branch by responseUrl. The check-user reply opens a confirmation dialog whose send
 * button triggers send-otp. Both the send-otp and forgot-password replies end by replacing this
 * screen with OtpFragment.
 */
package app.signup

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.PhoneInputBinding
import app.model.UserDetail
import app.network.RequestParams
import app.navigation.FragmentNavigator
import app.util.getTextValue
import app.util.isEmptyText
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.obvilor.R
import org.json.JSONObject
import java.util.Locale

class ForgotPasswordFragment : BaseFragment(), ClickHandler {
    private lateinit var binding: PhoneInputBinding
    /**
     * Null means password-reset mode; non-null means registration mode, where the value is sent
     * with check-user and passed on to OtpFragment.
     */
    private var email: String? = null


    /**
     * Password-reset request: the country code is joined to the typed digits with no plus sign,
     * e.g. code "33" and input "612345678" give "33612345678".
     */
    private fun sendPhoneOtp() {
        val request = RequestParams().apply {
            put(
                "phone",
                binding.countryPicker.selectedCountryCode + getTextValue(binding.phoneInput)
            )
        }.build()

        baseActivity!!.apiClient!!.request(apiService!!.forgotPassword(request), this)
    }

    /**
     * Only reached from onHandleClick when email is non-null, so the non-null assertion holds on
     * that path; the phone is built the same plus-less way as in sendPhoneOtp.
     */
    private fun checkUserExists() {
        val request = RequestParams().apply {
            put("email", email!!)
            put(
                "phone",
                binding.countryPicker.selectedCountryCode + getTextValue(binding.phoneInput)
            )
        }.build()

        baseActivity!!.apiClient!!.request(apiService!!.checkUser(request), this)
    }

    /**
     * The phone here is the text shown in the pin dialog, so unlike the other two requests it
     * carries the leading plus, e.g. "+33612345678".
     */
    private fun resendOtp(phone: String) {
        val request = RequestParams().apply {
            put("phone", phone)
        }.build()

        baseActivity!!.apiClient!!.request(apiService!!.sendOtp(request), this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.handler = this
        // Registration mode relabels the screen; in reset mode the layout's own texts stay.
        if (email != null) {
            binding.labelText.text = "Register User"
            binding.nextButton.text = "Create account"
        }

        // Only a French device language switches the country picker to French; every other
        // language falls back to English.
        val selectedLanguage = when (Locale.getDefault().language) {
            "fr" -> CountryCodePicker.Language.FRENCH
            else -> CountryCodePicker.Language.ENGLISH
        }

        binding.countryPicker.changeDefaultLanguage(selectedLanguage)
    }

    /**
     * The empty check comes first, so blank input gets the "enter phone number" toast rather than
     * the length one.
     */
    private fun validatePhone(): Boolean {
        return when {
            isEmptyText(binding.phoneInput) -> {
                baseActivity!!.showCustomToast(getString(R.string.please_enter_phone_number))
                false
            }

            // The raw text length must lie in 6..15 inclusive, e.g. "12345" (5) is rejected and
            // "612345678" (9) passes.
            binding.phoneInput.text.toString().length < 6 ||
                    binding.phoneInput.text.toString().length > 15 -> {
                baseActivity!!.showCustomToast(getString(R.string.enter_valid_number))
                false
            }

            else -> true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPinDialog() {
        // Builds a confirmation dialog that shows the full number before the registration OTP is
        // sent.
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val alertDialog = builder.create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_pin_verification, null)

        val profileView = dialogView.findViewById<AppCompatTextView>(R.id.cancelTV)
        val cameraView = dialogView.findViewById<AppCompatTextView>(R.id.sendSmsTV)
        val numberTV = dialogView.findViewById<AppCompatTextView>(R.id.numberTV)
        // The number is shown with a plus sign, and onResendSmsClicked later reads this same text
        // as the phone to send.
        numberTV.text = "${binding.countryPicker.selectedCountryCodeWithPlus}${
            getTextValue(binding.phoneInput)
        }"

        alertDialog.setView(dialogView)

        profileView.setOnClickListener { _ -> dismissDialog(alertDialog, profileView) }
        // Sending reads numberTV at click time, so the request uses exactly the number the user
        // just confirmed.
        cameraView.setOnClickListener { _ ->
            onResendSmsClicked(
                numberTV,
                alertDialog,
                cameraView
            )
        }

        // Tapping outside closes the dialog like cancel, and no OTP is requested.
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    private fun dismissDialog(alertDialog: AlertDialog, profileView: View) {
        alertDialog.dismiss()
    }

    private fun onResendSmsClicked(
        numberTV: AppCompatTextView,
        alertDialog: AlertDialog,
        cameraView: View
    ) {
        // The dialog closes right after the request is queued; the outcome arrives later in
        // onResponse under send-otp.
        resendOtp(numberTV.text.toString())
        alertDialog.dismiss()
    }


    override fun onResponse(
        responseCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onResponse(responseCode, responseMessage, responseUrl, response)
        try {
            // A null body makes the assertion throw, which the catch below turns into an error
            // message.
            val jsonObject = JSONObject(response!!)
            // Replies for URLs not listed here are ignored.
            when (responseUrl) {
                "check-user" -> {
                    when (responseCode) {
                        200 -> {
                            // A 200 with success false still counts as a failure and shows the
                            // server's message.
                            if (jsonObject.getBoolean("success")) {
                                showPinDialog()
                            } else {
                                showError(jsonObject.getString("message"))
                            }

                        }
                        else -> showError(jsonObject.getString("message"))
                    }
                }

                "send-otp" -> {
                    when (responseCode) {
                        200 -> {
                            if (jsonObject.getBoolean("success")) {
                                // The OTP screen is told this is a registration whose code was
                                // already sent, and it receives the confirmed number, the email
                                // and the country name code.
                                val bundle = Bundle().apply {
                                    putBoolean("fromRegister", true)
                                    putBoolean("otpSent", true)
                                    putString(
                                        "phoneNumber",
                                        "${binding.countryPicker.selectedCountryCodeWithPlus}${
                                            getTextValue(binding.phoneInput)
                                        }"
                                    )
                                    putString("email", email)
                                    putString("password", "YOUR_DEFAULT_PASSWORD")
                                    putString(
                                        "country",
                                        binding.countryPicker.selectedCountryNameCode
                                    )
                                }
                                // Replacing the fragment in R.id.container takes this screen away
                                // once the OTP has been sent.
                                FragmentNavigator.replaceFragment(
                                    baseActivity!!,
                                    OtpFragment(),
                                    R.id.container,
                                    bundle
                                )
                            } else {
                                showError(jsonObject.getString("message"))
                            }

                        }
                        else -> showError(jsonObject.getString("message"))
                    }
                }

                "forgot-password" -> {
                    when (responseCode) {
                        200 -> {
                            if (jsonObject.getBoolean("success")) {
                                // The reset reply's data object is mapped to UserDetail so its
                                // unique code and email can be handed to the OTP screen.
                                val userDetail = Gson().fromJson(
                                    jsonObject.getJSONObject("data").toString(),
                                    UserDetail::class.java
                                )
                                val bundle = Bundle().apply {
                                    putString(
                                        "phoneNumber",
                                        "${binding.countryPicker.selectedCountryCodeWithPlus}${
                                            getTextValue(binding.phoneInput)
                                        }"
                                    )
                                    // Unlike the registration bundle, no fromRegister or otpSent
                                    // flags are set, which leaves OtpFragment in its reset path.
                                    putString("uniqueCode", userDetail.uniquecode)
                                    putString("email", userDetail.email)
                                    putString(
                                        "country",
                                        binding.countryPicker.selectedCountryNameCode
                                    )
                                }

                                FragmentNavigator.replaceFragment(
                                    baseActivity!!,
                                    OtpFragment(),
                                    R.id.container,
                                    bundle
                                )

                            } else {

                                showError(jsonObject.getString("message"))
                            }

                        }
                        else -> showError(jsonObject.getString("message"))
                    }
                }


                else -> {}
            }

        } catch (e: Exception) {
            // Parsing errors or missing keys show the exception's message, and the HTTP response
            // message is used only when that message is null.
            showError(e.message ?: responseMessage)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so nothing that touches it may run before this assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs both the binding from onCreateView and the email read in onCreate.
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "socialEmail" key yields null, which keeps the fragment in password-reset
        // mode.
        if (arguments != null) email = requireArguments().getString("socialEmail")

    }

    override fun onHandleClick(v: View) {
        when (v.id) {
            // Back goes to LoginFragment through navigate, not through the back stack.
            R.id.backIV -> FragmentNavigator.navigate(baseActivity!!, LoginFragment())
            R.id.continueBT -> {
                if (validatePhone()) {
                    // Validation gates both requests; the email decides between the registration
                    // check and the reset OTP.
                    if (email != null) checkUserExists() else sendPhoneOtp()
                }
            }
        }
    }
}
