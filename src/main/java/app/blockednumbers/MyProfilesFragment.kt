/*
 * Shows the account's virtual numbers and lets the user add one only while the count stays below
 * the account's limit. init, run from onViewCreated, requests the profile. onApiResponse then
 * refills the shared numbers list and records didLimit, and onHandleClick reads both when Add is
 * tapped. A tap before the profile has loaded sends a new request instead of navigating.
 */
package app.blockednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.ServiceOptionsBinding
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import com.google.gson.Gson
import models.AvailableDid
import app.navigation.FragmentNavigator
import org.json.JSONObject
import profiles.NumberAdapter

class MyProfilesFragment : BaseFragment(), ClickHandler {

    private var binding: ServiceOptionsBinding? = null
    /** From the profile's did_limit; null until the profile has loaded. */
    private var didLimit:Int? = null

    private var numberAdapter: NumberAdapter? = null
    /**
     * Reused across responses: each successful profile response clears it before adding, so
     * repeated loads do not duplicate entries.
     */
    private var numbers: ArrayList<AvailableDid> = ArrayList()


    private fun loadNumbers() {
        // requestManager() is called with a safe call, so when it returns null no request is sent
        // and didLimit stays null.
        val api = apiService!!.getProfile()
        requestManager()?.execute(api, this)
    }


    private fun init() {
        binding!!.callback = this
        loadNumbers()
    }


    /**
     * Builds a new adapter over numbers on each call rather than notifying an existing one.
     */
    private fun setupAdapter() {
        numberAdapter = NumberAdapter(
            baseActivity!!,
            numbers
        )
        binding!!.listRV.adapter = numberAdapter
    }

    override fun onApiResponse(
        code: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onApiResponse(code, responseMessage, responseUrl, response)
        try {
            // A null response fails the !!, and bad JSON or a missing key throws. All of these
            // fall to the catch below, which shows responseMessage only for the profile request.
            val jsonObject = JSONObject(response!!)
            if (responseUrl == "profile") {
                if (code == 200) {
                    if (jsonObject.getBoolean("success")) {

                        numbers.clear()
                        didLimit = jsonObject.getJSONObject("data").getInt("did_limit")
                        // Each did_numbers element is read as a string, then parsed by Gson into
                        // an AvailableDid.
                        for (pos in 0 until jsonObject.getJSONObject("data").getJSONArray("did_numbers")
                            .length()) {
                            val number = Gson().fromJson(
                                jsonObject.getJSONObject("data").getJSONArray("did_numbers").getString(pos)
                                    .toString(),
                                AvailableDid::class.java
                            )
                            numbers.add(number)
                        }
                        // With no numbers, no adapter is set, so the list keeps whatever adapter
                        // it already had.
                        if (numbers.size > 0) {
                            setupAdapter()
                        }
                    }
                    else {
                        showError(jsonObject.getString("message"))
                    }
                }
                else {
                    showError(jsonObject.getString("message"))
                }
            }
        }
        catch (e: java.lang.Exception) {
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
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(view)
            }
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_profiles,
            container, false
        )
        return binding?.root
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.AddBT -> {
                // run returns from onHandleClick, so with no limit yet the tap only reloads the
                // profile. Example: with did_limit 3 and 2 numbers, Add opens AddNumberFragment;
                // with 3 numbers it shows the error.
                val limit = didLimit ?: run { loadNumbers(); return }
                if (numbers.size >= limit){
                    showError("You Can't Add More Virtual Numbers ")
                }
                else{
                    FragmentNavigator.add(baseActivity!! , AddNumberFragment())

                }
            }

                R.id.backIV -> {
                    baseActivity!!.onBackPressed()
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
