/*
 * Binds each NameCodeItem's name into the subtitle view of a spinner_dropdown_adapter row, and a
 * tap calls notifyListener with the row position, the shown text and the constant 9.
 * onCreateViewHolder inflates rows, onBindViewHolder fills them and sets the click, and
 * getItemCount limits positions to the size of citiesList.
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

class CityListAdapter(private val baseActivity: BaseActivity, private val citiesList: ArrayList<NameCodeItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return citiesList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding

        binding.subtitleTextView.text = citiesList[position].name
        // Passing 0 for all four sides clears left, top, right and bottom drawables on every bind,
        // including on recycled rows.
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.root.setOnClickListener {
            this.notifyListener(position, binding.subtitleTextView.text, 9)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
