/*
 * Runs the sign-up screen. It collects an email, a phone number (the picker's country code
 * followed by the typed digits) and a password, then checks them in a fixed order and shows a
 * toast for the first one that fails. Valid input is sent to checkUser through the activity's
 * apiClient, and onApiResponse handles replies by their URL. A successful "check-user" reply opens
 * a PIN dialog, and that dialog passes the entered details to OtpFragment. Taps also lead to the
 * login screen, Facebook or Google sign-in, and a terms page.
 */
package app.signup

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.blockednumbers.TermsFragment
import app.call.ApiService
import app.call.ClickHandler
import app.databinding.PhoneFormBinding
import app.network.RequestParams
import app.navigation.FragmentNavigator
import app.util.isEmptyInput
import app.util.textOf
import com.hbb20.CountryCodePicker
import com.obvilor.R
import com.obvilor.ui.activity.FacebookAuthActivity
import com.obvilor.ui.activity.GoogleSignInActivity
import com.obvilor.ui.activity.LoginSignUpActivity
import com.obvilor.ui.activity.MainActivity
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

class SignUpFragment : BaseFragment(), ClickHandler {


    /**
     * Set in onCreateView, which the lifecycle runs before onViewCreated. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PhoneFormBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment implements ClickHandler, so it becomes the binding's handler.
        // onHandleClick then dispatches by view id.
        binding.handler = this

        setupTermsText()


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The toolbar call is made only when the host is MainActivity. Other hosts are left
        // untouched.
        if (baseActivity is MainActivity) {
            (baseActivity as MainActivity).setToolBar(false)
        }

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false)
        return binding.root
    }

    private fun startFacebookSignIn() {
        val intent = Intent(baseActivity!!, FacebookAuthActivity::class.java)
        startActivity(intent)
    }

    private fun startGoogleSignIn() {
        val intent = Intent(baseActivity!!, GoogleSignInActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so the Google activity
        // becomes its root and Back does not return here. The Facebook intent above keeps the back
        // stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun submitSignUp() {
        val requestParams = RequestParams()

        requestParams.put("email", binding.inputEditText.textOf())
        // The phone value is the code with its plus sign followed by the typed digits. For
        // example, "+33" and "612345678" give "+33612345678".
        requestParams.put(
            "phone",
            binding.countryCodePicker.selectedCountryCodeWithPlus + binding.confirmEditText.textOf()
        )

        val api: ApiService = apiService!!
        val call = api.checkUser(requestParams.build())
        // Each !! throws NullPointerException if the activity, the api service or the client is
        // missing.
        baseActivity!!.apiClient!!.execute(call, this)


    }


    private fun setupTermsText() {
        val currentLocale: Locale = Locale.getDefault()
        // Only "fr" selects the French picker. Every other language falls back to English.
        val countryLanguage = when (currentLocale.language) {
            "fr" -> CountryCodePicker.Language.FRENCH
            // add other languages here.
            else -> CountryCodePicker.Language.ENGLISH
        }
        binding.countryCodePicker.changeDefaultLanguage(countryLanguage)
        val spannableString =
            SpannableString(getString(R.string.by_tapping_continue_you_accept_zeyi_s_terms_conditions))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                this@SignUpFragment.openTermsPage()
            }
        }
        // in French the whole text is clickable, otherwise only the part after the first 40 characters
        val startIndex = if (currentLocale.language == "fr") 0 else 40
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A scale of 1f leaves the text size of the linked part unchanged.
        spannableString.setSpan(
            RelativeSizeSpan(1f),
            startIndex,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintTextView.text = spannableString
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. Without
        // this line, openTermsPage would never run.
        binding.hintTextView.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Views whose ids are not listed here are ignored.
     */
    override fun onHandleClick(view: View) {
        //handle click event here
        when (view.id) {

            R.id.loginTV -> FragmentNavigator.showFragment(
                baseActivity!!,
                LoginFragment()
            )

            R.id.faceBookBT -> startFacebookSignIn()

            R.id.googleBT -> startGoogleSignIn()

            R.id.createAccountBT -> {
                // The request is sent only when every check in validateInputs passes.
                if (validateInputs()) {
                    submitSignUp()
                }
            }
        }
    }


    /**
     * Checks run in this order: email, then phone, then password. The first failure shows a toast
     * and returns false, so at most one message appears per tap.
     */
    private fun validateInputs(): Boolean {


        if (binding.inputEditText.isEmptyInput()) {
            baseActivity!!.showToast(
                baseActivity!!.getString(R.string.please_enter_email)
            )


            return false
        } else if (baseActivity!!.isValidEmail(binding.inputEditText.textOf())) {
        } else {
            baseActivity!!.showToast(
                baseActivity!!.getString(
                    R.string.please_enter_valid_email
                )
            )

            return false
        }
        if (binding.confirmEditText.isEmptyInput()) {
            baseActivity!!.showToast(
                getString(R.string.please_enter_phone_number)
            )


            return false
        } else if (binding.confirmEditText.text.toString().length < 6 || binding.confirmEditText.text.toString().length > 15) {
            baseActivity!!.showToast(
                getString(R.string.enter_valid_number)
            )
            return false
        }

       else if (binding.confirmEditText.text.toString().startsWith("0"))
       {

            baseActivity!!.showToast(
                getString(R.string.enter_valid_number)
            )
            return false

        } else if (binding.passwordEditText.isEmptyInput()) {
            baseActivity!!.showToast(
                baseActivity!!.getString(
                    R.string.please_enter_password
                )
            )
            return false
        } else if (binding.passwordEditText.text.toString().length < 8) {
            baseActivity!!.showToast(
                baseActivity!!.getString(
                    R.string.password_should_be_atleast_six_characters
                )
            )
            return false
        } else if (!isPasswordValid(binding.passwordEditText.text.toString())) {
            baseActivity!!.showToast(
                baseActivity!!.getString(
                    R.string.invalid_password
                )
            )
            return false
        }

        return true
    }

    /**
     * Method to validate the password using regex,
     * The password should contain minimum eight characters, at least one uppercase letter, one lowercase letter,
     * one number and one special character,
     */
    private fun isPasswordValid(password: String?): Boolean {
        // A null password is reported as invalid.
        if (password != null) {
            // These characters are placed inside a regex character class. Brackets, braces and
            // parentheses are escaped so they count as literal characters.
            val specials = "-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_"
            // Each lookahead needs at least one digit, one lowercase letter, one uppercase letter
            // and one listed special character. (?=\S+$) forbids whitespace. For example,
            // "Abcdef1!" passes, "abcdef1!" fails for lack of an uppercase letter, and "Abcde f1!"
            // fails on the space.
            val PASSWORD_PATTERN = "^(?=.*[0-9])"
                .plus("(?=.*[a-z])")
                .plus("(?=.*[A-Z])")
                .plus("(?=.*[$specials])")
                .plus("(?=\\S+$).{8,20}$")
            val pattern: Pattern = Pattern
                .compile(PASSWORD_PATTERN)
            val matcher: Matcher = pattern.matcher(password)

            // matches() must match the whole string, not just part of it.
            return matcher.matches()
        } else {
            return false
        }
    }

    //opens the page with terms and conditions
    private fun openTermsPage() {
        val bundle = Bundle()
        val url = "https://www.app.example/en/terms-and-conditions/"
        // TermsFragment receives the address under "url" and the title under "type". The cast
        // throws ClassCastException if the host is not LoginSignUpActivity.
        bundle.putString("url", url)
        bundle.putString("type", "Terms & conditions")
        FragmentNavigator.replaceFragment(
            requireActivity() as LoginSignUpActivity, TermsFragment(),
            R.id.container, bundle
        )
    }

    private fun showPinDialog() {
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val dialog: AlertDialog = builder.create()
        val inflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_pin_verification, null)
        val cancelTV: AppCompatTextView = dialogLayout.findViewById(R.id.cancelTV)
        val sendSmsTV: AppCompatTextView = dialogLayout.findViewById(R.id.sendSmsTV)
        val numberTV: AppCompatTextView = dialogLayout.findViewById(R.id.numberTV)
        // The dialog shows the same code-plus-digits string that submitSignUp sent.
        numberTV.setText(
            binding.countryCodePicker.selectedCountryCodeWithPlus + binding.confirmEditText.textOf()
        )
        dialog.setView(dialogLayout)
        cancelTV.setOnClickListener { dialog.dismiss() }
        // No request is made here. The phone text, email, password, country name code and a
        // fromRegister flag go to OtpFragment, which replaces the container before the dialog
        // closes.
        sendSmsTV.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("fromRegister", true)
            bundle.putString(
                "phoneNumber",
                numberTV.text.toString()
            )
            bundle.putString("email", binding.inputEditText.textOf())
            bundle.putString("password", binding.passwordEditText.textOf())
            bundle.putString("country", binding.countryCodePicker.selectedCountryNameCode)
            FragmentNavigator.replaceFragment(baseActivity!!, OtpFragment(), R.id.container, bundle)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * The base handler runs first. Replies are then routed by responseUrl, and other URLs are
     * parsed but otherwise ignored.
     */
    override fun onApiResponse(
        apiCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?

    ) {
        super.onApiResponse(apiCode, responseMessage, responseUrl, response)

        try {
            // A null response makes the !! throw. That exception, like any JSON parsing error, is
            // caught below and the response message is shown instead.
            val responseJson = JSONObject(response!!)
            Log.e("sdsmdsd", "<<<<<<sdsdsdsd>>" +responseJson)
            if (responseUrl == "check-user") {
                if (apiCode == 200) {
                    // A 200 reply with success true opens the PIN dialog. A false success or any
                    // other code shows the server's "message". If the key is missing, getBoolean
                    // or getString throws, and the catch shows responseMessage instead.
                    val status: Boolean = responseJson.getBoolean("success")
                    if (status) {
                        showPinDialog()
                    } else {
                        val typeResponse = responseJson.getString("message");
                        showMessage(typeResponse)
                    }
                } else {
                    val typeResponse = responseJson.getString("message");
                    showMessage(typeResponse)
                }
            } else if (responseUrl == "send-otp") {
                if (apiCode == 200) {

                    // Either success value shows the server message, so for a 200 reply the flag
                    // does not change the outcome.
                    val dataObject: Boolean = responseJson.getBoolean("success")
                    if (dataObject) {
                        val typeResponse = responseJson.getString("message");
                        showMessage(typeResponse)
                    } else {
                        val typeResponse = responseJson.getString("message");
                        showMessage(typeResponse)
                    }
                } else {
                    val typeResponse = responseJson.getString("message");
                    showMessage(typeResponse)
                }
            }
        } catch (ig: Exception) {
            showMessage(responseMessage)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
