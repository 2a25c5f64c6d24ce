/*
 * Shows the number field of each NameCodeItem as a plain subtitle row of spinner_dropdown_adapter.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, and getItemCount gives
 * the list size. A tap sends the position, the shown number and the constant 3 to notifyListener.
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

class NumberAdapter(private val baseActivity: BaseActivity, private val numberList: ArrayList<NameCodeItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return numberList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        binding.subtitleTextView.text = numberList[position].number
        // Resource id 0 on all sides strips compound drawables, so rows reused by RecyclerView
        // carry no icon.
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.subtitleTextView.text, 3)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
