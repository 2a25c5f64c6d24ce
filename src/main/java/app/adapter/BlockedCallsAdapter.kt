/*
 * Binds a list of blocked calls into rows, with each blocked number as the title. When a saved
 * contact's number matches, the row shows the contact's name instead, and the subtitle carries an
 * unblock label built from the number. Tapping a row reports only its position to the host through
 * the base adapter's onItemClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.AddressCardBinding as AdapterBlockedCallsBinding
import com.obvilor.R
import app.model.BlockedCall
import app.contacts.ContactInfo

class BlockedCallsAdapter(private val activity: BaseActivity, private val blockList: ArrayList<BlockedCall>,private val contactList: ArrayList<ContactInfo>) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        return blockList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AdapterBlockedCallsBinding
        val item = blockList[position]

        // The subtitle is hidden first so that a reused holder does not keep the subtitle of an
        // earlier matched row.
        binding.subtitleTextView.visibility = GONE
        binding.titleTextView.text = blockList[position].number

        if (contactList.isNotEmpty()){
            // Every contact is checked with no early exit, so when several contacts match, the
            // last one in the list sets the title. Whitespace is stripped from the contact number
            // before a substring test. For example, contact "555 1234" becomes "5551234", which
            // matches a blocked "+15551234". A null blocked number throws at the !! operator.
            for (i in contactList.indices) {
                if (item.number!!.contains(contactList[i].number.replace("\\s".toRegex(), ""))){
                    binding.subtitleTextView.visibility = VISIBLE
                    binding.titleTextView.text = contactList[i].name
                    binding.subtitleTextView.text = activity.getString(R.string.unblock_s,blockList[position].number)
                }
            }
        }

        binding.rootLayout.setOnClickListener {
            onUnblockClick(position, it)
        }
    }

    /**
     * Each row inflates adapter_blocked_calls, and onBindViewHolder casts the binding back to the
     * type created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterBlockedCallsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_blocked_calls,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    private fun onUnblockClick(position: Int, view: View) {
        onItemClick(position)
    }
}
