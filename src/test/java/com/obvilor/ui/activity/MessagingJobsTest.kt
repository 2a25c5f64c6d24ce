/*
 * Drives the messaging screens end to end against a TestServer after signing in to the calls home.
 * It covers an SMS conversation on a virtual number, the number inbox and its voicemail player,
 * socket chat with another user, the voicemail greeting editor, and the SMS and minutes bundle
 * lists. view looks up ids inside the current fragment, and shows walks visible text views and
 * groups to find an exact text. In the chat test, a socket.io client connected to the server URL
 * plays the other user and sends before the signed-in user opens the chat. Most steps use
 * waitUntil because answers arrive asynchronously.
 */
package com.obvilor.ui.activity

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.blockednumbers.SettingsFragment
import app.blockednumbers.UserCreditsFragment
import app.blockednumbers.VirtualProfileFragment
import app.blockednumbers.rowViews
import app.blockednumbers.signInToCallsHome
import app.chat.ChatFragment
import app.chat.ChatsFragment
import app.sms.BundleListFragment
import app.sms.SmsFragment
import app.sms.VirtualSmsFragment
import app.voicemail.VoiceMailFragment
import com.obvilor.R
import io.socket.client.IO
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/** Jobs G28-G31 (SMS, number inbox, chat, voicemail greeting) and F27 (bundles), from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    private lateinit var server: TestServer

    @Before fun start() { server = TestServer().use() }
    @After fun stop() = server.close()

    /** A user with a virtual number as default number. */
    private fun userWithNumber(email: String, phone: String, number: String) =
        server.addUser(email, phone).also { it.defaultNumber = server.addNumber(it, number) }

    /**
     * Looks only inside the current fragment's view, so an id missing from that screen fails at
     * once instead of matching a view elsewhere.
     */
    private fun MainActivity.view(id: Int): View = screen()!!.requireView().findViewById(id)

    /**
     * A view shows the text only if it is visible and is either a TextView with exactly that text
     * or a group in which some child shows it; a hidden group therefore hides everything inside
     * it.
     */
    private fun View.shows(text: String): Boolean = visibility == View.VISIBLE &&
        (this is TextView && this.text.toString() == text ||
            this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    /** Picks the item with this title in the popup menu on screen. */
    private fun popupItem(title: String) {
        // The popup menu's items sit in the first AbsListView of the latest popup window. The
        // item's position is found by comparing each adapter item's text with the title.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.firstOf(AbsListView::class.java)!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // performItemClick at that position fires the menu's item listener.
        list.performItemClick(list.getChildAt(position), position, 0)
    }

    @Test fun g28_smsConversationReceiveSendRefuseEmptyDelete() {
        userWithNumber("ada@example.org", "+33611111111", "+33170000001")
        userWithNumber("bob@example.org", "+33622222222", "+33170000002")
        // The first number sends to the second, so the message waits in the signed-in user's
        // inbox.
        server.addSms("+33170000001", "+33170000002", "Hi Bob")
        val main = signInToCallsHome("bob@example.org")
        main.tab(R.id.chat)
        // The wait also checks childCount, because rows exist only after the list has loaded.
        waitUntil("inbox") { main.screen() is VirtualSmsFragment && (main.view(R.id.smsListRV) as RecyclerView).childCount > 0 }
        (main.view(R.id.smsListRV) as RecyclerView).getChildAt(0).performClick()
        waitUntil("conversation") { main.screen() is SmsFragment && main.view(R.id.smsRV).shows("Hi Bob") }

        (main.view(R.id.messageET) as EditText).setText("Hi Ada")
        // With text in messageET, a tap on recordIV sends it.
        main.view(R.id.recordIV).performClick()
        waitUntil("sent") { main.view(R.id.smsRV).shows("Hi Ada") }
        // A second tap, with the field now empty, must give the empty-message toast.
        main.view(R.id.recordIV).performClick()
        waitUntil("empty refused") { lastToast() == "The message is empty" }

        main.view(R.id.moreIV).performClick()
        popupItem(main.getString(R.string.chat_menu_delete_conversation))
        // Deleting the conversation shows noDataTV and hides the message list.
        waitUntil("emptied") { main.view(R.id.noDataTV).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.view(R.id.smsRV).visibility)
    }

    @Test fun g29_inboxSmsTabAndVoicemailPlayer() {
        userWithNumber("bob@example.org", "+33622222222", "+33170000002")
        server.addSms("+33611111111", "+33170000002", "Call me")
        // addVoicemail returns a map whose url the player streams. Media info of 3000 ms lets
        // ShadowMediaPlayer prepare and play that source.
        val url = server.addVoicemail("+33170000002", "+33611111111", ByteArray(64), 3)["url"] as String
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        val main = signInToCallsHome("bob@example.org")
        main.tab(R.id.chat)
        waitUntil("SMS tab") { main.screen() is VirtualSmsFragment && main.view(R.id.smsListRV).shows("Call me") }
        main.view(R.id.voicemail).performClick()
        waitUntil("voicemail tab") { (main.view(R.id.voicemailRV) as RecyclerView).childCount == 1 }
        (main.view(R.id.voicemailRV) as RecyclerView).getChildAt(0).performClick()
        val inbox = main.screen() as VirtualSmsFragment
        // Tapping the voicemail row starts the inbox fragment's player and opens a dialog that
        // names the caller.
        waitUntil("playing") { inbox.getMediaPlayer()?.isPlaying == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.nameTV).shows("+33611111111"))
    }

    @Test fun g30_chatReceivedReplyHistoryAfterReopeningDelete() {
        server.addUser("ada@example.org", "+33611111111")
        val received = LinkedBlockingQueue<String>()
        // A second client plays the other user; emitting con registers its id with the server.
        val bob = IO.socket(server.url)
        bob.on("chat") { received.add((it[0] as JSONObject).getString("msg")) }
        bob.connect()
        bob.emit("con", JSONObject().put("id", "+33622222222"))
        // The first message is an image URL sent with msg_type 3 and the second is text with
        // msg_type 0; the later receviedChatIV tap relies on the image message.
        for ((msg, type) in listOf("${server.url}photo.png" to 3, "Hello Ada" to 0)) {
            bob.emit("chat", JSONObject().put("sid", "+33622222222").put("rid", JSONArray().put("+33611111111"))
                .put("msg", msg).put("msg_type", type))
        }
        // Waits until the server sends the text back to this socket, so both messages are handled
        // before sign-in.
        waitUntil("Bob's message kept") { received.contains("Hello Ada") }

        val main = signInToCallsHome("ada@example.org")
        main.tab(R.id.chat)
        waitUntil("chat list") { main.screen() is ChatsFragment && main.view(R.id.profilesRV).shows("Hello Ada") }
        (main.view(R.id.profilesRV) as RecyclerView).getChildAt(0).performClick()
        waitUntil("history") { main.screen() is ChatFragment && main.view(R.id.chatsRV).shows("Hello Ada") }
        // Bob's photo opens the image viewer; back from it, the same chat screen sends once.
        (main.view(R.id.chatsRV) as RecyclerView).rowViews().map { it.findViewById<View>(R.id.receviedChatIV) }
            .first { it.visibility == View.VISIBLE }.performClick()
        waitUntil("image viewer") { main.screen() is app.blockednumbers.ImageViewerFragment }
        main.onBackPressed()
        waitUntil("chat again") { main.screen() is ChatFragment }
        (main.view(R.id.messageET) as EditText).setText("Hi Bob")
        // Sending must show the reply in the chat and also deliver it to the other socket.
        main.view(R.id.sendIV).performClick()
        waitUntil("delivered") { main.view(R.id.chatsRV).shows("Hi Bob") && received.contains("Hi Bob") }

        main.onBackPressed()
        waitUntil("chat list again") { main.screen() is ChatsFragment }
        (main.view(R.id.profilesRV) as RecyclerView).getChildAt(0).performClick()
        waitUntil("history again") { main.screen() is ChatFragment && main.view(R.id.chatsRV).shows("Hello Ada") && main.view(R.id.chatsRV).shows("Hi Bob") }
        // Reopening the chat must show exactly one row with the reply and count exactly one
        // delivery, even after the trip through the image viewer.
        assertEquals(1, (main.view(R.id.chatsRV) as RecyclerView).rowViews().count { it.shows("Hi Bob") })
        assertEquals(1, received.count { it == "Hi Bob" })
        main.view(R.id.moreIV).performClick()
        popupItem(main.getString(R.string.chat_menu_delete_conversation))
        waitUntil("emptied") { main.view(R.id.noDataTV).visibility == View.VISIBLE }
        // Disconnects the extra client before the test ends and its server closes.
        bob.disconnect()
    }

    @Test fun g31_greetingSwitchCustomRecordUpload() {
        val bob = userWithNumber("bob@example.org", "+33622222222", "+33170000002")
        val main = signInToCallsHome("bob@example.org")
        // Recording needs RECORD_AUDIO to be granted.
        shadowOf(main).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.tab(R.id.settings)
        waitUntil("settings with its number") { main.screen() is SettingsFragment && main.screen()!!.requireView().shows("+33170000002") }
        main.view(R.id.profileTab).performClick()
        // The profile tab hosts VirtualProfileFragment in the child container profileFL.
        waitUntil("number profile") { main.screen()!!.childFragmentManager.findFragmentById(R.id.profileFL) is VirtualProfileFragment }
        main.findViewById<View>(R.id.voiceMailCL).performClick()
        waitUntil("greeting screen") { main.screen() is VoiceMailFragment }
        // This map is the server's live greeting record for the number, so later assertions see
        // the changes the app makes.
        val greeting = bob.numbers[0]["voicemail"] as Map<*, *>

        // Turning the switch on must set voicemail_status to 1 on the server.
        main.screen()!!.requireView().firstOf(SwitchCompat::class.java)!!.isChecked = true
        waitUntil("switched on") { greeting["voicemail_status"] == 1 }
        main.view(R.id.customTextCL).performClick()
        waitUntil("custom") { greeting["type"] == "Custom" }

        main.view(R.id.record).performClick()
        // The private recorder field is read by reflection to check the settings it was given.
        val recorder = VoiceMailFragment::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        // The AAC encoder is asked for a rate it can encode at, in bits per second.
        assertTrue(shadowOf(recorder.get(main.screen()) as android.media.MediaRecorder).audioEncodingBitRate >= 8000)
        // Cancel drops the take and leaves the greeting switched on; Save after a deleted take does nothing.
        main.view(R.id.cancel).performClick()
        main.view(R.id.record).performClick()
        main.view(R.id.record).performClick()
        // Delete asks for confirmation in an alert, and deleteTv confirms it.
        main.view(R.id.delete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.deleteTv).performClick()
        main.view(R.id.save).performClick()
        main.view(R.id.record).performClick()
        main.view(R.id.record).performClick()
        // The test device's microphone writes nothing: the recording gets its bytes here.
        val path = VoiceMailFragment::class.java.getDeclaredField("recordingPath").apply { isAccessible = true }
        // 64 bytes are written to the private recording path so the upload has content.
        File(path.get(main.screen()) as String).writeBytes(ByteArray(64))
        main.view(R.id.save).performClick()
        // The success toast means the upload finished; the server then stores a url ending in
        // .mp3, and the status stays at 1.
        waitUntil("uploaded") { lastToast() == "Your greeting was saved" }
        assertTrue((greeting["url"] as String).endsWith(".mp3"))
        assertEquals(1, greeting["voicemail_status"])
    }

    @Test fun f27_minutesAndSmsBundles() {
        server.addUser("ada@example.org", "+33611111111")
        val main = signInToCallsHome("ada@example.org")
        // Tapping the balance opens the credits screen, which holds both bundle buttons.
        main.view(R.id.balanceTV).performClick()
        waitUntil("credits") { main.screen() is UserCreditsFragment }
        main.view(R.id.smsBundleBT).performClick()
        waitUntil("SMS bundles") { main.screen() is BundleListFragment && main.view(R.id.topUpRV).shows("United Kingdom") }
        // An SMS bundle row shows its count followed by the localized sms word.
        assertTrue(main.view(R.id.topUpRV).shows("50 " + main.getString(R.string.sms)))
        // Back returns to credits, where the minutes button opens the minutes bundle list.
        main.onBackPressed()
        main.view(R.id.minutesBundleBT).performClick()
        waitUntil("minutes bundles") { main.screen() is BundleListFragment && main.view(R.id.topUpRV).shows("100 " + main.getString(R.string.minutes)) }
    }
}
