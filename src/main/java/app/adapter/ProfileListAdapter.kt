/*
 * Lists the available DIDs as formatted numbers and adds one trailing row with the fixed text
 * "SN". A tap on the trailing row sends code 0 through onItemSelected, and a tap on a number row
 * sends code 1, always together with the row position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.SingleTextBinding as AdapterBottomNavProfileListBinding
import com.obvilor.R
import models.AvailableDid
import app.util.formatNumber

class ProfileListAdapter(private val activity: BaseActivity, private val availableDidList: ArrayList<AvailableDid>) : BaseAdapter(),BaseAdapter.AdapterListener {
    // One extra item after the numbers
    override fun getItemCount(): Int {
        return availableDidList.size + 1
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AdapterBottomNavProfileListBinding

        // The trailing row sits at index size. For example, with 3 numbers the count is 4,
        // positions 0 to 2 read the list and position 3 is "SN". With an empty list, only the "SN"
        // row appears, at position 0.
        if (position == availableDidList.size){
            binding.textView.text = "SN"
            binding.textView.setOnClickListener {
                onFirstOptionClick(position, it)
            }
        }else{
            val item = availableDidList[position]
            // Only rows with a position below the list size reach this index, so the lookup stays
            // in range.
            binding.textView.text = item.number.formatNumber()

            binding.textView.setOnClickListener {
                onSecondOptionClick(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterBottomNavProfileListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_bottom_nav_profile_list,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
    /**
     * The host tells the two row kinds apart by the code, not by the position.
     */
    private fun onFirstOptionClick(position: Int, view: View) {
        onItemSelected(position,0)
    }

    private fun onSecondOptionClick(position: Int, view: View) {
        onItemSelected(position,1)

    }

}
