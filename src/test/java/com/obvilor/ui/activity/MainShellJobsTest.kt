/*
 * Exercises MainActivity after a real login. signedIn adds a user to the TestServer, with any
 * numbers given, fills LoginSignUpActivity's form, and builds MainActivity from the intent the
 * login started. It keeps the controller so a later test can send a new intent. The tests switch
 * tabs and wait for the fragment shown, choose a caller-ID number in the profile panel, and check
 * start-up work: the update message, the default number, proof-type translations, a pushed message
 * dialog and the SMS intent. They also cover the drawer, back and logout. The server's minVersion
 * and maxVersion decide whether the update toast appears.
 */
package com.obvilor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.blockednumbers.AddNumberFragment
import app.blockednumbers.CallsFragment
import app.blockednumbers.SettingsFragment
import app.chat.ChatsFragment
import app.network.ApiClient
import app.sms.SmsFragment
import app.sms.VirtualSmsFragment
import app.blockednumbers.waitFor
import com.obvilor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs B7-B10 of MainActivity, reached by logging in (LoginSignUpActivity) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    private lateinit var server: TestServer

    @Before fun start() { server = TestServer().use() }
    /**
     * The server is closed after each test.
     */
    @After fun stop() = server.close()

    /** Logs in as a user of the server (who has the given numbers) and opens the MainActivity login leads to. */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun signedIn(vararg numbers: String): MainActivity {
        val user = server.addUser("ann@example.org", "+33600000001")
        // Each given number is added and the first one becomes the default; with no numbers, the
        // default stays null.
        user.defaultNumber = numbers.map { server.addNumber(user, it) }.firstOrNull()
        // fromMain is the same extra that logout sets, which b10 checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginSignUpActivity::class.java).putExtra("fromMain", true)
        val login = Robolectric.buildActivity(LoginSignUpActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.emailET).setText("ann@example.org")
        login.findViewById<EditText>(R.id.passwordET).setText("Secret#123")
        login.findViewById<TextView>(R.id.loginBT).performClick()
        // Kept so b9 can deliver a new intent to this same activity.
        controller = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login, MainActivity::class.java))
        return controller.setup().get()
    }

    @Test fun b7_bottomNavigationOpensEachTab() {
        server.minVersion = "1.4.9" // the app, 1.4.13, is the newest: no update message
        val main = signedIn()
        // The calls tab is the first screen after login.
        assertTrue(main.screen() is CallsFragment)
        main.tab(R.id.chat)
        main.waitFor<ChatsFragment>()
        main.tab(R.id.settings)
        main.waitFor<SettingsFragment>()
        main.tab(R.id.call)
        main.waitFor<CallsFragment>()
        // The update message must not be the last toast.
        assertTrue(lastToast() != main.getString(R.string.you_need_to_update_app))
    }

    @Test fun b8_profilePanelMakesTheChosenNumberTheCallerId() {
        val main = signedIn("33611111111", "33622222222")
        main.tab(R.id.profile)
        val list = main.findViewById<RecyclerView>(R.id.profileRV)
        // Two numbers give three rows. Row 1 is bound by hand and tapped, so the test does not
        // depend on layout.
        waitUntil("numbers") { list.adapter?.itemCount == 3 }
        val row = list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, 1) }
        row.itemView.findViewById<TextView>(R.id.profileTV).performClick()
        // The server holds the second number's id, "N" followed by its digits, as the new default.
        waitUntil("caller id") { server.user("ann@example.org")!!.defaultNumber == "N33622222222" }
        // After a number is chosen, the settings screen is shown.
        assertTrue(main.screen() is SettingsFragment)
        main.tab(R.id.call)
        main.tab(R.id.profile)
        // Leaving the tab and coming back reopens the panel, and its add button opens
        // AddNumberFragment.
        waitUntil("numbers again") { main.findViewById<TextView>(R.id.addProfileTV).isShown }
        main.findViewById<TextView>(R.id.addProfileTV).performClick()
        assertTrue(main.screen() is AddNumberFragment)
    }

    @Test fun b9_startUpChecks() {
        // A maxVersion newer than the app's own makes start-up show the update toast.
        server.maxVersion = "1.5.0"
        // The proof-type JSON is supplied through this system property, and getProofTypes must
        // return its single entry with the translation.
        System.setProperty("firebase.remoteconfig.proofTypesTranslation", """{"list":[{"name":"Passport","translation":"Passeport"}]}""")
        // Seeds a contact whose phone matches the SMS sender used below, so the SMS screen
        // receives the contact's name.
        app.blockednumbers.TestContacts.seed(Triple(9L, "Zoe Martin", "+33699999999"))
        val main = signedIn("33611111111")
        waitUntil("update message") { lastToast() == main.getString(R.string.you_need_to_update_app) }
        // The default number's digits are stored in prefs under did_number.
        waitUntil("default number") { main.prefs.getString("did_number") == "33611111111" }
        assertEquals("Passeport", main.getProofTypes().single().translation)
        main.tab(R.id.chat)
        // With a virtual number, the chat tab shows VirtualSmsFragment; in b7, where the user had
        // no numbers, it showed ChatsFragment.
        main.waitFor<VirtualSmsFragment>()

        val message = Intent("com.obvilor.DISPLAY_MESSAGE").putExtra("detail", Bundle().apply { putString("message", "Hello") })
        // A local DISPLAY_MESSAGE broadcast whose detail bundle holds a message opens a dialog.
        LocalBroadcastManager.getInstance(main).sendBroadcast(message)
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // An intent carrying sms and from opens SmsFragment, with the sender and the contact's
        // name as arguments.
        controller.newIntent(Intent().putExtra("sms", "1").putExtra("from", "+33699999999"))
        assertEquals("+33699999999", main.screen()!!.requireArguments().getString("toSender"))
        assertEquals("Zoe Martin", main.screen()!!.requireArguments().getString("name"))
        assertTrue(main.screen() is SmsFragment)
    }

    @Test fun b10_drawerHomeBackAndLogout() {
        val main = signedIn()
        main.tab(R.id.settings)
        main.waitFor<SettingsFragment>()
        main.findViewById<TextView>(R.id.homeTV).performClick()
        main.waitFor<CallsFragment>()
        main.tab(R.id.chat)
        main.waitFor<ChatsFragment>()
        // Back from the chat tab returns to the calls screen instead of closing the activity.
        main.onBackPressed()
        assertTrue(main.screen() is CallsFragment)
        main.setToolBar(true, "Numbers")
        // setToolBar writes the given title into titleTV.
        assertEquals("Numbers", main.findViewById<TextView>(R.id.titleTV).text.toString())
        main.logout(main)
        val login = nextStarted(main, LoginSignUpActivity::class.java)
        assertTrue(login.getBooleanExtra("fromMain", false))
        // Logout also clears the stored token, so a new ApiClient reads it as null.
        assertNull(ApiClient(main).token)
    }
}
