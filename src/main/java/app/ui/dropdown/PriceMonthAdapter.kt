/*
 * Renders PriceItem entries as spinner_dropdown_adapter rows of the form "period month-word | cost
 * symbol". onCreateViewHolder inflates each row, onBindViewHolder builds its label and click, and
 * getItemCount bounds the positions. A tap passes the position, the complete label and the
 * constant 4 to notifyListener.
 */
package app.ui.dropdown

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import com.obvilor.R
import app.databinding.SpinnerDropdownBinding
import models.PriceItem

class PriceMonthAdapter(private val baseActivity: BaseActivity, private val priceList: ArrayList<PriceItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return priceList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        // Matching the string form of the period against "1" chooses R.string.month only for a
        // single period. For example, period 1 and cost 10 shows "1 <month> | 10 <symbol>", and
        // period 6 shows "6 <months> | 10 <symbol>". Any other value goes to the plural branch.
        if ("${priceList[position].period}" == "1"){
            binding.subtitleTextView.text = "${priceList[position].period} ${baseActivity.getString(R.string.month)} | ${priceList[position].cost} ${baseActivity.getCurrencySymbol()}"
        }else{
            binding.subtitleTextView.text = "${priceList[position].period} ${baseActivity.getString(R.string.months)} | ${priceList[position].cost} ${baseActivity.getCurrencySymbol()}"

        }
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            // The whole visible label, with cost and currency symbol, is what the listener
            // receives.
            this.notifyListener(position, binding.subtitleTextView.text, 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
