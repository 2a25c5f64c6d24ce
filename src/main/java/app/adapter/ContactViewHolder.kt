/*
 * Fills one contact row with the contact's number, name and photo, using a gray round placeholder
 * image. A tap on the row calls the supplied callback with that contact.
 */
package app.adapter

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterContactListBinding
import com.obvilor.R
import app.contacts.ContactInfo as Contact
import app.util.load

class ContactViewHolder(
    private val binding: AdapterContactListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Contact, onClick: (Contact) -> Unit) {
        binding.subtitle.text = item.number
        binding.title.text = item.name
        binding.avatar.load(Uri.parse(item.photoUri), R.drawable.ic_gray_round_bg)
        binding.root.setOnClickListener { onClick(item) }

    }
}
