/*
 * Binds each ContactInfo to a row of the contacts detail layout and passes taps on through
 * BaseAdapter's click listener; the activity parameter is taken but not kept.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.contacts.ContactInfo
import app.databinding.ProfileImageBinding
import app.util.load
import com.obvilor.R

/**
 * The dialer's contact matches: picture and name; a tap reports (position, 1) to DialerFragment.
 */
class ContactAdapter(activity: BaseActivity, private val contacts: ArrayList<ContactInfo>) :
    BaseAdapter() {

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<ProfileImageBinding>(LayoutInflater.from(parent.context), R.layout.adapter_contacts_detail, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ProfileImageBinding
        val contact = contacts[position]
        binding.nameTV.text = contact.name
        // The gray round drawable is the fallback image handed to load, and a null photo is turned
        // into text before it is parsed.
        binding.avatarIV.load(Uri.parse(contact.photo.orEmpty()), R.drawable.ic_gray_round_bg)
        // The position is captured when the row is bound, so the listener reports the index the
        // row had at that moment.
        binding.root.setOnClickListener { onItemClick(position, 1) }
    }
}
