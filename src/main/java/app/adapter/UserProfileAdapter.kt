/*
 * Shows one row per message entry, keyed by messageId, which is used as the other party's phone
 * number. Each row previews the last message or its media kind, and shows a contact's name and
 * photo when the number matches a contact. A tap opens ChatFragment with the shown name and the
 * number, and a long press reports the position and the shown name to the host.
 */
package app.adapter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.call.TimeFormatter
import app.chat.ChatFragment
import app.databinding.ContactListItemBindingBase as AdapterUserProfilesBinding
import app.model.MessageModel
import com.obvilor.R
import app.contacts.ContactInfo
import app.navigation.addFragmentToContainer
import app.util.load

class UserProfileAdapter(private val activity: BaseActivity, private val userList: java.util.ArrayList<MessageModel>, private val contactList : java.util.ArrayList<ContactInfo>) :
    BaseAdapter(), BaseAdapter.AdapterListener {

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AdapterUserProfilesBinding
        val item = userList[position]


        binding.detailText.text = item.messageId

        binding.title.visibility = GONE

        // The preview is chosen by file suffix, case-sensitively. For example, "rec.3gp" shows the
        // audio label, "a.jpg" the image label and "f.pdf" the document label, while "A.JPG" or
        // plain text is shown as it is. A null message throws at the !! operator.
        binding.subtitle.text = if (item.message!!.endsWith(".3gp")) {
            activity.getString(R.string.audio)
        } else if (item.message!!.endsWith(".jpg")) {
            activity.getString(R.string.image)
        } else if (item.message!!.endsWith(".pdf")) {
            activity.getString(R.string.document)
        } else {
            item.message
        }

        // A null timestamp throws here before any contact lookup runs.
        val currentTimeMillis = item.timestamp!!
        binding.title.text = TimeFormatter.format(currentTimeMillis)

        if (contactList.isNotEmpty()){

            // Matching is a substring test against the contact number with whitespace removed, and
            // every contact is checked, so the last match wins. The length check below uses the
            // raw contact number, spaces included. For example, "555 1234" has length 8 and
            // passes, while "911" is skipped.
            for (i in contactList.indices) {
                if (item.messageId!!.contains(contactList[i].number.replace("\\s".toRegex(), ""))){
                    // Only numbers of a plausible phone number length replace the shown name and picture
                    if (contactList[i].number.length in 7..14){
                        binding.detailText.text = contactList[i].name
                        binding.avatar.load(Uri.parse(contactList[i].photoUri), R.drawable.ic_gray_round_bg)
                    }
                }
            }
        }

        // Returning true consumes the long press, so the tap listener does not also open the chat.
        binding.root.setOnLongClickListener {
            onItemLongClick(position,binding,it)
        }


        binding.root.setOnClickListener {
            openUserProfile(binding,item,it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterUserProfilesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_user_profiles,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }


    /**
     * The name comes from the displayed text, so it is the matched contact's name, or the raw
     * messageId when no contact matched.
     */
    private fun openUserProfile(binding: AdapterUserProfilesBinding, item: MessageModel, view: View) {
        val data = Bundle()
        data.putString("name",binding.detailText.text.toString())
        data.putString("mobile_number",item.messageId)
        addFragmentToContainer(activity,ChatFragment(),R.id.container,data)
    }

    private fun onItemLongClick(position: Int, binding: AdapterUserProfilesBinding, view: View): Boolean {
        // The host receives the position together with the name shown in the row.
        onItemClick(position,binding.detailText.text)
        return true
    }
}
