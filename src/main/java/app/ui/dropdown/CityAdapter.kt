/*
 * Shows each NameCodeItem's name as one plain text row of the spinner_dropdown_adapter layout and
 * reports a tapped row through notifyListener with its position, its shown text and the constant
 * 2. RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to fill and wire
 * them, and getItemCount bounds the positions it asks for.
 */
package app.ui.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import com.obvilor.R
import app.databinding.SpinnerDropdownBinding
import models.NameCodeItem

class CityAdapter(private val baseActivity: BaseActivity, private val cityList: ArrayList<NameCodeItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        binding.subtitleTextView.text = cityList[position].name
        // A resource id of 0 on every side removes any compound drawable, so a reused row keeps no
        // icon.
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.subtitleTextView.text, 2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
