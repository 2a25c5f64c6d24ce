/*
 * Receives a number's purchase details as fragment arguments and lets the user choose between a
 * business and a personal profile. onCreateView inflates the binding, then onViewCreated calls
 * loadArguments, which needs that binding and copies each argument into a field. Tapping either
 * card rebuilds a Bundle with the same keys and navigates to the matching profile fragment. The
 * back control returns through the activity.
 */
package app.blockednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.CardBaseBinding
import app.navigation.FragmentNavigator
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

class PersonProfileTypeFragment : BaseFragment(), ClickHandler {

    private var binding: CardBaseBinding? = null
    /**
     * Each field is filled from one argument key and passed on under that same key; the key
     * spellings vary, such as "DidId", "planID" and "product_id".
     */
    private var didId: String? = null
    private var skuId: String? = null
    private var planId: Int? = null
    private var didNumber: String? = null
    private var didName: String? = null
    private var cost: String? = null
    private var currency: String? = null
    private var productId: String? = null
    private var period: Int? = null
    private var countryCode: String? = null
    private var profileFile: String? = null


    private fun loadArguments() {
        // Set here rather than in onCreateView, so this relies on onCreateView having inflated the
        // binding first.
        binding!!.clickHandler = this

        // With no arguments every field stays null, and the later !! on period, cost, currency,
        // productId or planId throws on a card tap.
        if (arguments != null) {
            didId = requireArguments().getString("DidId")
            didNumber = requireArguments().getString("didNumber")
            didName = requireArguments().getString("didName")
            // getInt yields 0 for a missing key, so period and planId are never null once
            // arguments exist, unlike the String fields.
            period = requireArguments().getInt("period")
            cost = requireArguments().getString("cost")
            currency = requireArguments().getString("currency")
            planId = requireArguments().getInt("planID")
            profileFile = requireArguments().getString("profileFile")
            productId = requireArguments().getString("product_id")
            countryCode = requireArguments().getString("countryCode")
            skuId = requireArguments().getString("sku_id")

        }
    }

  override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            (binding!!.root.parent as ViewGroup?)?.removeView(view)
        }
        (baseActivity() as MainActivity).setToolBar(false,null,false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_profile_type, container, false)
        return binding?.root
    }

    override  fun onHandleClick(view: View) {
    when (view.id) {
        R.id.backIV -> {
            baseActivity()!!.onBackPressed()
        }
        R.id.businessCL -> {
            // Both card branches build the same Bundle and differ only in the target fragment.
            val args = Bundle()
            args.putString("DidId", didId)
            args.putString("sku_id", skuId)
            args.putString("didNumber", didNumber)
            args.putString("didName", didName)
            args.putInt("period", period!!)
            // Throws NullPointerException if the cost argument was missing, and currency and
            // productId behave the same way. didId, skuId, didNumber, didName and countryCode may
            // be passed on as null.
            args.putString("cost", cost!!)
            args.putString("currency", currency!!)
            args.putString("product_id", productId!!)
            // profileFile is forwarded only when present, so the next screen finds no such key
            // rather than a null value.
            if (profileFile != null) {
                args.putString("profileFile", profileFile!!)
            }
            args.putInt("planID", planId!!)
            args.putString("countryCode", countryCode)
            FragmentNavigator.navigateTo(baseActivity()!!, BusinessProfileFragment(), args)

        }
        R.id.personalCL -> {
            val args = Bundle()
            args.putString("DidId", didId)
            args.putString("sku_id", skuId)
            args.putString("didNumber", didNumber)
            args.putString("didName", didName)
            args.putInt("period", period!!)
            args.putString("cost", cost!!)
            args.putString("currency", currency!!)
            args.putString("product_id", productId!!)
            if (profileFile != null) {
                args.putString("profileFile", profileFile!!)
            }
            args.putInt("planID", planId!!)
            args.putString("countryCode", countryCode)
            FragmentNavigator.navigateTo(baseActivity()!!, PersonalProfileFragment(), args)        }

    }
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
