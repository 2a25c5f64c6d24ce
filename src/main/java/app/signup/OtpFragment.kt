/*
 * Drives the SMS-code screen. onViewCreated reads the arguments, wires the buttons and may request
 * a code. onSubmit sends the entered code either to register or to the new-password dialog. The
 * fragment passes itself as the listener to ApiClient.request, and onResponse branches on the
 * returned path. fromRegister and phoneNumber are set in onViewCreated, and sendOtp, onSubmit and
 * the click handler all read them, so those paths only work after the view exists.
 */
package app.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.FormBinding
import app.databinding.OtpBaseBinding
import app.model.UserDetail
import app.network.RequestParams
import app.navigation.FragmentNavigator
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject

/**
 * The code sent by SMS to "phoneNumber". With "fromRegister" the account is created with the code
 * (register: email, password, country from the sign-up screens) and MainActivity opens; otherwise
 * (forgot password, "uniqueCode") a new password is asked for and set with the code
 * (reset-password), then the login screen opens. The server checks the code in both requests.
 */
class OtpFragment : BaseFragment(), ClickHandler {
    private lateinit var binding: OtpBaseBinding
    /**
     * Picks the submit path: register when true, reset-password when false or when the argument is
     * absent.
     */
    private var fromRegister = false
    /**
     * Shown in the header and sent as "phone"; sendOtp and register read it with !!, so the
     * argument must be present.
     */
    private var phoneNumber: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromRegister = requireArguments().getBoolean("fromRegister", false)
        phoneNumber = requireArguments().getString("phoneNumber")
        binding.setHandler(this)
        binding.phoneText.text = phoneNumber
        binding.submitButton.setOnClickListener { onSubmit() }
        // The sign-up screen opens this one straight from its dialog: the code is asked for here.
        // Social registration ("otpSent") has sent it already.
        if (fromRegister && !requireArguments().getBoolean("otpSent")) sendOtp()
    }

    private fun sendOtp() {
        val request = RequestParams().apply { put("phone", phoneNumber!!) }.build()
        baseActivity!!.apiClient!!.request(apiService!!.sendOtp(request), this)
    }

    private fun onSubmit() {
        // Surrounding blanks are dropped, so " 1234 " submits "1234" and a field of spaces counts
        // as empty.
        val code = binding.otpView.text.toString().trim()
        if (code.isEmpty()) {
            baseActivity!!.showCustomToast(getString(R.string.enter_otp))
        } else if (fromRegister) {
            register(code)
        } else {
            askNewPassword(code)
        }
    }

    private fun register(code: String) {
        val args = requireArguments()
        val request = RequestParams().apply {
            // Missing sign-up arguments are sent as empty strings, because RequestParams leaves
            // out null values entirely.
            put("email", args.getString("email") ?: "")
            put("phone", phoneNumber!!)
            put("password", args.getString("password") ?: "")
            put("country", args.getString("country") ?: "")
            put("otp", code)
            put("device_type", "Android")
            // An empty token is sent when there is no activity or no stored device token.
            put("deviceToken", baseActivity?.prefs?.deviceToken ?: "")
        }.build()
        baseActivity!!.apiClient!!.request(apiService!!.register(request), this)
    }

    /** The new password (twice) in the set-password form, then reset-password with the code. */
    private fun askNewPassword(code: String) {
        // Inflated without a parent because the dialog takes the root as its view.
        val form: FormBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_password, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(form.root).create()
        form.iconView.setOnClickListener { dialog.dismiss() }
        form.submitButton.setOnClickListener {
            val password = form.passwordField.text.toString()
            when {
                password.isEmpty() -> baseActivity!!.showCustomToast(getString(R.string.please_enter_password))
                // Anything shorter than 8 characters is rejected; a 7-character password shows
                // this message.
                password.length < 8 -> baseActivity!!.showCustomToast(getString(R.string.password_should_be_atleast_six_characters))
                password != form.confirmPasswordInput.text.toString() -> baseActivity!!.showCustomToast(getString(R.string.passwords_do_not_match))
                else -> {
                    // The password is already captured, so the dialog closes before the request
                    // goes out.
                    dialog.dismiss()
                    val request = RequestParams().apply {
                        put("uniquecode", requireArguments().getString("uniqueCode") ?: "")
                        put("otp", code)
                        put("password", password)
                    }.build()
                    baseActivity!!.apiClient!!.request(apiService!!.resetPassword(request), this)
                }
            }
        }
        dialog.show()
    }

    override fun onResponse(responseCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onResponse(responseCode, responseMessage, responseUrl, response)
        try {
            // A null body, such as a failure with code 0, throws here; the catch then shows the
            // exception's message, or responseMessage when that is null.
            val jsonObject = JSONObject(response!!)
            // Both checks must pass: a 200 with "success": false is treated as a failure and its
            // "message" is shown.
            val success = responseCode == 200 && jsonObject.getBoolean("success")
            // The paths are the ones declared in ApiService, so these literals must match its
            // annotations exactly.
            when (responseUrl) {
                "register" -> if (success) {
                    val user = Gson().fromJson(jsonObject.getJSONObject("data").toString(), UserDetail::class.java)
                    // The token is saved before MainActivity starts, so its first calls already
                    // carry the Authorization header.
                    requestManager!!.saveAccessToken(user.accessToken)
                    baseActivity!!.saveUserData(user)
                    val intent = Intent(baseActivity!!, MainActivity::class.java)
                    intent.putExtra("fromLogin", true)
                    // Clearing the task keeps back from returning to the sign-up screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    baseActivity!!.finish()
                } else {
                    showError(jsonObject.getString("message"))
                }
                "reset-password" -> {
                    // The server's message is shown either way; the screen moves to login only on
                    // success.
                    showError(jsonObject.getString("message"))
                    if (success) FragmentNavigator.replaceFragment(baseActivity!!, LoginFragment())
                }
                "send-otp" -> if (!success) showError(jsonObject.getString("message"))
            }
        } catch (e: Exception) {
            showError(e.localizedMessage ?: responseMessage)
        }
    }

    override fun onHandleClick(view: View) {
        when {
            view === binding.backImage -> requireActivity().onBackPressed()
            // Tapping the timer text asks for a new code, in register mode and in forgot-password
            // mode alike.
            view === binding.timerText -> sendOtp()
        }
    }
}
