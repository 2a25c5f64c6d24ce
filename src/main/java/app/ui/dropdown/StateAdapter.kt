/*
 * Shows the name of each DidState as a subtitle row of spinner_dropdown_adapter and reports taps
 * through notifyListener with the position, the shown name and the constant 8. RecyclerView asks
 * onCreateViewHolder for rows and onBindViewHolder to fill them, within the count from
 * getItemCount.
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
import models.DidState

class StateAdapter(private val baseActivity: BaseActivity, private val statesList: ArrayList<DidState>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return statesList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        binding.subtitleTextView.text = statesList[position].name
        // With 0 for every side, no compound drawable stays on the text, even after recycling.
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.subtitleTextView.text, 8)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
