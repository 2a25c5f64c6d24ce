package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.blockednumbers.ViewAsMinuteFragment
import app.databinding.FooterBinding
import app.navigation.FragmentNavigator
import com.obvilor.R
import models.Payment

/**
 * The top-up packages (topup/) on TopUpFragment: each row shows the credit it adds, a link to
 * the minutes that credit buys, and a pay button that reports (position, amount, price, currency).
 */
class AddContactBindingBase(private val activity: BaseActivity, private val packages: ArrayList<Payment>) :
    BaseAdapter() {

    override fun getItemCount(): Int = packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<FooterBinding>(LayoutInflater.from(parent.context), R.layout.adapter_topup, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as FooterBinding
        val item = packages[position]
        val price = activity.formatPrice(item.amount)
        binding.titleView.text = price
        binding.actionButton.text = price
        binding.subtitleView.setOnClickListener {
            FragmentNavigator.navigate(activity, ViewAsMinuteFragment())
        }
        binding.actionButton.setOnClickListener {
            onItemClick(position, item.amount.orEmpty(), price, item.currency.orEmpty())
        }
    }
}
