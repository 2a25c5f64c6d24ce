/*
 * Shared support for the UI job tests: a fake contacts provider, a sign-in path to the calls home,
 * and small view helpers. TestContacts.seed registers the provider under the contacts authority
 * and grants the permissions the screens ask for. It runs in each test's setup, before any screen
 * queries contacts. signInToCallsHome drives LoginSignUpActivity from startApp's intent, then
 * builds MainActivity from the intent the login started and waits for CallsFragment. rowViews
 * forces a RecyclerView to lay out off screen so its rows exist, and waitFor polls until the
 * showing fragment has the requested type.
 */
package app.blockednumbers

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.obvilor.R
import com.obvilor.ui.activity.LoginSignUpActivity
import com.obvilor.ui.activity.MainActivity
import com.obvilor.ui.activity.nextStarted
import com.obvilor.ui.activity.screen
import com.obvilor.ui.activity.startApp
import com.obvilor.ui.activity.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ContentProviderController

/** The device's contacts for a test: rows of (contact id, name, number). */
class TestContacts(private val rows: List<Triple<Long, String, String>>) : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // With no projection, five columns are used. LABEL is never filled, so it is null in every
        // row.
        val columns = projection ?: arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL)
        val cursor = MatrixCursor(columns)
        for ((id, name, number) in rows) {
            // A query by contact id (the contact screen) gets only that contact's rows.
            if (selection?.contains(Phone.CONTACT_ID) == true && args?.firstOrNull() != id.toString()) continue
            val row = mapOf(Phone.CONTACT_ID to id, Phone.DISPLAY_NAME to name, Phone.NUMBER to number, Phone.TYPE to Phone.TYPE_MOBILE)
            // Columns missing from the row map, LABEL or any unknown projection column, get null.
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    /**
     * Writes are ignored: insert returns null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Registers the contacts and grants the permissions the screens ask for. */
        fun seed(vararg rows: Triple<Long, String, String>) {
            // The contacts authority routes ContactsContract queries to this provider.
            val info = android.content.pm.ProviderInfo().apply { authority = ContactsContract.AUTHORITY }
            // Called with no rows, as the tests do, the provider answers every query with an empty
            // cursor.
            ContentProviderController.of(TestContacts(rows.toList())).create(info)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        }
    }
}

/**
 * The program's start for a signed-up user: the launcher screen, the landing pages skipped, the
 * login form, then MainActivity on the calls home.
 */
fun signInToCallsHome(email: String, password: String = "Secret#123"): MainActivity {
    // setup takes the activity through to resumed with startApp's intent.
    val login = Robolectric.buildActivity(LoginSignUpActivity::class.java, startApp()).setup().get()
    // halfRoundedBT skips the landing pages. The login form appears asynchronously, so it is
    // awaited before its fields are filled.
    login.findViewById<View>(R.id.halfRoundedBT).performClick()
    waitUntil("login form") { login.findViewById<EditText>(R.id.emailET) != null }
    login.findViewById<EditText>(R.id.emailET).setText(email)
    login.findViewById<EditText>(R.id.passwordET).setText(password)
    login.findViewById<View>(R.id.loginBT).performClick()
    // Robolectric does not launch the next activity itself, so MainActivity is built from the
    // intent the login activity started.
    val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login, MainActivity::class.java)).setup().get()
    waitUntil("calls home") { main.screen() is CallsFragment }
    return main
}

fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

/** Lays the list out and gives its rows' views. */
fun RecyclerView.rowViews(): List<View> {
    // Width is fixed at 1080 and height is unbounded, so the layout manager can lay out every item
    // rather than only one screen's worth.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, 1080, measuredHeight)
    // Children come in layout order; an empty adapter gives an empty list.
    return (0 until childCount).map { getChildAt(it) }
}

inline fun <reified T : Fragment> MainActivity.waitFor(): T {
    // The fragment's simple class name labels the wait in any failure message.
    waitUntil(T::class.java.simpleName) { screen() is T }
    return screen() as T
}
