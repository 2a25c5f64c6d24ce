/*
 * Drives the credits screens end to end under Robolectric, against a TestServer that start seeds
 * with one user holding 7.50 of credit and web payment turned on. Each test signs in with
 * signInToCallsHome and moves between screens with click and waitFor. It then checks both the text
 * on screen and the user record stored on the server. The first test covers the top-up package
 * list and its two payment routes. The second covers the balance, a round trip to the bundle list
 * and back, and the minutes view of a package.
 */
package app.blockednumbers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvilor.R
import com.obvilor.ui.activity.TestServer
import com.obvilor.ui.activity.lastToast
import com.obvilor.ui.activity.screen
import com.obvilor.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs F26-F27: top-up, credits, bundles and the minutes view. */
@RunWith(RobolectricTestRunner::class)
class CreditsJobsTest {
    private lateinit var server: TestServer
    /**
     * A getter rather than a stored value, so every read returns the server's current record, such
     * as the credit after a payment attempt.
     */
    private val user get() = server.user("ada@example.org")!!

    @Before fun start() {
        server = TestServer().use()
        server.addUser("ada@example.org", "+33612345678").apply { credit = "7.50"; webPay = true }
        TestContacts.seed()
    }

    @After fun stop() = server.close()

    /**
     * Given the window's decor view, this reads text from whichever fragment is showing at the
     * time.
     */
    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test fun f26_topUpListsPackagesOpensTheWebPageAndStoreBillingStaysUnpaid() {
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.balanceTV)
        main.waitFor<UserCreditsFragment>()
        main.click(R.id.topUpBT)
        main.waitFor<TopUpFragment>()
        // The balance arrives asynchronously, so the test polls until the seeded 7.50 is shown
        // with the euro sign appended.
        waitUntil("balance") { text(main.window.decorView, R.id.balanceTV) == "7.50 €" }
        val packages = main.findViewById<RecyclerView>(R.id.topUpRV)
        waitUntil("packages") { packages.rowViews().map { text(it, R.id.creditAmountTV) } == listOf("5 €", "10 €", "20 €") }
        packages.rowViews()[1].findViewById<TextView>(R.id.creditPayBT).performClick()
        // The Google Pay route is expected to end in the payment-cancelled toast, with no change
        // to the stored credit.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.gpay_view).performClick()
        waitUntil("unpaid") { lastToast() == main.getString(R.string.payment_cancelled) }
        packages.rowViews()[1].findViewById<TextView>(R.id.creditPayBT).performClick()
        // The second attempt takes the web route. The server issues exactly one payment token,
        // which single enforces, and that token must appear in the URL handed to the terms page.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.creditBalance).performClick()
        val page = main.waitFor<TermsFragment>()
        val token = server.paymentTokens.keys.single()
        assertTrue(page.requireArguments().getString("url")!!.contains("token=$token"))
        // Opening the payment page charges nothing, so the credit is still the seeded 7.50.
        assertEquals("7.50", user.credit)
    }

    @Test fun f27_creditsShowTheBalanceBundlesAndTheMinutesView() {
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.balanceTV)
        main.waitFor<UserCreditsFragment>()
        assertEquals("7.50 €", text(main.window.decorView, R.id.balanceTV))
        main.click(R.id.minutesBundleBT)
        main.waitFor<app.sms.BundleListFragment>()
        main.onBackPressed()
        main.waitFor<UserCreditsFragment>()
        main.click(R.id.topUpBT)
        main.waitFor<TopUpFragment>()
        val packages = main.findViewById<RecyclerView>(R.id.topUpRV)
        waitUntil("packages") { packages.rowViews().size == 3 }
        // Row 0 is the first of the three packages; its minutes link opens the minutes view.
        packages.rowViews()[0].findViewById<TextView>(R.id.viewMinuteTV).performClick()
        main.waitFor<ViewAsMinuteFragment>()
        assertTrue(main.screen() is ViewAsMinuteFragment)
    }
}
