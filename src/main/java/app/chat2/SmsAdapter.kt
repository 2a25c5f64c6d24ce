package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.call.DateFormatter
import app.contacts.ContactInfo
import app.databinding.StatsBinding
import app.navigation.FragmentNavigator
import app.sms.SmsFragment
import com.obvilor.R
import models.Message2

/**
 * Rows of the number inbox's SMS tab: one conversation each, shown by contact name (else the
 * number) with its last text and time. A tap opens the conversation in SmsFragment.
 */
class SmsAdapter(
    private val baseActivity: BaseActivity,
    private val smsList: ArrayList<Message2>,
    private val contacts: ArrayList<ContactInfo>
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<StatsBinding>(
                LayoutInflater.from(parent.context), R.layout.sms_tab, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return smsList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // sms_tab: nameText is nameTV, lastMsgText lastMsgTV and timingText TimingIV.
        val binding = holder.binding as StatsBinding
        val sms = smsList[position]
        val name = contacts.firstOrNull { it.number == sms.callerNumber }?.name
        binding.nameText.text = name ?: sms.callerNumber
        binding.lastMsgText.text = sms.text
        binding.timingText.text = DateFormatter.format(sms.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy h:mm a")
        binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("toSender", sms.callerNumber)
            bundle.putString("name", name)
            bundle.putInt("blockStatus", sms.blockStatus ?: 0)
            FragmentNavigator.openFragment(baseActivity, SmsFragment(), bundle)
        }
    }
}
