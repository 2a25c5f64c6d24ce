package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.CountryPickerBinding2
import bradelin.Country
import com.obvilor.R

/**
 * Rows of BundleListFragment: one country with its flag, and for each of its bundles the minutes
 * (CALL) or messages (SMS) and the price.
 */
class BundleAdapter(private val baseActivity: BaseActivity, private val countries: ArrayList<Country>) :
    BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<CountryPickerBinding2>(
                LayoutInflater.from(parent.context), R.layout.adapter_bundle_list, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // adapter_bundle_list: labelTV is countryNameTV, countryPicker spnCode, titleTV phoneTV,
        // subtitleTV smsTV and selectTV timeTV.
        val binding = holder.binding as CountryPickerBinding2
        val country = countries[position]
        val bundles = country.bundles.orEmpty()
        binding.labelTV.text = country.countryName
        country.alpha2Code?.let { binding.countryPicker.setCountryForNameCode(it) }
        binding.titleTV.text = bundles.filter { it.bundleType == "CALL" }
            .joinToString("\n") { "${it.bundle} ${baseActivity.getString(R.string.minutes)}" }
        binding.subtitleTV.text = bundles.filter { it.bundleType == "SMS" }
            .joinToString("\n") { "${it.bundle} ${baseActivity.getString(R.string.sms)}" }
        binding.selectTV.text = bundles.joinToString("\n") { "${it.cost} ${it.currency}" }
    }
}
