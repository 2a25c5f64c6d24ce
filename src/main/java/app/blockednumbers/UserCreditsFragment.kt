/*
 * Shows the user's stored credit balance and offers navigation to bundle lists, number adding and
 * top-up. When the view is created, the fragment sets itself as the layout's click handler. It
 * then sends a profile request through requestManager with itself as the callback and writes the
 * balance saved in prefs into the title. onResponse parses the profile's did_numbers into
 * didNumbers and records did_limit. onHandleClick reads both to decide whether AddNumberFragment
 * may open, and it routes the other buttons by view id.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.ActionBaseBinding
import models.AvailableDid
import app.sms.BundleListFragment
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import app.navigation.FragmentNavigator
import org.json.JSONObject

class UserCreditsFragment : BaseFragment(), ClickHandler {

    private var binding: ActionBaseBinding? = null
    private var creditBalance: String? = null
    /**
     * Set only while parsing a non-empty did_numbers array, so it stays null when the profile
     * lists no numbers.
     */
    private var didLimit: Int? = null
    private val didNumbers: ArrayList<AvailableDid> =
        ArrayList()

    private fun subscribeEvents() {
        val call = apiService!!.getProfile()
        requestManager?.execute(call, this)
    }

    @SuppressLint("SetTextI18n")
    private fun showCreditBalance() {
        subscribeEvents()
        // The title is set from this stored value, not from the profile request sent just before.
        // If no value is stored, the title keeps its layout text.
        creditBalance = baseActivity!!.prefs!!.getString("creditBalance")
        if (creditBalance != null)
            binding!!.titleView.text =
                baseActivity?.formatPrice(creditBalance)
    }

    override fun onResponse(
        statusCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onResponse(statusCode, responseMessage, responseUrl, response)
        // Any parse failure, a null body, or a missing key is caught and shown as an error.
        try {
            val obj = JSONObject(response!!)
            if (responseUrl == "profile") {
                if (statusCode == 200) {
                    if (obj.getBoolean("success")) {

                        // Cleared first so that a repeated profile response replaces the list
                        // instead of appending duplicates.
                        didNumbers.clear()
                        for (i in 0 until obj.getJSONObject("data").getJSONArray("did_numbers").length()) {

                            val gson = Gson()

                            // getString on an array element returns its JSON text, which Gson maps
                            // onto AvailableDid. A malformed element throws and lands in the
                            // catch, leaving the list partly filled.
                            val profile = gson.fromJson(
                                obj.getJSONObject("data").getJSONArray("did_numbers").getString(i)
                                    .toString(),
                                AvailableDid::class.java
                            )

                            didNumbers.add(profile)

                            didLimit = obj.getJSONObject("data").getInt("did_limit")
                        }

                    } else {
                        // A false success flag or a non-200 status shows the server's message. If
                        // no message is given, the catch shows the response message instead.
                        val message: String = obj.getString("message")
                        showError(message)
                    }
                } else {
                    val message: String = obj.getString("message")
                    showError(message)
                }
            }

        } catch (e: Exception) {
            // Failures for other URLs show nothing.
            if (responseUrl == "profile") {
                showError(responseMessage)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Detach the previous root from its old parent before inflating again
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeView(view)
        }

        (baseActivity as MainActivity).setToolBar(false, null, false)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_credits, container, false)

        return binding?.root
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()

            R.id.minutesBundleBT -> {
                val bundle = Bundle()
                // BundleListFragment receives the kind of bundle to list under the bundle_type
                // key; the sms button below passes "sms" instead.
                bundle.putString("bundle_type", "minutes")
                FragmentNavigator.replace(
                    baseActivity!!,
                    BundleListFragment(),
                    R.id.container,
                    bundle
                )
            }

            R.id.smsBundleBT -> {
                val bundle = Bundle()
                bundle.putString("bundle_type", "sms")
                FragmentNavigator.replace(
                    baseActivity!!,
                    BundleListFragment(),
                    R.id.container,
                    bundle
                )
            }

            // didLimit!! is reached only when the list is non-empty, which is exactly when the
            // parsing loop has set didLimit. With a limit of 3, holding 2 numbers gives 3 > 3,
            // which is false, so the screen opens. Holding 3 gives 4 > 3 and shows the error. An
            // empty list opens the screen without any limit check.
            R.id.addProfileBT -> if (didNumbers.size > 0) {
                if (didNumbers.size + 1 > didLimit!!) {
                    showError(getString(R.string.can_not_add_more_vn))
                } else {
                    FragmentNavigator.navigate(
                        baseActivity!!, AddNumberFragment()
                    )
                }
            } else {
                FragmentNavigator.navigate(
                    baseActivity!!, AddNumberFragment()
                )
            }


            R.id.topUpBT -> FragmentNavigator.navigate(
                baseActivity!!, TopUpFragment()
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.handler = this

        showCreditBalance()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
