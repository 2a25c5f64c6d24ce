/*
 * Runs the email-or-phone and password login form and the entry points to registration, password
 * reset and social sign-in. Taps on the forgot, login and register views reach onClick, which
 * routes by view id; the Facebook and Google buttons open their own activities. A valid login
 * posts credentials with the device token. A successful reply stores the access token and user
 * data, then starts MainActivity and finishes the current activity.
 */
package app.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.AbstractSignUpBinding
import app.model.UserDetail
import app.network.RequestParams
import app.navigation.FragmentNavigator
import app.util.getTextValue
import app.util.isEmptyText
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.FacebookAuthActivity
import com.obvilor.ui.activity.GoogleSignInActivity
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject

class LoginFragment : BaseFragment() {
    private lateinit var binding: AbstractSignUpBinding

    private fun openFacebookAuth() {
        val intent = Intent(baseActivity!!, FacebookAuthActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back from the social
        // sign-in screen does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openGoogleAuth() {
        val intent = Intent(baseActivity!!, GoogleSignInActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }


    /**
     * Finishing the host activity keeps the back button from leading to the login form after a
     * successful login.
     */
    private fun navigateToMain() {
        startActivity(Intent(baseActivity!!, MainActivity::class.java))
        baseActivity!!.finish()
    }
    @SuppressLint("SetTextI18n")
    private fun setupClickListeners() {
        // The fragment itself is the click listener for these three views, so their taps land in
        // onClick.
        binding.forgotText.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.registerText.setOnClickListener(this)
        val text = binding.passwordInput.text
        // facebookButton starts Facebook auth and googleButton starts Google sign-in.
        binding.facebookButton.setOnClickListener { onFacebookClick(it) }
        binding.googleButton.setOnClickListener { onGoogleClick(it) }

    }

    private fun onFacebookClick(view: View) {
        openFacebookAuth()
    }

    private fun onGoogleClick(view: View) {
        openGoogleAuth()
    }

    private fun validateInputs(): Boolean {
        // when stops at the first matching branch, so this order decides which single toast the
        // user sees.
        return when {
            isEmptyText(binding.emailInput) -> {
                baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_email))
                false
            }

            // Input that is not an email may still pass as a phone number, e.g. "5551234" matches
            // Patterns.PHONE while "abc" matches neither.
            !isValidEmail(getTextValue(binding.emailInput)) -> {
                // This return leaves the whole function at once, so no password message is shown
                // for a bad identifier.
                if (!isValidPhone(getTextValue(binding.emailInput))) {
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_valid_email))
                    return false
                }
                // The password checks are repeated here because the later when branches are never
                // reached once this branch has matched.
                if (isEmptyText(binding.passwordInput)) {
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_password))
                    false
                } else if (binding.passwordInput.text.toString().length < 8) {
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.password_should_be_atleast_six_characters))
                    false
                } else {
                    true
                }
            }

            isEmptyText(binding.passwordInput) -> {
                baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_password))
                false
            }

            binding.passwordInput.text.toString().length < 8 -> {
                baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.password_should_be_atleast_six_characters))
                false
            }

            else -> true
        }
    }

    /**
     * Both checks use Android's built-in Patterns regexes, and the whole string must match.
     */
    private fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    private fun isValidPhone(phone: String) = Patterns.PHONE.matcher(phone).matches()

    private fun submitLogin() {
        val request = RequestParams().apply {
            put("email", getTextValue(binding.emailInput))
            put("password", getTextValue(binding.passwordInput))
            put("device_type", "Android")
            // A missing activity, prefs or token is sent as an empty string instead of failing the
            // request.
            put("deviceToken", baseActivity?.prefs?.deviceToken ?: "")
        }.build()
        baseActivity!!.apiClient!!.request(apiService!!.login(request), this)
    }

    override fun onResponse(
        responseCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onResponse(responseCode, responseMessage, responseUrl, response)
        try {
            // Any failure below, including a null response or a missing key, is caught and the
            // response message is shown.
            val jsonObject = JSONObject(response!!)
            // The response carries the access token, so only a marker is logged
            Log.e("sdsmdsd", "<<<<<<sdsdsdsd>>")
            // Only the login URL is handled; other replies fall through to the empty branch.
            when (responseUrl) {
                "login" -> {
                    when (responseCode) {
                        200 -> {
                            // A 200 status alone is not enough; success must also be true before
                            // the user is stored and the app moves on.
                            if (jsonObject.getBoolean("success")) {
                                val userDetail = Gson().fromJson(
                                    jsonObject.getJSONObject("data").toString(),
                                    UserDetail::class.java
                                )
                                // The token and user data are stored before MainActivity is
                                // started.
                                requestManager!!.saveAccessToken(userDetail.accessToken)
                                baseActivity!!.saveUserData(userDetail)
                                navigateToMain()
                                showError(jsonObject.getString("message"))
                            } else {
                                showError(jsonObject.getString("message"))
                            }

                        }

                        else -> showError(jsonObject.getString("message"))
                    }
                }

                else -> {}
            }

        } catch (_: Exception) {
            // Every failure, including a null body or a missing "success", "data" or "message"
            // key, falls back to the HTTP response message.
            showError(responseMessage)
        }
    }

    /**
     * Runs the base class handling first, then routes by view id. Login submits only when
     * validateInputs returns true.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.registerTV ->
                baseActivity?.let { FragmentNavigator.navigate(it, SignUpFragment()) }

            R.id.forPasswordTV ->
                baseActivity?.let { FragmentNavigator.navigate(it, ForgotPasswordFragment()) }

            R.id.loginBT -> if (validateInputs()) submitLogin()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress helper is initialised before any click can start a request.
        progressHelper().init()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
