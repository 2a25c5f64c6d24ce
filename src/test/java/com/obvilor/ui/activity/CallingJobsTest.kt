/*
 * Runs calling through the whole app under Robolectric. Each test signs in from the launcher
 * against a TestServer whose user has a virtual number as default, and ends on MainActivity. The
 * SIP objects live in static fields of MainActivity, so setUp and tearDown shut them down and null
 * them, giving each test a fresh stack. The tests cover the registration settings, an outgoing
 * call dialled on the pad and hung up on CallActivity, an incoming call that rings and is declined
 * on a locked screen, and what the dialer refuses and its access-number dial when there is no
 * network. Dialer keys are rows of a RecyclerView, so the pad is measured and laid out before a
 * key is looked up.
 */
package com.obvilor.ui.activity

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blockednumbers.DialerFragment
import app.blockednumbers.TestContacts
import app.blockednumbers.signInToCallsHome
import app.blockednumbers.waitFor
import app.call.AppConfig
import app.call.CallHelper
import app.databinding.CallScreenBindingBase
import com.obvilor.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.pjsip_inv_state
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.time.Duration

/** Jobs C11-C14 (calling), each from the program's start: launcher, login against the stub server, MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CallingJobsTest {
    /**
     * Read on each use, so it always names the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: TestServer
    private lateinit var user: StubServer.User

    @Before fun setUp() {
        endSipStack()
        // Closed again in tearDown.
        server = TestServer().use()
        // A French virtual number, approved, as the user's default: calls go over SIP with caller-ID code 33.
        user = server.addUser("ada@example.org", "+33699887766").also { it.defaultNumber = server.addNumber(it, "33100000001") }
        TestContacts.seed()
    }

    /** The SIP stack is process-wide (MainActivity's companion): each test starts as a new process would. */
    private fun endSipStack() {
        // Each static is made accessible so it can be read and written whatever its visibility;
        // because it is static, get and set take null as the instance.
        for (name in listOf("accountManager", "sipAccount", "activeCall")) {
            val field = MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? com.obvilor.app.PjsuaEndpoint)?.shutdown()
            field.set(null, null)
        }
    }

    @After fun tearDown() {
        endSipStack()
        server.close()
    }

    /**
     * Runs the main looper's queued tasks, so UI work posted by a click is done before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds and sets up the activity of the given type from the intent that nextStarted returns
     * for it.
     */
    private fun <T : Activity> open(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, nextStarted(from, type)).setup().get()

    /** Launcher → landing → login form → MainActivity on the calls home, with the default number known. */
    private fun signIn(): MainActivity = signInToCallsHome(user.email).also { main ->
        waitUntil("default number") { main.uniqueCode == user.defaultNumber }
    }

    /** The calls home's dialer button: the dialer's view. */
    private fun MainActivity.openDialer(): View {
        findViewById<View>(R.id.dialerIV).performClick()
        return waitFor<DialerFragment>().requireView()
    }

    private fun View.key(position: Int): View {
        val pad = findViewById<RecyclerView>(R.id.dialerRV)
        // Before a measure and layout pass, the RecyclerView has bound no view holders, so the
        // lookup below would give null. The pad is laid out in a fixed 1080 by 1920 pixel area.
        pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        pad.layout(0, 0, 1080, 1920)
        // The clickable part of each key is oneIV inside its row.
        return pad.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.oneIV)
    }

    /** Keys 1-9 are pad positions 0-8, key 0 is position 10. */
    private fun View.type(digits: String) = digits.forEach { key(if (it == '0') 10 else it - '1').performClick() }

    private fun View.number() = findViewById<EditText>(R.id.dialerET).text.toString()

    /**
     * Binds the content view that already exists, so CallActivity's views can be read through the
     * generated binding; the first child of content is the layout root.
     */
    private fun CallActivity.screen() =
        DataBindingUtil.bind<CallScreenBindingBase>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test fun c11_afterLoginSipRegistersWithTheUsersSettings() {
        signIn()
        val account = MainActivity.getSipAccount()!!
        // Registration has reached "OK" by the time signIn returns.
        assertEquals("OK", account.regStatus)
        // The ID URI uses the user's unique code at the server's host over UDP, and the registrar
        // is on port 5060.
        assertEquals("sip:${user.uniqueCode}@127.0.0.1;transport=UDP", account.config!!.getIdUri())
        assertEquals("sip:127.0.0.1:5060;transport=UDP", account.config!!.getRegConfig().getRegistrarUri())
        // single() also asserts that exactly one credential is configured.
        val cred = account.config!!.getSipConfig().getAuthCreds().single()
        assertEquals(user.uniqueCode to user.sipPassword, cred.getUsername() to cred.getData())
        // A later start of the main screen registers the same, single account again.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starting MainActivity again must reuse the existing account object rather than create a
        // second one.
        assertSame(account, MainActivity.getSipAccount())
    }

    @Test fun c12_dialledNumberIsCalledOverSipAndTheCallScreenShowsIt() {
        val main = signIn()
        val dialer = main.openDialer()
        // Only the national digits are typed; the remote URI checked below has +33 in front of
        // them.
        dialer.type("612345678")
        assertEquals("612345678", dialer.number())
        dialer.findViewById<View>(R.id.callTV).performClick()
        val call = MainActivity.getActiveCall()!!
        assertEquals("sip:+33612345678@127.0.0.1;transport=UDP", call.getInfo().getRemoteUri())
        // The INVITE carries exactly one added header, Calltype: Audio.
        assertEquals(listOf("Calltype" to "Audio"), call.getInviteHeaders().map { it.getHName() to it.getHValue() })
        val screen = open(main, CallActivity::class.java)
        assertEquals("+33612345678", screen.screen().contactText.text.toString())
        // Three seconds of fake time pass on the main looper before the call is expected to be
        // CONFIRMED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, call.getInfo().getState())
        // After the hang-up, idle processes the disconnect. The screen then finishes and the
        // static active call is cleared.
        screen.screen().endIcon.performClick(); idle()
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, call.getInfo().getState())
        assertTrue(screen.isFinishing)
        assertNull(MainActivity.getActiveCall())
    }

    @Test fun c13_incomingCallRingsAndCanBeDeclined() {
        val main = signIn()
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // Registers the default ringtone with ShadowMediaPlayer so the ringer can prepare and play
        // it under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo())
        // A locked keyguard comes before the incoming call, and the test expects the incoming
        // layout, layoutThird, to be visible.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        MainActivity.getSipAccount()!!.simulateIncomingCall("sip:+221700@127.0.0.1"); idle()
        val call = MainActivity.getActiveCall()!!
        // EARLY means the call is ringing and not yet answered.
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_EARLY, call.getInfo().getState())
        val screen = open(main, CallActivity::class.java)
        assertEquals(View.VISIBLE, screen.screen().layoutThird.visibility)
        assertEquals("+221700", screen.screen().inComingContactText.text.toString())
        assertTrue(CallHelper.ringer!!.isRinging)
        // rowSix is the decline control; declining disconnects the call and stops the ringer.
        screen.screen().rowSix.performClick(); idle()
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, call.getInfo().getState())
        assertFalse(CallHelper.ringer!!.isRinging)
        assertTrue(screen.isFinishing)
        assertNull(MainActivity.getActiveCall())
    }

    @Test fun c14_dialerRefusesEmptyNumberLongPressZeroAndCallThroughAccessNumber() {
        val main = signIn()
        val dialer = main.openDialer()
        // Calling with an empty number shows the select_number toast and starts no call.
        dialer.findViewById<View>(R.id.callTV).performClick()
        assertEquals(main.getString(R.string.select_number), lastToast())
        assertNull(MainActivity.getActiveCall())
        // A long press on key 0, position 10, types "+".
        dialer.key(10).performLongClick()
        assertEquals("+", dialer.number())
        dialer.findViewById<View>(R.id.clearIV).performClick()
        // Call-through settings: access country and number, as restoreCallThroughAccess / hasAccessNumber read them.
        app.getSharedPreferences(AppConfig.prefsName, 0).edit().putString("com.obvilor.Access_counry", "FR")
            .putString("com.obvilor.Access_Num", "0140000000").commit()
        // With no active network, the dialed number is not sent over SIP; the dialer instead
        // starts a dial intent through the access number.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        dialer.type("612345678")
        dialer.findViewById<View>(R.id.callTV).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected dial string is the access number, a comma pause, then 011 and the typed
        // digits, all URI-encoded.
        assertEquals("tel:" + Uri.encode("0140000000,011612345678"), dial.data.toString())
        assertNull(MainActivity.getActiveCall())
    }
}
