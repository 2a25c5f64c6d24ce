/*
 * Builds a fixed two-row list in which each row opens a screen through
 * FragmentNavigator.addFragment; the rows table alone sets the labels, the targets and their
 * order.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.blockednumbers.BlockedNumbersFragment
import app.blockednumbers.MyProfilesFragment
import app.databinding.AbstractIconLabelBinding
import app.navigation.FragmentNavigator
import com.obvilor.R

/**
 * The settings screen's general tab: rows that open the user's own lists (my numbers, blocked
 * numbers), the way SettingsAdapter's app-details row opens its screen.
 */
class ProfileAdapter(private val activity: BaseActivity) : BaseAdapter() {
    /**
     * Each row pairs a label resource with a factory, so every tap builds a new fragment. A row's
     * index in this table is its list position, and adding a row needs only one more entry here.
     */
    private val rows = listOf(
        R.string.my_numbers to { MyProfilesFragment() as Fragment },
        R.string.blocked_numbers to { BlockedNumbersFragment() as Fragment }
    )

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<AbstractIconLabelBinding>(LayoutInflater.from(parent.context), R.layout.adapter_settings, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AbstractIconLabelBinding
        val (label, screen) = rows[position]
        // Every row shows the same detail icon.
        binding.iconImage.setImageResource(R.drawable.ic_detail_black)
        binding.labelText.text = activity.getString(label)
        binding.rootLayout.setOnClickListener {
            FragmentNavigator.addFragment(activity, screen())
        }
    }
}
