/*
 * Drives the sign-in flows end to end under Robolectric against a local TestServer that each test
 * starts, points the app at, and closes afterwards. Each test opens LoginSignUpActivity through
 * signIn with intent extras and clicks its views. The server's replies arrive on the main looper,
 * so the tests wait with waitUntil, screen and nextStarted instead of asserting at once. Users are
 * seeded straight into the server's store with addUser, and results are read back from it with
 * user and otpFor.
 */
package com.obvilor.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.network.ApiClient
import app.signup.ForgotPasswordFragment
import app.signup.LoginFragment
import app.signup.OtpFragment
import app.signup.SignUpFragment
import com.obvilor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import signup.LandingFragment

/** Jobs A1-A6: start, sign-in host, login, sign-up, forgot password, social sign-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * A fresh server for each test: use() sets the ApiClient and SocketManager URLs to it, and
     * close() sets them back to null and stops it, so no test sees another's users.
     */
    private lateinit var server: TestServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before fun start() { server = TestServer().use() }
    @After fun stop() = server.close()

    /**
     * Extras may only be Boolean or String; any other value fails the String cast. setup() runs
     * the activity up to resumed, so its first screen is already attached.
     */
    private fun signIn(vararg extras: Pair<String, Any>): LoginSignUpActivity {
        val intent = Intent(app, LoginSignUpActivity::class.java)
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(LoginSignUpActivity::class.java, intent).setup().get()
    }

    private fun LoginSignUpActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** From the login screen: forgot password, bob's French number, then Continue. */
    private fun LoginSignUpActivity.askForCode() {
        findViewById<TextView>(R.id.forPasswordTV).performClick()
        assertTrue(screen() is ForgotPasswordFragment)
        // FR with 699887766 should give the number bob is stored under in a5, +33699887766; a6
        // shows the same joining (FR and 655554444 give +33655554444).
        findViewById<com.hbb20.CountryCodePicker>(R.id.spnCode).setCountryForNameCode("FR")
        type(R.id.phoneET, "699887766")
        findViewById<TextView>(R.id.continueBT).performClick()
    }

    @Test fun a1_splashOpensSignInWithoutTokenAndMainWithOne() {
        // startApp idles the looper for 2 s and returns the intent Splash started; with no saved
        // token it is the sign-in host.
        assertEquals(LoginSignUpActivity::class.java.name, startApp().component!!.className)
        ApiClient(app).setToken("token")
        assertEquals(MainActivity::class.java.name, startApp().component!!.className)
    }

    @Test fun a2_signInHostPicksItsFirstScreenFromExtras() {
        assertTrue(signIn().screen() is LandingFragment)
        // With fromMain the host opens on login with nothing behind it, so back finishes the
        // activity.
        val login = signIn("fromMain" to true)
        assertTrue(login.screen() is LoginFragment)
        login.onBackPressed()
        assertTrue(login.isFinishing)
        // The social extras open a screen that receives socialEmail in its arguments; back from it
        // falls to login.
        val social = signIn("fromSocialLogin" to true, "socialEmail" to "new@example.org")
        assertEquals("new@example.org", social.screen()!!.requireArguments().getString("socialEmail"))
        social.onBackPressed()
        assertTrue(social.screen() is LoginFragment)
        // Recreated (a rotation), the host keeps the screen the user was on.
        val host = Robolectric.buildActivity(LoginSignUpActivity::class.java, Intent(app, LoginSignUpActivity::class.java).putExtra("fromMain", true)).setup()
        host.get().findViewById<TextView>(R.id.forPasswordTV).performClick()
        assertTrue(host.recreate().get().screen() is ForgotPasswordFragment)
    }

    @Test fun a3_loginChecksFieldsAndOpensMain() {
        // addUser's default password is Secret#123, which is why Wrong#1234 is refused and
        // Secret#123 later succeeds.
        server.addUser("ada@example.org", "+33612345678")
        val act = signIn("fromMain" to true)
        act.findViewById<TextView>(R.id.loginBT).performClick()
        // With the email empty the click only toasts; no request is made.
        assertEquals(act.getString(R.string.please_enter_email), lastToast())
        act.type(R.id.emailET, "ada@example.org"); act.type(R.id.passwordET, "Wrong#1234")
        act.findViewById<TextView>(R.id.loginBT).performClick()
        // The refusal comes from the server, so the toast appears only after the looper has run.
        waitUntil("refusal") { lastToast() == "Invalid email, phone number or password" }
        act.type(R.id.passwordET, "Secret#123")
        act.findViewById<TextView>(R.id.loginBT).performClick()
        // nextStarted polls for up to 10 s and drops any started intent of another class.
        nextStarted(act, MainActivity::class.java)
        assertNotNull(ApiClient(app).token)
        assertTrue(act.isFinishing)
    }

    @Test fun a4_signUpConfirmsTheCodeAndOpensMain() {
        val act = signIn("fromMain" to true)
        act.findViewById<TextView>(R.id.registerTV).performClick()
        assertTrue(act.screen() is SignUpFragment)
        act.type(R.id.emailET, "eve@example.org"); act.type(R.id.phoneET, "612345678"); act.type(R.id.passwordET, "weak")
        act.findViewById<TextView>(R.id.createAccountBT).performClick()
        // weak has four characters, fewer than six, so the form is refused before any request.
        assertEquals(act.getString(R.string.password_should_be_atleast_six_characters), lastToast())
        act.type(R.id.passwordET, "Secret#123")
        act.findViewById<TextView>(R.id.createAccountBT).performClick()
        waitUntil("PIN dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // The phone is taken as the dialog shows it, so the otpFor lookup and the final check use
        // the app's own formatting.
        val phone = dialog.findViewById<TextView>(R.id.numberTV).text.toString()
        dialog.findViewById<TextView>(R.id.sendSmsTV).performClick()
        assertTrue(act.screen() is OtpFragment)
        // The server holds a code for the number only once sendSms has been tapped and its request
        // has arrived.
        waitUntil("code sent") { server.otpFor(phone) != null }
        act.findViewById<EditText>(R.id.otpView).setText(server.otpFor(phone))
        act.findViewById<TextView>(R.id.getOtpBT).performClick()
        assertTrue(nextStarted(act, MainActivity::class.java).getBooleanExtra("fromLogin", false))
        assertEquals(phone, server.user("eve@example.org")!!.phone)
    }

    @Test fun a5_forgotPasswordSetsANewPassword() {
        val user = server.addUser("bob@example.org", "+33699887766")
        // With the server unreachable, the reply has no body: an error shows and the screen stays.
        ApiClient.setBaseUrl(TestServer().apply { stop() }.url)
        val offline = signIn("fromMain" to true)
        offline.askForCode()
        waitUntil("offline error") { lastToast() != null }
        assertTrue(offline.screen() is ForgotPasswordFragment && !offline.isFinishing)
        server.use()
        val act = signIn("fromMain" to true)
        act.askForCode()
        waitUntil("OTP screen") { act.screen() is OtpFragment }
        act.findViewById<EditText>(R.id.otpView).setText(server.otpFor(user.phone))
        act.findViewById<TextView>(R.id.getOtpBT).performClick()
        // The latest dialog is the new-password form, opened once the code is accepted.
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.newPasswordET).setText("Newer#1234")
        form.findViewById<EditText>(R.id.confirmPasswordET).setText("Newer#1234")
        form.findViewById<TextView>(R.id.savePasswordBT).performClick()
        waitUntil("login screen") { act.screen() is LoginFragment }
        // addUser returned the same User object it put in the store, so the server's change shows
        // here.
        assertEquals("Newer#1234", user.password)
    }

    @Test fun a6_socialSignInKnownOpensMainUnknownAsksForThePhone() {
        server.addUser("kim@example.org", "+33611112222")
        // The test sets account_email here before each social sign-in: kim, whom the server knows,
        // must reach Main, and neo, whom it doesn't, must come back to the sign-in host.
        val prefs = app.getSharedPreferences("sign_in_stand_in", 0)
        prefs.edit().putString("account_email", "kim@example.org").commit()
        val login = signIn("fromMain" to true)
        login.findViewById<TextView>(R.id.faceBookBT).performClick()
        val facebook = Robolectric.buildActivity(FacebookAuthActivity::class.java,
            nextStarted(login, FacebookAuthActivity::class.java)).setup().get()
        nextStarted(facebook, MainActivity::class.java)

        prefs.edit().putString("account_email", "neo@example.org").commit()
        val google = Robolectric.buildActivity(GoogleSignInActivity::class.java).setup().get()
        // The activity starts its sign-in for a result, and the test hands that same intent back
        // as an OK result.
        val signInIntent = org.robolectric.Shadows.shadowOf(google).nextStartedActivityForResult.intent
        org.robolectric.Shadows.shadowOf(google).receiveResult(signInIntent, android.app.Activity.RESULT_OK, signInIntent)
        val back = nextStarted(google, LoginSignUpActivity::class.java)
        assertEquals("neo@example.org", back.getStringExtra("socialEmail"))
        // An unknown email creates no account until the phone step below is finished.
        assertNull(server.user("neo@example.org"))

        // Social registration: check-user, the PIN dialog, one code by SMS, then the account.
        val register = Robolectric.buildActivity(LoginSignUpActivity::class.java, back).setup().get()
        register.findViewById<com.hbb20.CountryCodePicker>(R.id.spnCode).setCountryForNameCode("FR")
        register.type(R.id.phoneET, "655554444")
        register.findViewById<TextView>(R.id.continueBT).performClick()
        waitUntil("PIN dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.sendSmsTV).performClick()
        var code: String? = null
        // The code is kept by the same check that waits for it, so it is not read a second time.
        waitUntil("code sent") { server.otpFor("+33655554444")?.also { code = it } != null }
        waitUntil("OTP screen") { register.screen() is OtpFragment }
        register.type(R.id.otpView, code!!)
        register.findViewById<TextView>(R.id.getOtpBT).performClick()
        nextStarted(register, MainActivity::class.java)
        assertEquals("+33655554444", server.user("neo@example.org")!!.phone)
    }
}
