/*
 * Shows a fixed four rows inflated from adapter_global_countries. Binding sets no text, image or
 * listener, so every row displays the layout exactly as inflated.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.CountryPickerBindingBase as AdapterGlobalCountriesBinding
import com.obvilor.R

class CountriesAdapter(private val activity: BaseActivity) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        // The count is a constant and does not depend on any list, so there are always exactly
        // four rows.
        return 4
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // This cast only holds for holders made by onCreateViewHolder below. A holder with any
        // other binding type would throw ClassCastException here.
        val binding = holder.binding as AdapterGlobalCountriesBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterGlobalCountriesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_global_countries,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
}
