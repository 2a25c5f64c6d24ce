/*
 * Turns a list of CallDetail records into rows of a data-bound list, one row per record. The row
 * count is the list's size, and each row is inflated from the recent-call-history layout as an
 * IconTextBinding. Binding picks the label and icon from the record's callType, while the name and
 * date are filled the same way for every type.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.model.CallDetail
import app.call.DateFormatter
import app.databinding.IconTextBinding
import com.obvilor.R

/**
 * callLogsList is kept by reference, not copied, so the row count and contents follow whatever the
 * caller later does to that same list.
 */
class CallLogAdapter(private val baseActivity: BaseActivity, private val callLogsList: ArrayList<CallDetail>) :
    BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        return callLogsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding : IconTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_recent_call_history,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.apply {
            val callDetail = (callLogsList[position])
            // The comparison is exact and case-sensitive: only "Inbound" and "Outbound" get their
            // own label and icon, and any other value, including a different casing, falls to the
            // missed-call branch.
            if(callDetail.callType == "Inbound"){
                (this as IconTextBinding).subtitleTextView.text = baseActivity.getString(R.string.incoming_call)
                titleTextView.text = callDetail.name
                iconImageView.setImageResource(R.drawable.ic_receent_call_arrow)
                // The date text is read with a pattern carrying milliseconds and a quoted literal
                // Z, and is rewritten as day, short month name, year and 12-hour time with an
                // AM/PM marker.
                actionTextView.text = DateFormatter.format(callDetail.date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy h:mm a")
            }else if(callDetail.callType == "Outbound"){
                (this as IconTextBinding).subtitleTextView.text = baseActivity.getString(R.string.outgoing_call)
                titleTextView.text = callDetail.name
                iconImageView.setImageResource(R.drawable.ic_outgoing_arrow)
                actionTextView.text = DateFormatter.format(callDetail.date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy h:mm a")
            }else{
                (this as IconTextBinding).subtitleTextView.text = baseActivity.getString(R.string.missed_call)
                titleTextView.text = callDetail.name
                iconImageView.setImageResource(R.drawable.ic_missed_call)
                actionTextView.text = DateFormatter.format(callDetail.date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy h:mm a")
            }
        }
    }

}
