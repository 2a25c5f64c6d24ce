/*
 * Lists the virtual numbers handed in by the caller, one adapter_my_profiles row each, with the
 * number's name as the title and its number below.
 */
package profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.RowBinding
import app.util.formatNumber
import com.obvilor.R
import models.AvailableDid

/**
 * MyProfilesFragment's list of the user's virtual numbers: name and number.
 */
class NumberAdapter(private val activity: BaseActivity, private val numbers: ArrayList<AvailableDid>) : BaseAdapter() {

    override fun getItemCount(): Int = numbers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<RowBinding>(LayoutInflater.from(parent.context), R.layout.adapter_my_profiles, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as RowBinding
        binding.titleTV.text = numbers[position].name
        // The number goes through the formatNumber extension, while the name is shown as the
        // server sent it.
        binding.subtitleTV.text = numbers[position].number.formatNumber()
    }
}
