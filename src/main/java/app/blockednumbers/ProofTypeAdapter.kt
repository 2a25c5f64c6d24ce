package app.blockednumbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.base.BindingViewHolder
import app.databinding.SpinnerDropdownBinding
import com.obvilor.R

/** A proof document type (proof_types/...) as a row of the profile forms' pickers. */
data class ProofTypeItem(val id: String, val name: String, val isSelected: Boolean = false)

/** Which proof the next uploaded picture is for. */
enum class ProofKind { ID_PROOF, ADDRESS_PROOF }

/**
 * The proof-type picker rows: the type's name, ticked when selected; a tap reports the item.
 */
class ProofTypeAdapter(private val onClick: (ProofTypeItem) -> Unit) :
    ListAdapter<ProofTypeItem, BindingViewHolder>(object : DiffUtil.ItemCallback<ProofTypeItem>() {
        override fun areItemsTheSame(oldItem: ProofTypeItem, newItem: ProofTypeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ProofTypeItem, newItem: ProofTypeItem) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(SpinnerDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SpinnerDropdownBinding
        val item = getItem(position)
        binding.rootLayout.visibility = android.view.View.GONE
        binding.subtitleTextView.text = item.name
        binding.subtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isSelected) R.drawable.ic_check1 else 0, 0)
        binding.root.setOnClickListener { onClick(item) }
    }
}
