/*
 * Shows a fixed menu of seven rows, each with an icon, a label and a click action chosen by its
 * position. The rows at positions 0 to 5 report only their position to the host through
 * onItemClick, so the host maps each position to FAQ, email, WhatsApp, terms, privacy or about.
 * Row 6 handles its own tap by adding AppDetailsFragment to R.id.container with an argument
 * bundle.
 */
package app.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import settings.AppDetailsFragment
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.AbstractIconLabelBinding as AdapterSettingsBinding
import com.obvilor.R
import app.navigation.addFragmentToContainer

class SettingsAdapter(private val activity: BaseActivity) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        return 7
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AdapterSettingsBinding

        // Position decides both the row's content and the position the host receives. Inserting or
        // reordering a branch therefore changes what the host's onItemClick sees for each row.
        when (position) {
            0 -> {
                binding.iconImage.setImageResource(R.drawable.ic_faqs)
                // This label is a literal string, unlike the other rows, which read their labels
                // from string resources.
                binding.labelText.text = "FAQ"
                binding.rootLayout.setOnClickListener {
                    onFaqClick(position, it)
                }
            }
            1 -> {
                binding.iconImage.setImageResource(R.drawable.ic_email_black)
                binding.labelText.text = activity.getString(R.string.email_support)
                binding.rootLayout.setOnClickListener {
                    onEmailSupportClick(position, it)
                }
            }
            2 -> {
                binding.iconImage.setImageResource(R.drawable.ic_whatsapp_black)
                binding.labelText.text = activity.getString(R.string.whatsapp)
                binding.rootLayout.setOnClickListener {
                    onWhatsappClick(position, it)
                }
            }
            3 -> {
                binding.iconImage.setImageResource(R.drawable.ic_terms_black)
                binding.labelText.text = activity.getString(R.string.terms_conditions)
                binding.rootLayout.setOnClickListener {
                    onTermsClick(position, it)
                }
            }

            4 -> {
                // Terms and privacy use the same icon and differ only in their label.
                binding.iconImage.setImageResource(R.drawable.ic_terms_black)
                binding.labelText.text = activity.getString(R.string.privacy_policies)
                binding.rootLayout.setOnClickListener {
                    onPrivacyClick(position, it)
                }
            }

            5 -> {
                binding.iconImage.setImageResource(R.drawable.ic_about_black)
                binding.labelText.text = activity.getString(R.string.about_zeyi)
                binding.rootLayout.setOnClickListener {
                    onAboutClick(position, it)
                }
            }

            6 -> {
                binding.iconImage.setImageResource(R.drawable.ic_detail_black)
                binding.labelText.text = activity.getString(R.string.app_details)
                binding.rootLayout.setOnClickListener {
                    onAppDetailsClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterSettingsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_settings,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * The six forwarding handlers ignore their view argument. They are separate only by name,
     * because each one sends just its position.
     */
    private fun onFaqClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onEmailSupportClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onWhatsappClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onTermsClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onPrivacyClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onAboutClick(position: Int, view: View) {
        onItemClick(position)
    }

    private fun onAppDetailsClick(view: View) {
        // The bundle carries an int under "typeId" with the value 2, and AppDetailsFragment
        // receives it when it is added to R.id.container.
        val data = Bundle()
        data.putInt("typeId", 2)
        addFragmentToContainer(activity, AppDetailsFragment(), R.id.container, data)
    }
}
