/*
 * Shows the bundles that can be bought along with the stored credit balance. The bundle type comes
 * from the fragment arguments in onCreate, and the view is inflated in onCreateView. Once the view
 * exists, setupViews shows the balance, picks the subtitle and sends the bundle request with this
 * fragment as the callback. The reply arrives in onResponse, which fills the shared bundles list
 * and rebuilds the adapter over it.
 */
package app.sms

import adapters.BundleAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.SearchResultsBinding
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import bradelin.Country
import app.network.RequestParams
import org.json.JSONObject

class BundleListFragment : BaseFragment(), ClickHandler {

    private lateinit var binding: SearchResultsBinding
    /**
     * The same list instance is handed to each new BundleAdapter and is cleared and refilled on
     * every successful bundle reply.
     */
    private val bundles = ArrayList<Country>()

    private var adapter: BundleAdapter? = null

    private var bundleType: String? = null

    private var creditBalance: String? = null

    /**
     * The reply goes to onResponse, which acts only on replies whose responseUrl is "bundle".
     */
    private fun requestBundles(type: String) {
        val requestParams = RequestParams()
        requestParams.put("bundle_type", type)
        val call = apiService!!.buyBundle(requestParams.build())
        requestManager?.enqueue(call, this)
    }

    private fun setupViews() {
        binding.setClickHandler(this)
        loadCreditBalance()

        // Only the exact value "sms" picks SMS bundles; any other value, including null when no
        // argument was passed, requests "CALL" bundles.
        if (bundleType == "sms") {
            binding.subtitleTextView.text = getString(R.string.sms_bundles)
            requestBundles("SMS")
        } else {
            binding.subtitleTextView.text = getString(R.string.minutes_bundles)
            requestBundles("CALL")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCreditBalance() {
        binding.nameTextView.text = baseActivity?.formatPrice(creditBalance)
    }

    private fun setupAdapter() {
        adapter = BundleAdapter(baseActivity!!, bundles)
        binding.resultsRecyclerView.adapter = adapter
    }

    private fun loadCreditBalance() {
        val mPrefs = baseActivity!!.prefs!!
        creditBalance = mPrefs.getString("creditBalance")
        showCreditBalance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //get the param sent on creating this fragment
        if (arguments != null) {
            bundleType = requireArguments().getString("bundle_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (baseActivity as MainActivity).setToolBar(false)
        // binding is lateinit and must be assigned here, because onViewCreated and setupViews read
        // it right after this method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bundle_list, container, false)
        return binding.root
    }

    override fun onHandleClick(view: View) {
        when(view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResponse(statusCode: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onResponse(statusCode, responseMessage, responseUrl, response)
        try {
            // A null response or a body that is not JSON throws here; the catch below reports it
            // for bundle replies.
            val jsonObject = JSONObject(response!!)
            if (responseUrl == "bundle") {
                if (statusCode == 200) {
                    val success = jsonObject.getBoolean("success")
                    if (success) {
                        // The old adapter is detached before the list is cleared, so the view is
                        // never left bound to an adapter whose list has just been emptied.
                        adapter = null
                        binding.resultsRecyclerView.adapter = null
                        bundles.clear()
                        // For example, a data array of three objects gives three Country entries,
                        // each parsed from that object's JSON text.
                        for (i in 0 until jsonObject.getJSONArray("data").length()) {
                            val bundle = Gson().fromJson(jsonObject.getJSONArray("data").getJSONObject(i).toString(), Country::class.java)
                            bundles.add(bundle)
                        }

                        // An empty data array leaves the RecyclerView with no adapter at all.
                        if (bundles.size > 0) {
                            setupAdapter()
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                } else {
                    val message = jsonObject.getString("message")
                    showError(message)
                }
            }
        } catch (e: Exception) {
            // Failures on other response URLs are swallowed without a message; when the exception
            // has no message, responseMessage is shown instead.
            if (responseUrl == "bundle") {
                showError(e.message ?: responseMessage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
