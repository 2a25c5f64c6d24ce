/*
 * Exercises the number screens end to end: settings and logout, a number's availability and
 * deletion, renaming it, renewing it by credit, and ordering new numbers. start seeds a TestServer
 * user with 10.00 of credit and one UK number as the default. Every test except the France one
 * therefore begins with that number in the settings header. Tests act on views and dialogs found
 * through Robolectric shadows, then poll the server's user record with waitUntil, because the
 * app's requests finish asynchronously. The helpers renew, pickPicture, choose and
 * openBusinessForm each replay one fixed UI sequence that several tests share.
 */
package app.blockednumbers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.obvilor.R
import com.obvilor.ui.activity.LoginSignUpActivity
import com.obvilor.ui.activity.MainActivity
import com.obvilor.ui.activity.TestServer
import com.obvilor.ui.activity.lastToast
import com.obvilor.ui.activity.nextStarted
import com.obvilor.ui.activity.screen
import com.obvilor.ui.activity.tab
import com.obvilor.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs E21-E25: settings, number profile, edit number, renew, my numbers and new numbers. */
@RunWith(RobolectricTestRunner::class)
class NumbersJobsTest {
    private lateinit var server: TestServer
    /**
     * A getter, so each read sees the server record as the app's requests have left it.
     */
    private val user get() = server.user("ada@example.org")!!

    @Before fun start() {
        server = TestServer().use()
        server.addUser("ada@example.org", "+33612345678").apply { credit = "10.00" }
        // The added number becomes the user's default, which is what the settings header shows.
        user.defaultNumber = server.addNumber(user, "+442071230000", 44)
        TestContacts.seed()
    }

    @After fun stop() = server.close()

    /** The settings tab: its header shows the default number and the number's profile opens below. */
    private fun openSettings(): MainActivity {
        val main = signInToCallsHome("ada@example.org")
        main.tab(R.id.settings)
        main.waitFor<SettingsFragment>()
        // The number profile fills in after SettingsFragment appears, so its availability status
        // view is awaited before any test touches it.
        waitUntil("number profile") { main.findViewById<TextView>(R.id.availabilityStatusTV) != null }
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test fun e21_settingsShowsTheNumberAndLogoutSignsOut() {
        val main = openSettings()
        // The header shows the default number seeded in start.
        assertEquals("+442071230000", text(main, R.id.contactTV))
        main.click(R.id.supportTab)
        // Row 6 of the support list opens the app details screen.
        main.findViewById<RecyclerView>(R.id.settingsRV).rowViews()[6].performClick()
        main.waitFor<settings.AppDetailsFragment>()
        // The details text must start with the app name and version on its own first line.
        assertTrue(text(main, R.id.contentTV).startsWith("Obvilor 1.4.13\n"))
        // Leaving for the calls tab and coming back returns to SettingsFragment before logout is
        // clicked.
        main.tab(R.id.call)
        main.tab(R.id.settings)
        main.waitFor<SettingsFragment>()
        main.click(R.id.logoutTV)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.logoutTV).performClick()
        // Logout starts the login activity with fromMain set to true. A fresh ApiClient then finds
        // no stored token, which shows the sign-out cleared it.
        assertEquals(true, nextStarted(main, LoginSignUpActivity::class.java).getBooleanExtra("fromMain", false))
        assertNull(ApiClient(main).token)
    }

    @Test fun e22_availabilityIsStoredAndDeleteChecksTheLastDigits() {
        var main = openSettings()
        // The bottom navigation is visible while settings are open.
        assertTrue(main.findViewById<android.view.View>(R.id.bottomBNV).isShown)
        main.click(R.id.availabilityCL)
        val rows = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.availabilityRV).rowViews()
        // Row 1 of the availability dialog is the choice the server stores as 0 and the screen
        // later shows as Off.
        rows[1].findViewById<android.view.View>(R.id.availabilityCL).performClick()
        waitUntil("stored") { user.numbers[0]["availability"] == 0 }
        // Signing in again shows that Off comes from the server's stored value, not from the
        // screen that was already open.
        main = openSettings()
        waitUntil("shown on reopen") { text(main, R.id.availabilityStatusTV) == "Off" }
        main.click(R.id.deleteTV)
        // Deleting asks for the number's last digits. The number ends in 0000, so 1111 is refused:
        // the dialog offers try again and the number is kept.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.otpView).setText("1111")
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmTV).performClick()
        waitUntil("refused") { ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tryAgainBT) != null }
        assertEquals(1, user.numbers.size)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        main.click(R.id.deleteTV)
        // 0000 matches the last four digits of +442071230000, so the number is removed from the
        // server.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.otpView).setText("0000")
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmTV).performClick()
        waitUntil("deleted") { user.numbers.isEmpty() }
    }

    @Test fun e23_editNumberSavesTheName() {
        val main = openSettings()
        main.click(R.id.editIV)
        main.waitFor<EditDidDetailsFragment>()
        main.findViewById<EditText>(R.id.vnProfileName).setText("Office")
        main.click(R.id.saveBT)
        // The new name is stored on the server first; the settings screen then returns with that
        // name in its header.
        waitUntil("saved") { user.numbers[0]["name"] == "Office" }
        main.waitFor<SettingsFragment>()
        waitUntil("header") { text(main, R.id.simNoTV) == "Office" }
    }

    /**
     * Opens renew, picks the second of two prices, pays from credit and confirms with next in the
     * alert that follows.
     */
    private fun renew(main: MainActivity) {
        main.click(R.id.renewTV)
        main.waitFor<RenewProfileFragment>()
        val prices = main.findViewById<RecyclerView>(R.id.ReNewRV)
        waitUntil("prices") { prices.rowViews().size == 2 }
        prices.rowViews()[1].findViewById<TextView>(R.id.creditPayBT).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.creditBalance).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.nextTV).performClick()
    }

    @Test fun e24_renewByCreditExtendsTheNumberOrOpensTopUp() {
        val main = openSettings()
        // The expiry is set directly on the server record, so the extended date can be predicted
        // exactly.
        user.numbers[0]["expired_at"] = "2099-01-15"
        renew(main)
        waitUntil("renewed") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.continueBT) != null }
        // The second price moves the expiry from 2099-01-15 to 2099-04-15, three months later, and
        // uses the whole 10.00 of credit.
        assertEquals("2099-04-15", user.numbers[0]["expired_at"])
        assertEquals("0.00", user.credit)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.continueBT).performClick()
        main.waitFor<SettingsFragment>()
        waitUntil("number profile") { main.findViewById<TextView>(R.id.renewTV) != null }
        // With 0.00 left, a second renewal ends in the dialog offering top up, and that leads to
        // TopUpFragment.
        renew(main)
        waitUntil("too little") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.topupTV) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.topupTV).performClick()
        main.waitFor<TopUpFragment>()
    }

    /** Answers the app's picture picker with a picture file. */
    private fun pickPicture(main: MainActivity) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        // Clicking the first picker item started an activity for result. That request is answered
        // with RESULT_OK and a URI to a three-byte file in the cache directory, as if the user had
        // picked it.
        val request = shadowOf(main).nextStartedActivityForResult
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Opens a list with opener and clicks row row of list, which defaults to the first row.
     */
    private fun choose(main: MainActivity, opener: Int, list: Int, row: Int = 0) {
        main.click(opener)
        val rows = main.findViewById<RecyclerView>(list)
        // Rows arrive asynchronously; waiting for size > row guarantees the index exists before it
        // is clicked.
        waitUntil("choices") { rows.rowViews().size > row }
        rows.rowViews()[row].performClick()
    }

    /** The chosen number named, then the business profile form filled in. */
    private fun openBusinessForm(main: MainActivity, name: String) {
        main.findViewById<EditText>(R.id.virtualNumberET).setText(name)
        main.click(R.id.continueBT)
        main.waitFor<PersonProfileTypeFragment>()
        main.click(R.id.businessCL)
        main.waitFor<BusinessProfileFragment>()
        // Fills the five business fields, each id paired with its value.
        for ((id, value) in listOf(R.id.fullNameTV to "Ada Lovelace", R.id.companyNameET to "Engines Ltd", R.id.addressET to "1 Main St",
                R.id.registrationET to "12345", R.id.postalET to "75001")) main.findViewById<EditText>(id).setText(value)
    }

    @Test fun e25_aNewNumberIsChosenAndOrderedByCredit() {
        val main = signInToCallsHome("ada@example.org")
        main.click(R.id.balanceTV)
        main.waitFor<UserCreditsFragment>()
        main.click(R.id.addProfileBT)
        main.waitFor<AddNumberFragment>()
        // Country, state, city, number and plan are each taken from the first row of their list,
        // in this order.
        choose(main, R.id.countryCL, R.id.countriesRV)
        choose(main, R.id.stateSelectTV, R.id.stateRV)
        choose(main, R.id.citySelectTV, R.id.cityRV)
        choose(main, R.id.numberSelectTV, R.id.availableDidRV)
        choose(main, R.id.durationSelectTV, R.id.plansRV)
        openBusinessForm(main, "London office")
        // A proof type is chosen before each upload. An upload counts as done when its label reads
        // the selected title.
        choose(main, R.id.addressProofTypeDropdown, R.id.addressProofTypesRV)
        main.click(R.id.uploadAddressProofBtn)
        pickPicture(main)
        waitUntil("address proof") { text(main, R.id.addressUploadTV) == main.getString(R.string.selected_title) }
        choose(main, R.id.idProofDropdown, R.id.idProofTypesRV)
        main.click(R.id.uploadIdProofBtn)
        pickPicture(main)
        waitUntil("id proof") { text(main, R.id.idUploadTV) == main.getString(R.string.selected_title) }
        main.click(R.id.continueBT)
        // Paying from credit places the order.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.creditBalance).performClick()
        waitUntil("ordered") { user.numbers.any { it["number"] == "+442071234567" } }
        // Credit falls from 10.00 to 6.00, so this order costs 4.00. The newest number carries the
        // name typed into the form.
        assertEquals("6.00", user.credit)
        assertEquals("London office", user.numbers.last()["name"])
    }

    @Test fun e25_aFirstFranceNumberFromMyNumbersNeedsOnlyTheAddressProof() {
        // Clearing both the list and the default leaves the user with no number at all.
        user.numbers.clear()
        user.defaultNumber = null
        val main = signInToCallsHome("ada@example.org")
        main.tab(R.id.settings)
        main.waitFor<SettingsFragment>()
        // Without a number there is no profile to show or edit: the profile tab and its edit icon do nothing.
        main.click(R.id.profileTab)
        main.click(R.id.editIV)
        assertTrue(main.screen() is SettingsFragment)
        main.click(R.id.generalTab)
        // Row 0 of the general list opens MyProfilesFragment.
        main.findViewById<RecyclerView>(R.id.settingsRV).rowViews()[0].performClick()
        main.waitFor<MyProfilesFragment>()
        // Keeps clicking AddBT until AddNumberFragment shows. runCatching absorbs the failed click
        // while the button is not yet in the layout.
        waitUntil("add") { runCatching { main.click(R.id.AddBT) }; main.screen() is AddNumberFragment }
        // profileIV opens the same picture picker, which pickPicture answers.
        main.click(R.id.profileIV)
        pickPicture(main)
        // A state of the United Kingdom is chosen first; France, chosen next, offers no states.
        choose(main, R.id.countryCL, R.id.countriesRV)
        choose(main, R.id.stateSelectTV, R.id.stateRV)
        // Row 2 of the country list is France, replacing the UK choice made just before.
        choose(main, R.id.countryCL, R.id.countriesRV, 2)
        main.click(R.id.stateSelectTV)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.stateRV).rowViews().size)
        choose(main, R.id.numberSelectTV, R.id.availableDidRV)
        choose(main, R.id.durationSelectTV, R.id.plansRV)
        openBusinessForm(main, "Paris office")
        // For France both proof-type dropdowns are hidden, so only the address proof is uploaded.
        assertFalse(main.findViewById<android.view.View>(R.id.addressProofTypeDropdown).isShown)
        assertFalse(main.findViewById<android.view.View>(R.id.idProofDropdown).isShown)
        main.click(R.id.uploadAddressProofBtn)
        pickPicture(main)
        // Here the upload is confirmed by the image-uploaded toast rather than by the label.
        waitUntil("address proof") { lastToast() == main.getString(R.string.image_uploaded) }
        main.click(R.id.continueBT)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.creditBalance).performClick()
        waitUntil("ordered") { user.numbers.any { it["number"] == "+33170123456" } }
        // Credit falls from 10.00 to 5.00, so this order costs 5.00.
        assertEquals("5.00", user.credit)
    }
}
