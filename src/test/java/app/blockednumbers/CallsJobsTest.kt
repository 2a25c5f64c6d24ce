/*
 * End-to-end Robolectric tests of the calls area against a local TestServer. Each test seeds one
 * user, two device contacts and any calls or blocks, signs in to the calls home and drives the
 * screens by taps. It then checks both the views and the server's stored state, with waitUntil
 * waiting for each asynchronous result and waitFor for the expected fragment.
 */
package app.blockednumbers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.contacts.ContactInfo
import app.guest.data.GuestRepository
import com.obvilor.room.AppDatabase
import com.obvilor.R
import com.obvilor.ui.activity.TestServer
import com.obvilor.ui.activity.firstOf
import com.obvilor.ui.activity.lastToast
import com.obvilor.ui.activity.screen
import com.obvilor.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment

/** Jobs D15-D20: calls home, contacts, contact detail, search/favourites, recent calls, blocked numbers. */
@RunWith(RobolectricTestRunner::class)
class CallsJobsTest {
    private lateinit var server: TestServer
    /**
     * Looked up afresh from the server on each use, so assertions see what requests changed; the
     * !! fails the test if the user is missing.
     */
    private val user get() = server.user("ada@example.org")!!

    @Before fun start() {
        server = TestServer().use()
        // The credit set here is the balance d15 expects to see.
        server.addUser("ada@example.org", "+33612345678").apply { credit = "12.50" }
        TestContacts.seed(Triple(1L, "Bob", "+44 7700 900001"), Triple(2L, "Carla", "+33 6 11 22 33 44"))
    }

    @After fun stop() = server.close()

    /**
     * Text of the view with the given id in each row, in row order.
     */
    private fun RecyclerView.texts(id: Int) = rowViews().map { it.findViewById<TextView>(id).text.toString() }

    @Test fun d15_callsHomeShowsTheServersBalanceAndDefaultNumber() {
        user.defaultNumber = server.addNumber(user, "+33170000001")
        val main = signInToCallsHome("ada@example.org")
        // The balance shows the credit 12.50 followed by " €", and the default number shows as its
        // country name, a bar and the number.
        waitUntil("balance") { main.findViewById<TextView>(R.id.balanceTV).text.toString() == "12.50 €" }
        waitUntil("default number") { main.findViewById<TextView>(R.id.virtual_name).text.toString() == "France | +33170000001" }
    }

    @Test fun d16_d17_contactsOpenOneWithItsRatesAndBlockAndUnblockIt() {
        val main = signInToCallsHome("ada@example.org")
        val list = main.findViewById<RecyclerView>(R.id.contactListRV)
        waitUntil("contacts") { list.texts(R.id.messageTV) == listOf("Bob", "Carla") }
        list.rowViews()[0].performClick()
        main.waitFor<OpenContactFragment>()
        // Opening the first contact (the list is sorted by name) shows its per-minute rate.
        waitUntil("rates") { main.findViewById<TextView>(R.id.timeTV).text.toString() == "0.04 €/min" }
        main.click(R.id.blockTV)
        // Blocking stores the number with its spaces removed: "+44 7700 900001" becomes
        // "+447700900001".
        waitUntil("blocked") { user.blocked == listOf("+447700900001") }
        // A second tap on a blocked contact asks first. The dialog's unblockTV confirms, the
        // button reads block_contact again and the server list is empty.
        main.click(R.id.blockTV)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.unblockTV).performClick()
        waitUntil("unblocked") { main.findViewById<TextView>(R.id.blockTV).text.toString() == main.getString(R.string.block_contact) }
        assertEquals(emptyList<String>(), user.blocked)
    }

    @Test fun d18_searchWithNoMatchIsEmptyAndAFavouriteStays() {
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.searchIV)
        main.waitFor<SearchContactFragment>()
        val results = main.findViewById<RecyclerView>(R.id.contactListRV)
        waitUntil("all contacts") { results.rowViews().size == 2 }
        // A query matching no contact, "zz", empties the list.
        main.findViewById<TextView>(R.id.searchET).text = "zz"
        waitUntil("no match") { results.rowViews().isEmpty() }
        main.onBackPressed()
        main.waitFor<CallsFragment>()
        main.click(R.id.favouritesTab)
        waitUntil("favourites tab") { main.findViewById<android.view.View>(R.id.addFavouritesBT) != null }
        // Adding a favourite goes through the contact chooser, shows a toast and returns to the
        // calls home. Its favourites list then holds only the chosen second contact.
        main.click(R.id.addFavouritesBT)
        main.waitFor<ChooseContactFragment>()
        val contacts = main.findViewById<RecyclerView>(R.id.contactListRV)
        waitUntil("contacts to choose") { contacts.rowViews().size == 2 }
        // The chooser has its saved favourites before a contact is tapped.
        repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        contacts.rowViews()[1].performClick()
        assertEquals(main.getString(R.string.contact_added_to_facourites), lastToast())
        main.waitFor<CallsFragment>()
        waitUntil("saved favourite") {
            main.findViewById<RecyclerView>(R.id.favouretesRV)?.texts(R.id.contactNameTV) == listOf("Carla")
        }
    }

    @Test fun d18_aSaveReportsToItsOwnCallerWhenAFetchFollowsAtOnce() {
        // An in-memory Room database keeps the repository off disk and empty at the start.
        val store = GuestRepository().apply { setDatabase(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()) }
        val saved = ArrayList<List<Any?>>()
        val fetched = ArrayList<List<Any?>>()
        store.save(ContactInfo().apply { name = "Carla"; number = "+33611223344" }, 1, object : GuestRepository.Callback {
            override fun onResult(vararg args: Any?) { saved += args.toList() }
        })
        // The fetch is issued right after the save, and each callback must get its own request
        // code first: 1 with true for the save, 2 for the fetch.
        store.fetchAll(2, object : GuestRepository.Callback {
            override fun onResult(vararg args: Any?) { fetched += args.toList() }
        })
        waitUntil("both results") { saved.size + fetched.size == 2 }
        assertEquals(listOf(1, true), saved.single())
        assertEquals(2, fetched.single()[0])
    }

    @Test fun d19_recentCallsNewestFirstAndOneNumbersHistoryDeleted() {
        // The call with an empty number stands for a withheld caller; the next number appears
        // twice.
        server.addCall(user, "", "Missed", "2026-11-30T10:00:00.000Z")
        server.addCall(user, "+33611111111", "Outbound", "2026-12-01T10:00:00.000Z")
        server.addCall(user, "+33622222222", "Inbound", "2026-12-02T10:00:00.000Z")
        server.addCall(user, "+33611111111", "Missed", "2026-12-03T10:00:00.000Z")
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.recentTab)
        waitUntil("calls") {
            // The recent list runs newest first, ending with the withheld call's empty name.
            main.findViewById<RecyclerView>(R.id.todayCallsRV)?.texts(R.id.nameTV) == listOf("+33611111111", "+33622222222", "+33611111111", "")
        }
        main.findViewById<RecyclerView>(R.id.todayCallsRV).rowViews()[0].performClick()
        main.waitFor<RecentCallsFragment2>()
        val history = main.findViewById<RecyclerView>(R.id.callHistoryRV)
        waitUntil("history of one number") { history.rowViews().size == 2 }
        main.click(R.id.moreIV)
        // The number's menu (an AppCompat popup): its third item deletes the history.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val items = popup.contentView.firstOf(android.widget.ListView::class.java)!!
        // performItemClick takes the item view, its position and its id; index 2 is the third
        // item.
        items.performItemClick(items.adapter.getView(2, null, items), 2, 2)
        waitUntil("history deleted") { main.findViewById<TextView>(R.id.noDataTV).visibility == android.view.View.VISIBLE }
        // Deleting removes both calls of the opened number on the server and leaves the other two.
        assertEquals(listOf("", "+33622222222"), user.calls.map { it["number"] })
        // A withheld caller's history holds only the calls with no number.
        main.onBackPressed()
        main.waitFor<CallsFragment>()
        main.click(R.id.recentTab)
        waitUntil("calls left") { main.findViewById<RecyclerView>(R.id.todayCallsRV)?.texts(R.id.nameTV) == listOf("+33622222222", "") }
        // Row 1 is now the withheld call, whose history shows one row.
        main.findViewById<RecyclerView>(R.id.todayCallsRV).rowViews()[1].performClick()
        main.waitFor<RecentCallsFragment2>()
        waitUntil("withheld history") { main.findViewById<RecyclerView>(R.id.callHistoryRV).rowViews().size == 1 }
    }

    @Test fun d20_blockedNumbersListAddAndUnblock() {
        user.blocked += "+33699999999"
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.infoIV)
        main.waitFor<SettingsFragment>()
        main.click(R.id.generalTab)
        val rows = main.findViewById<RecyclerView>(R.id.settingsRV)
        // The general tab has two rows, and the second opens the blocked numbers.
        waitUntil("general rows") { rows.rowViews().size == 2 }
        rows.rowViews()[1].performClick()
        main.waitFor<BlockedNumbersFragment>()
        val list = main.findViewById<RecyclerView>(R.id.bloackedRV)
        waitUntil("block list") { list.texts(R.id.nameTV) == listOf("+33699999999") }
        main.click(R.id.addBT)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The number is entered with a 00 international prefix; once it is added, the list has two
        // rows.
        dialog.findViewById<TextView>(R.id.phoneET).text = "0033655555555"
        dialog.findViewById<TextView>(R.id.unblockTV).performClick()
        waitUntil("added") { list.texts(R.id.nameTV).size == 2 }
        // Tapping a row and confirming unblocks it: the server keeps one number and the screen
        // stays on the blocked list.
        list.rowViews()[0].performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.unblockTV).performClick()
        waitUntil("unblocked") { user.blocked.size == 1 }
        assertEquals(1, user.blocked.size)
        assertEquals(main.screen()?.javaClass, BlockedNumbersFragment::class.java)
    }
}
