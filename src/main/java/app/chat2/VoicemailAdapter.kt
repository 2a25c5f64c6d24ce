package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.contacts.ContactInfo
import app.databinding.AudioPlayerBaseBinding
import app.model.AudioModel
import com.obvilor.R

/**
 * Rows of the number inbox's voicemail tab: caller (contact name, else the number) and start
 * time. A tap reports the position to the item-click listener, which opens the player; binding
 * the last row asks the adapter listener for the next page.
 */
class VoicemailAdapter(
    baseActivity: BaseActivity,
    private val voicemails: ArrayList<AudioModel>,
    private val contacts: ArrayList<ContactInfo>
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<AudioPlayerBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.voice_mail_tab_layout, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return voicemails.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AudioPlayerBaseBinding
        val voicemail = voicemails[position]
        binding.nameText.text =
            contacts.firstOrNull { it.number == voicemail.caller_id_number }?.name ?: voicemail.caller_id_number
        binding.startTimeText.text = voicemail.startdate
        binding.root.setOnClickListener { onResult(position) }
        binding.playButton.setOnClickListener { onResult(position) }
        if (position + 1 == voicemails.size) {
            onBindComplete()
        }
    }
}
