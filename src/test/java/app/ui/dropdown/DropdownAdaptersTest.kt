/*
 * Checks the dropdown adapters built on BaseAdapter, which all use a SpinnerDropdownBinding row.
 * tap binds one row in a new view holder, clicks it and records what the click listener received.
 * assertRow then checks the subtitle text, and checks that the listener got the position, that
 * same text and the adapter's fixed code. The activity saves a user whose currency symbol is €,
 * and price rows add that symbol after the cost.
 */
package app.ui.dropdown

import android.view.View
import android.widget.FrameLayout
import app.base.BaseActivity
import app.base.BaseAdapter
import app.databinding.SpinnerDropdownBinding
import app.model.UserDetail
import models.DidNumber
import models.DidState
import models.FrancePlanDuration
import models.NameCodeItem
import models.PriceItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each dropdown shows its items' text and reports a tap as (position, shown text, its own code). */
@RunWith(RobolectricTestRunner::class)
class DropdownAdaptersTest {
    /**
     * The user is saved before any adapter binds a row, so the price text picks up this symbol.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        .apply { saveUserData(UserDetail(symbol = "€")) }

    /** Binds row position of adapter, taps it and returns the row with what the listener got. */
    private fun tap(adapter: BaseAdapter, position: Int): Pair<SpinnerDropdownBinding, List<Any?>> {
        val heard = ArrayList<Any?>()
        // The listener receives a list of values, which are collected in order.
        adapter.setOnItemClickListener { heard.addAll(it) }
        // A throwaway FrameLayout is the parent, with view type 0.
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        // CharSequence values become String so they compare equal to the expected literals; other
        // values, such as the Int position and code, are kept as they are.
        return holder.binding as SpinnerDropdownBinding to heard.map { (it as? CharSequence)?.toString() ?: it }
    }

    private fun assertRow(adapter: BaseAdapter, position: Int, text: String, code: Int) {
        val (row, heard) = tap(adapter, position)
        assertEquals(text, row.subtitleTextView.text.toString())
        assertEquals(listOf(position, text, code), heard)
    }

    @Test
    fun countryRowShowsNameAndFlagOfItsCode() {
        // A country row hides the subtitle and shows the name as its title instead. Its code
        // picker is set to the item's code, and the listener reports code 1.
        val (row, heard) = tap(CountryAdapter(activity, arrayListOf(NameCodeItem("Senegal", "SN"), NameCodeItem("France", "FR"))), 1)
        assertEquals(View.VISIBLE, row.rootLayout.visibility)
        assertEquals(View.GONE, row.subtitleTextView.visibility)
        assertEquals("France", row.titleTextView.text.toString())
        assertEquals("FR", row.countryCodePicker.selectedCountryNameCode)
        assertEquals(listOf(1, "France", 1), heard)
    }

    @Test
    fun cityRowsShowNames() {
        val cities = arrayListOf(NameCodeItem("Paris"), NameCodeItem("Lyon"))
        // Both city adapters get the same list but report different codes, 2 and 9.
        assertRow(CityAdapter(activity, cities), 1, "Lyon", 2)
        assertRow(CityListAdapter(activity, cities), 0, "Paris", 9)
    }

    @Test
    fun numberRowsShowNumbers() {
        // The row shows NameCodeItem's third value and DidNumber's second value.
        assertRow(NumberAdapter(activity, arrayListOf(NameCodeItem("Paris", "FR", "+33100"))), 0, "+33100", 3)
        assertRow(CityNumberAdapter(activity, arrayListOf(DidNumber(1, "+33101"), DidNumber(2, "+33102"))), 1, "+33102", 6)
    }

    @Test
    fun stateRowShowsName() {
        assertRow(StateAdapter(activity, arrayListOf(DidState("1", "state", "Texas"))), 0, "Texas", 8)
    }

    @Test
    fun priceRowsSayMonthOrMonthsAndCost() {
        val plans = arrayListOf(FrancePlanDuration(1, 1, "20"), FrancePlanDuration(2, 6, "100"))
        // A duration of 1 gives "month", and anything larger gives "months", followed by " | ",
        // the cost and the saved symbol. For example, FrancePlanDuration(2, 6, "100") shows "6
        // months | 100 €". For PriceItem, the first value is the month count.
        assertRow(PriceAdapter(activity, plans), 0, "1 month | 20 €", 7)
        assertRow(PriceAdapter(activity, plans), 1, "6 months | 100 €", 7)
        val prices = arrayListOf(PriceItem(1, "10"), PriceItem(3, "27"))
        assertRow(PriceMonthAdapter(activity, prices), 0, "1 month | 10 €", 4)
        assertRow(PriceMonthAdapter(activity, prices), 1, "3 months | 27 €", 4)
    }
}
