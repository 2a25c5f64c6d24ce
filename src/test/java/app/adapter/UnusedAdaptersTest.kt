/*
 * Robolectric tests for three list adapters. Each builds a row through createViewHolder and
 * bindViewHolder on a bare activity, checks the bound views, taps them and compares what the
 * adapter reported to its item listener. Navigation caused by a tap is read back from the
 * activity's container through screen().
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.chat.ChatFragment
import app.contacts.ContactInfo
import app.databinding.ContactListItemBindingBase
import app.databinding.DialerBinding3
import app.databinding.IntroBinding
import app.model.MessageModel
import app.signup.LoginFragment
import com.obvilor.R
import com.obvilor.ui.activity.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adapters the first commit never set on a list: each binds its rows and reports taps. */
@RunWith(RobolectricTestRunner::class)
class UnusedAdaptersTest {
    // Only created: screens opened here get their arguments, not views (ChatFragment's need MainActivity).
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        .apply { setContentView(FrameLayout(this).apply { id = R.id.container }) }
    private val heard = ArrayList<List<Any?>>()

    /**
     * Re-registers the recording listener on each call and binds the holder with view type 0.
     * CharSequence values become String so they compare equal to plain literals.
     */
    private fun row(adapter: BaseAdapter, position: Int): BindingViewHolder {
        adapter.setOnItemClickListener { heard.add(it.map { v -> (v as? CharSequence)?.toString() ?: v }) }
        return adapter.createViewHolder(FrameLayout(activity), 0).also { adapter.bindViewHolder(it, position) }
    }

    @Test
    fun dialerKeysReportTheirPositionAndZeroAlsoALongPress() {
        val adapter = DialerAdapter(activity)
        assertEquals(12, adapter.itemCount)
        val zero = (row(adapter, 10).binding as DialerBinding3).dialerImageView
        assertEquals(R.drawable.ic_dialer_zero, shadowOf(zero.drawable).createdFromResId)
        // A tap reports action 0 and a long press on the same key reports action 2, so the key at
        // 10 reports twice and the key at 9 once.
        zero.performClick()
        zero.performLongClick()
        (row(adapter, 9).binding as DialerBinding3).dialerImageView.performClick()
        assertEquals(listOf(listOf(10, 0), listOf(10, 2), listOf(9, 0)), heard)
    }

    @Test
    fun onboardingPagesReportTheirButtonsAndTheLastOpensLogin() {
        val adapter = OnboardingAdapter(activity)
        val first = row(adapter, 0).binding as IntroBinding
        assertEquals(activity.getString(R.string.onboarding_1), first.titleTextView.text.toString())
        assertEquals(View.GONE, first.backIconView.visibility)
        // On the first page, skipTextView must report action 0 and halfRoundedTextView action 2.
        // The back icon on page 1 reports action 1.
        first.skipTextView.performClick()
        first.halfRoundedTextView.performClick()
        (row(adapter, 1).binding as IntroBinding).backIconView.performClick()
        assertEquals(listOf(listOf(0, 0), listOf(0, 2), listOf(1, 1)), heard)

        val last = row(adapter, 2).binding as IntroBinding
        // The last page hides halfRoundedTextView. Its full button opens the login screen by
        // itself, since the test's listener only records.
        assertEquals(View.GONE, last.halfRoundedTextView.visibility)
        last.fullRoundedButton.performClick()
        assertTrue(activity.screen() is LoginFragment)
    }

    @Test
    fun chatRowsShowContactNameOrKindOfMessageAndOpenTheChat() {
        // Row 1's message ends in an image file name and no contact matches its id, so the id and
        // the image label show. Row 0's id matches the contact stored with a spaced, shorter
        // number.
        val messages = arrayListOf(
            MessageModel().apply { messageId = "+15551234"; message = "hello"; timestamp = 0L },
            MessageModel().apply { messageId = "+2217001"; message = "x/photo.jpg"; timestamp = 0L })
        val contact = ContactInfo().apply { name = "Ann"; number = "555 1234"; photo = "content://photo/1" }
        val adapter = UserProfileAdapter(activity, messages, arrayListOf(contact))

        val image = row(adapter, 1).binding as ContactListItemBindingBase
        assertEquals("+2217001", image.detailText.text.toString())
        assertEquals(activity.getString(R.string.image), image.subtitle.text.toString())

        val named = row(adapter, 0).binding as ContactListItemBindingBase
        assertEquals("Ann", named.detailText.text.toString())
        assertEquals("hello", named.subtitle.text.toString())
        // A long press reports the position and the contact's name. A plain tap opens ChatFragment
        // with that name and the raw message id as mobile_number.
        named.root.performLongClick()
        assertEquals(listOf(listOf(0, "Ann")), heard)
        named.root.performClick()
        val chat = activity.screen() as ChatFragment
        assertEquals("Ann", chat.requireArguments().getString("name"))
        assertEquals("+15551234", chat.requireArguments().getString("mobile_number"))
    }
}
