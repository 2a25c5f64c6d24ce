/*
 * Keeps each picker's rows twice: as raw JSON (countriesJson, countryJson, citiesJson) and as
 * lists read by Gson from that same JSON. The same position indexes both, so one row position
 * gives both a label and that row's nested states, cities or numbers. Every choice lands in
 * onItemClick, which fills the next picker, and picking a country first wipes all later choices
 * and lists. The chosen number and plan stay in didNumber, didId and price or francePlan until
 * reserveNumber checks them. The answer to the reservation, routed by url in onApiResponse, gives
 * openProfileType the order data it passes on.
 */
package app.blockednumbers

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseFragment
import app.base.OnUriSelectedListener
import app.call.ClickHandler
import app.databinding.CountryPickerBinding
import app.navigation.FragmentNavigator
import app.network.RequestParams
import app.ui.dropdown.CityAdapter
import app.ui.dropdown.CityListAdapter
import app.ui.dropdown.CityNumberAdapter
import app.ui.dropdown.CountryAdapter
import app.ui.dropdown.NumberAdapter
import app.ui.dropdown.PriceAdapter
import app.ui.dropdown.PriceMonthAdapter
import app.ui.dropdown.StateAdapter
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import models.DidNumber
import models.DidState
import models.FrancePlanDuration
import models.NameCodeItem
import models.PriceItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Choosing a new virtual number: its name and picture, then country → state → city → number and
 * the plan (did-country-list; France's numbers and plans come from france-number-list). Continue
 * reserves the number (did-reserve-order) and opens PersonProfileTypeFragment with the order's
 * details. The pickers are the app.ui.dropdown adapters, which report (position, text, code).
 */
class AddNumberFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener {
    /**
     * Null until onCreateView; the rest of the screen dereferences it with !! and so assumes the
     * view exists.
     */
    private var binding: CountryPickerBinding? = null
    /**
     * The whole data array from did-country-list; position i here matches countries[i].
     */
    private var countriesJson = JSONArray()
    /**
     * The chosen country's object, which supplies its states, cities and prices.
     */
    private var countryJson: JSONObject? = null
    /**
     * The cities now listed, taken from a state or directly from a country without states;
     * position i matches cities[i] and holds that city's numbers array.
     */
    private var citiesJson = JSONArray()

    private val countries = ArrayList<NameCodeItem>()
    private val states = ArrayList<DidState>()
    private val cities = ArrayList<NameCodeItem>()
    private val numbers = ArrayList<NameCodeItem>()
    /**
     * France's numbers and plans, filled only from france-number-list; they stand in for numbers
     * and prices when the country is FR.
     */
    private val franceNumbers = ArrayList<DidNumber>()
    private val prices = ArrayList<PriceItem>()
    private val francePlans = ArrayList<FrancePlanDuration>()

    /**
     * The chosen country's name code; FR switches the screen to the France flow.
     */
    private var countryCode: String? = null
    private var didNumber: String? = null
    /**
     * Set only for France numbers; openProfileType uses it only when the order carries no did_id.
     */
    private var didId: String? = null
    /**
     * A country change nulls both price and francePlan, and openProfileType reads francePlan first
     * when it is set.
     */
    private var price: PriceItem? = null
    private var francePlan: FrancePlanDuration? = null
    /**
     * Absolute path of the file copy of the chosen picture; it is null when there is none or it
     * was removed, and that decides whether the picker offers remove.
     */
    private var profileFile: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (baseActivity as MainActivity).setToolBar(false, null, false)
        // Inflated with data binding so that onViewCreated can set the layout's click handler.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_virtual_number, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setHandler(this)
        // Shows the stored creditBalance followed by the currency symbol; with no balance stored,
        // formatPrice shows 0.
        binding!!.balanceText.text = baseActivity!!.formatPrice(baseActivity!!.prefs.getString("creditBalance"))
        // A picked image is copied to a file and displayed. A null uri (removed, cancelled, or a
        // camera shot that was not saved) clears the picture back to the gray circle and drops the
        // file path.
        setOnUriSelectedListener(object : OnUriSelectedListener {
            override fun onUriSelected(uri: Uri?) {
                profileFile = uri?.let { ImageLoader.uriToFile(it, requireContext()).absolutePath }
                if (uri != null) Glide.with(requireContext()).load(uri).into(binding!!.avatarImage)
                else {
                    Glide.with(requireContext()).clear(binding!!.avatarImage)
                    binding!!.avatarImage.setImageResource(R.drawable.ic_grayy_circle)
                }
            }
        })
        // The country list is requested right away; every later list waits for this answer in
        // onApiResponse.
        requestManager?.execute(apiService!!.getDidCountries(), this)
    }

    /**
     * Each picker header only shows or hides its list; onItemClick and the API answers set what
     * the lists contain.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
            R.id.profileIV -> pickImage(profileFile != null)
            R.id.countryCL -> toggle(binding!!.topCountryList)
            R.id.stateSelectTV -> toggle(binding!!.itemList)
            R.id.citySelectTV -> toggle(binding!!.recentList)
            R.id.numberSelectTV -> toggle(binding!!.availableDidList)
            R.id.durationSelectTV -> toggle(binding!!.suggestionList)
            R.id.continueBT -> reserveNumber()
        }
    }

    private fun toggle(list: RecyclerView) {
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** A picker row was chosen: (position, text, code); the code says which picker. */
    override fun onItemClick(vararg itemData: Any?) {
        // Reads the three values in their reported order; the casts require the position and the
        // code to be Ints.
        val position = itemData[0] as Int
        val text = itemData[1].toString()
        val b = binding!!
        // What each code does: 1 sets the country, 8 a state, 2 or 9 a city, 3 a number, 6 a
        // France number, 4 a plan price and 7 a France plan. Any other code is ignored.
        when (itemData[2] as Int) {
            1 -> {
                b.selectCountryText.text = text
                b.topCountryList.visibility = View.GONE
                selectCountry(position)
            }
            8 -> {
                b.stateSelectText.text = text
                b.itemList.visibility = View.GONE
                // The position indexes the country's raw states array, the same array states was
                // filled from, so the chosen row and the JSON object match.
                val state = countryJson!!.getJSONArray("states").getJSONObject(position)
                showCities(state.optJSONArray("cities") ?: JSONArray(), 2)
            }
            2, 9 -> {
                b.detailText.text = text
                b.recentList.visibility = View.GONE
                // The city's numbers replace the number list, and the previous number choice is
                // cleared so that Continue asks for a number again.
                numbers.fillFrom(citiesJson.getJSONObject(position).optJSONArray("numbers"))
                b.availableDidList.adapter = NumberAdapter(baseActivity!!, numbers).also { it.setOnItemClickListener(this) }
                didNumber = null
            }
            3 -> {
                b.numberSelectText.text = text
                b.availableDidList.visibility = View.GONE
                didNumber = numbers[position].number
                // Numbers outside France carry no id, so any France id left over is cleared.
                didId = null
            }
            6 -> {
                b.numberSelectText.text = text
                b.availableDidList.visibility = View.GONE
                // France numbers bring both the number and its id; a didId of 12 becomes "12".
                didNumber = franceNumbers[position].didNumber
                didId = franceNumbers[position].didId?.toString()
            }
            4 -> {
                b.durationSelectText.text = text
                b.suggestionList.visibility = View.GONE
                // Keeps the whole price row: its amount is shown on the action text, and its
                // period and product id go to openProfileType.
                price = prices[position]
                b.actionText.text = baseActivity!!.formatPrice(price!!.amount)
            }
            7 -> {
                b.durationSelectText.text = text
                b.suggestionList.visibility = View.GONE
                francePlan = francePlans[position]
                b.actionText.text = baseActivity!!.formatPrice(francePlan!!.cost)
            }
        }
    }

    private fun selectCountry(position: Int) {
        val b = binding!!
        countryJson = countriesJson.getJSONObject(position)
        countryCode = countries[position].nameCode
        countries[position].nameCode?.let { b.countryCodePicker.setCountryForNameCode(it) }
        // Every later choice and list is cleared first, so no number or plan from the previous
        // country remains for reserveNumber.
        didNumber = null
        price = null
        francePlan = null
        listOf(b.stateSelectText, b.detailText, b.numberSelectText, b.durationSelectText, b.actionText).forEach { it.text = "" }
        listOf(b.itemList, b.recentList, b.availableDidList, b.suggestionList).forEach { it.adapter = null }
        didId = null
        if (countryCode == "FR") {
            // France: no state or city; its numbers and plans have their own list.
            requestManager?.execute(apiService!!.getFranceNumbers(), this)
            return
        }
        states.fillFrom(countryJson!!.optJSONArray("states"))
        b.itemList.adapter = StateAdapter(baseActivity!!, states).also { it.setOnItemClickListener(this) }
        // A country without states lists its cities directly.
        if (states.isEmpty()) showCities(countryJson!!.optJSONArray("cities") ?: JSONArray(), 9)
        // Prices are read from the country object whether or not it has states, so the plan picker
        // is filled before a city is chosen.
        prices.fillFrom(countryJson!!.optJSONArray("prices"))
        b.suggestionList.adapter = PriceMonthAdapter(baseActivity!!, prices).also { it.setOnItemClickListener(this) }
    }

    /**
     * Code 2, used on the state path, selects CityAdapter, and any other code selects
     * CityListAdapter. In both cases citiesJson and cities are replaced together so their
     * positions stay aligned.
     */
    private fun showCities(list: JSONArray, code: Int) {
        citiesJson = list
        cities.fillFrom(list)
        val adapter = if (code == 2) CityAdapter(baseActivity!!, cities) else CityListAdapter(baseActivity!!, cities)
        adapter.setOnItemClickListener(this)
        binding!!.recentList.adapter = adapter
    }

    private fun reserveNumber() {
        // The checks run in screen order and stop at the first missing field: the name, then the
        // country, then the number, then a plan from either list.
        val name = binding!!.searchField.text.toString().trim()
        when {
            name.isEmpty() -> showMessage(getString(R.string.please_enter_number_name))
            countryCode == null -> showMessage(getString(R.string.please_select_country))
            didNumber == null -> showMessage(getString(R.string.select_number))
            price == null && francePlan == null -> showMessage(getString(R.string.please_select_duration))
            else -> {
                // Only the number and the country are sent; the name, the picture and the plan
                // travel on to the next screen in its arguments.
                val params = RequestParams()
                    .add("did_number", didNumber)
                    .add("country", countryCode)
                requestManager?.execute(apiService!!.reserveDidOrder(params.build()), this)
            }
        }
    }

    override fun onApiResponse(code: Int, message: String, url: String, body: String?) {
        // The base call hides the spinner when the fragment is still added; the parsing below runs
        // in either case.
        super.onApiResponse(code, message, url, body)
        try {
            // A null or non-JSON body, or a missing field, throws into the catch, which shows the
            // transport message instead.
            val json = JSONObject(body!!)
            // A non-200 code or a false success shows the server's message and stops.
            if (code != 200 || !json.getBoolean("success")) {
                showError(json.getString("message"))
                return
            }
            // The url names the endpoint that answered, so one callback serves all three requests.
            when (url) {
                "did-country-list" -> {
                    countriesJson = json.getJSONArray("data")
                    countries.fillFrom(countriesJson)
                    binding!!.topCountryList.adapter = CountryAdapter(baseActivity!!, countries).also { it.setOnItemClickListener(this) }
                }
                "france-number-list" -> {
                    val data = json.getJSONObject("data")
                    franceNumbers.clear()
                    francePlans.clear()
                    val numberList = data.getJSONArray("numbers")
                    // Each JSON object is turned back into text so that Gson can read it into the
                    // model.
                    for (i in 0 until numberList.length()) franceNumbers.add(Gson().fromJson(numberList.getJSONObject(i).toString(), DidNumber::class.java))
                    val planList = data.getJSONArray("plans")
                    for (i in 0 until planList.length()) francePlans.add(Gson().fromJson(planList.getJSONObject(i).toString(), FrancePlanDuration::class.java))
                    binding!!.availableDidList.adapter = CityNumberAdapter(baseActivity!!, franceNumbers).also { it.setOnItemClickListener(this) }
                    binding!!.suggestionList.adapter = PriceAdapter(baseActivity!!, francePlans).also { it.setOnItemClickListener(this) }
                }
                "did-reserve-order" -> openProfileType(json.getJSONObject("data"))
            }
        } catch (ignored: Exception) {
            showError(message)
        }
    }

    /** The reserved order goes on to the profile type choice with the keys PersonProfileTypeFragment reads. */
    private fun openProfileType(order: JSONObject) {
        val args = Bundle()
        // The order's did_id wins; otherwise the France number's id is used, or an empty value.
        args.putString("DidId", order.optString("did_id", didId ?: ""))
        args.putString("sku_id", order.optString("sku_id"))
        args.putString("didNumber", didNumber)
        args.putString("didName", binding!!.searchField.text.toString().trim())
        // Values come from the France plan when one was chosen and otherwise from the price row; a
        // price row whose period is null gives a period of 1.
        args.putInt("period", francePlan?.period ?: price!!.period ?: 1)
        args.putString("cost", francePlan?.cost ?: price!!.amount)
        args.putString("currency", francePlan?.currency ?: baseActivity!!.userData.currency)
        args.putString("product_id", francePlan?.productId ?: price!!.productId)
        profileFile?.let { args.putString("profileFile", it) }
        // planID is 0 outside the France flow.
        args.putInt("planID", francePlan?.planId ?: 0)
        args.putString("countryCode", countryCode)
        FragmentNavigator.pushFragment(baseActivity!!, PersonProfileTypeFragment(), R.id.container, args)
    }
}

/** The list's items become the array's objects, read by Gson (none for a missing array). */
private inline fun <reified T> ArrayList<T>.fillFrom(array: JSONArray?) {
    // Clears the list first, so each fill replaces its contents; a null array leaves the list
    // empty.
    clear()
    for (i in 0 until (array?.length() ?: 0)) add(Gson().fromJson(array!!.getJSONObject(i).toString(), T::class.java))
}
