/*
 * Binds favourite ContactInfo items to the favourite calls layout and sends both taps and long
 * presses through BaseAdapter's click listener; the second value tells the two apart.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.contacts.ContactInfo
import app.databinding.AvatarBinding
import app.util.load
import com.obvilor.R

/**
 * The favourites tab's rows: picture and name. A tap reports (position, 0), a long press
 * (position, 1).
 */
class FavouritesAdapter(private val favourites: List<ContactInfo>) : BaseAdapter() {

    override fun getItemCount(): Int = favourites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<AvatarBinding>(LayoutInflater.from(parent.context), R.layout.adapter_favourite_calls, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AvatarBinding
        // Rows read the list by position, so the list must match getItemCount whenever a row is
        // bound.
        val contact = favourites[position]
        // A favourite with no name shows its number instead.
        binding.nameText.text = contact.name ?: contact.number
        binding.avatarImage.load(Uri.parse(contact.photo.orEmpty()), R.drawable.ic_gray_round_bg)
        binding.root.setOnClickListener { onItemClick(position, 0) }
        // Returning true consumes the long press, so the tap listener does not also fire for it.
        binding.root.setOnLongClickListener {
            onItemClick(position, 1)
            true
        }
    }
}
