/*
 * Fills spinner_dropdown_adapter rows with the didNumber of each DidNumber, so the list shows
 * numbers rather than names. Rows come from onCreateViewHolder and are filled in onBindViewHolder,
 * and getItemCount caps positions at the list size. A tap reports the position, the shown number
 * text and the constant 6 through notifyListener.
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
import models.DidNumber

class CityNumberAdapter(private val baseActivity: BaseActivity, private val citynumber: ArrayList<DidNumber>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return citynumber.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        binding.subtitleTextView.text = citynumber[position].didNumber
        // Zero resource ids drop any drawable beside the text, so a recycled row shows no leftover
        // icon.
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.subtitleTextView.text, 6)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
