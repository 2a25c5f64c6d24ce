package app.ui.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import com.obvilor.R
import com.obvilor.databinding.SpinnerDropdownAdapterBinding
import models.NameCodeItem

class CityAdapter(private val baseActivity: BaseActivity, private val cityList: ArrayList<NameCodeItem>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownAdapterBinding

        binding.valueTV.text = cityList[position].name
        // Zero for every side removes any compound drawables the shared layout puts on valueTV.
        // This leaves plain text for the city name.
        binding.valueTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // The code 2 marks this dropdown for the shared listener. The text is read from the view
        // when clicked, not from the list.
        binding.root.setOnClickListener {
            this.notifyListener(position, binding.valueTV.text, 2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SpinnerDropdownAdapterBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.spinner_dropdown_adapter, parent, false)
        return BindingViewHolder(binding)
    }
}
