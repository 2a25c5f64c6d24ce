/*
 * Shows contacts in a ListAdapter, so the caller submits lists and DiffUtil decides which rows
 * change. Each row is filled by ContactViewHolder. The row also gets the onClick lambda, which
 * receives the tapped contact itself rather than its position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.AdapterContactListBinding
import app.contacts.ContactInfo as Contact

class ContactListAdapter(
    private val onClick: (Contact) -> Unit,
) : ListAdapter<Contact, ContactViewHolder>(ContactDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = AdapterContactListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,this.onClick)
    }

    /**
     * Two entries count as the same row when their ids are equal, which lets a row update in
     * place. That row is re-bound only when the two entries are not equal under equals.
     */
    object ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem == newItem
        }
    }
}
