/*
 * Lists countries as spinner_dropdown_adapter rows, each showing the item's name in the title view
 * beside a country code picker set from the item's nameCode. onCreateViewHolder inflates a row,
 * onBindViewHolder fills it and wires its click, and getItemCount caps the positions. A tap calls
 * notifyListener with the position, the title text and the constant 1.
 */
package app.ui.dropdown

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import com.obvilor.R
import app.databinding.SpinnerDropdownBinding
import models.NameCodeItem

class CountryAdapter(private val baseActivity: BaseActivity, private val countryList: ArrayList<NameCodeItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return countryList.size
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        // Both visibility calls run on every bind, so the title layout shows and the subtitle
        // stays hidden whatever state a reused row had.
        binding.rootLayout.visibility = View.VISIBLE
        binding.subtitleTextView.visibility = View.GONE
        binding.titleTextView.text = countryList[position].name

        binding.countryCodePicker.setCountryForNameCode(countryList[position].nameCode)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.titleTextView.text, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
