/*
 * Shows three fixed availability rows (On, Off and Do Not Disturb), each inflated from the same
 * layout and bound by position. The status passed in decides which row shows its select icon at
 * bind time. A tap on a row shows that row's icon and passes its position plus a code to
 * setSelection from BaseAdapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.AvailabilityBaseBinding
import com.obvilor.R

class AvailabilityAdapter(private val baseActivity: BaseActivity, private var status: String?
) : BaseAdapter(), BaseAdapter.AdapterListener {


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding: AvailabilityBaseBinding = holder.binding as AvailabilityBaseBinding
        when (position) {
            0 -> {
                // Row 0 keeps the layout's own selectedText and is marked only when status is
                // exactly "On"; the match is case-sensitive, so "on" marks nothing.
                if (status == "On") {
                    binding.selectIcon.visibility = View.VISIBLE
                }
                binding.availabilityLayout.setOnClickListener {
                    binding.selectIcon.visibility = View.VISIBLE
                    // Codes do not follow positions: row 0 sends 1, row 1 sends 0 and row 2 sends
                    // 2.
                    setSelection(position, 1)
                }
            }

            1 -> {
                binding.selectedText.text = "Off"
                if (status == "Off") {
                    binding.selectIcon.visibility = View.VISIBLE
                }
                binding.availabilityLayout.setOnClickListener {
                    binding.selectIcon.visibility = View.VISIBLE
                    setSelection(position, 0)
                }
            }

            2 -> {
                binding.selectedText.text = baseActivity.getString(R.string.do_not_disturb)
                // This row shows a localized string but still matches status against the fixed
                // text "Do not Disturb".
                if (status == "Do not Disturb") {
                    binding.selectIcon.visibility = View.VISIBLE
                }
                binding.availabilityLayout.setOnClickListener {
                    binding.selectIcon.visibility = View.VISIBLE
                    setSelection(position, 2)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: AvailabilityBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.adapter_select_availability,
            parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at three rows, one for each branch above; any other position would bind nothing.
        return 3
    }

}
