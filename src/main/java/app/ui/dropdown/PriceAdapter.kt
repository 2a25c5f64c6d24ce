/*
 * Lists FrancePlanDuration entries as spinner_dropdown_adapter rows that read period, a month
 * word, cost and currency symbol. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, and getItemCount returns the list size. A tap calls notifyListener with the
 * position, the whole formatted label and the constant 7.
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
import models.FrancePlanDuration

class PriceAdapter(private val baseActivity: BaseActivity, private val priceList: ArrayList<FrancePlanDuration>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return priceList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        // The period is compared by its string form, so only a value that renders as "1" picks the
        // singular R.string.month. For example, period 1 and cost 5 gives "1 <month> | 5
        // <symbol>", while period 3 or any other rendering takes the R.string.months branch.
        if ("${priceList[position].period}" == "1"){
            binding.subtitleTextView.text = "${priceList[position].period} ${baseActivity.getString(R.string.month)} | ${priceList[position].cost} ${baseActivity.getCurrencySymbol()}"
        }else{
            binding.subtitleTextView.text = "${priceList[position].period} ${baseActivity.getString(R.string.months)} | ${priceList[position].cost} ${baseActivity.getCurrencySymbol()}"

        }
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            // The text sent is the full label built above, cost and symbol included, not the
            // period alone.
            this.notifyListener(position, binding.subtitleTextView.text, 7)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
