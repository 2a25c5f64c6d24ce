/*
 * Lists renewal price options as rows, each showing a month count and a pay button priced with the
 * activity's currency symbol. The row count follows reNewList, rows come from the renew-profile
 * layout as CreditPayBaseBinding, and a button press hands the row position to onItemClick.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.CreditPayBaseBinding
import models.PriceItem
import com.obvilor.R

class RenewProfileAdapter(private val baseActivity: BaseActivity, private val reNewList: ArrayList<PriceItem>) : BaseAdapter(), BaseAdapter.AdapterListener{
    override fun getItemCount(): Int {
        return reNewList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding : CreditPayBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_renew_profile, parent, false)
        return BindingViewHolder(binding)
    }


    /**
     * Suppresses the lint warning about building displayed text by concatenation, which both texts
     * below do.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.apply {
            // Either branch writes the month count, a space and the month string, so 3 months
            // shows as "3 " followed by that string.
            if(reNewList[position].months.toString()=="1"){
                (this as CreditPayBaseBinding).creditAmountText.text = reNewList[position].months.toString()+" "+baseActivity.getString(R.string.month)

            }else{
                (this as CreditPayBaseBinding).creditAmountText.text = reNewList[position].months.toString()+" "+baseActivity.getString(R.string.month)

            }
            // Symbol and price are joined with no space between them.
            payButton.text = baseActivity.currencySymbol+reNewList[position].price
            // onItemClick receives the position captured at bind time, which indexes into reNewList.
            payButton.setOnClickListener{
                onItemClick(position)
            }
        }
    }
}
