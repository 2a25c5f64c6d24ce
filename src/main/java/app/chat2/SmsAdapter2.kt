/*
 * Shows an SMS thread as a list of bubbles, where each CallLog entry becomes either a sent
 * (yellow) or a received (grey) text. Binding reads the entry before and after the current one to
 * pick a first, middle or last bubble shape, so runs of messages from one side look grouped.
 * Entries with a direction are sorted by "Inbound" versus anything else, and entries without one
 * by whether type is "sender". When the final row binds, the adapter calls onBindComplete.
 */
package app.chat2

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.ReceivedSendBaseBinding
import com.obvilor.R
import models.CallLog

/**
 * didSmsList is read by index. Each row's shape depends on its neighbours, so the list order
 * decides the grouping.
 */
class SmsAdapter2(private val baseActivity: BaseActivity, private val didSmsList: ArrayList<CallLog>) :
    BaseAdapter(),
    BaseAdapter.AdapterListener {
    /**
     * One layout holds both the sent and the received text view, and binding hides whichever one
     * is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        return BindingViewHolder(
            DataBindingUtil.inflate<ReceivedSendBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.user_sms_adapter, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return didSmsList.size
    }

    /**
     * The row's shape depends on its neighbours as well as on itself.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ReceivedSendBaseBinding
        var currentType: CallLog = didSmsList[position]
        var previousType: CallLog? = null
        var nextType: CallLog? = null
        // The first row has no previous entry and the last has no next one. The null neighbours
        // mark those ends in the shape checks below.
        if (position > 0) {
            previousType = didSmsList[position - 1]
        }
        if (position < didSmsList.size - 1) {
            nextType = didSmsList[position + 1]
        }
        // LinkMovementMethod makes links in the text clickable. It is set on both views each time
        // because either one may be the visible view.
        binding.sendText.movementMethod = LinkMovementMethod.getInstance()
        binding.receivedText.movementMethod = LinkMovementMethod.getInstance()

        // Entries with a direction use the neighbour-aware shape rules. Entries without one fall
        // back to type with simpler rules.
        if (currentType.direction != null) {

            // Only the exact string "Inbound" counts as received. Any other direction, including
            // "Outbound", shows as sent.
            if (currentType.direction == "Inbound") {
                binding.receivedText.text = currentType.text
                binding.sendText.visibility = View.GONE
                binding.receivedText.visibility = View.VISIBLE

            } else {
                binding.sendText.text = currentType.text
                binding.sendText.visibility = View.VISIBLE
                binding.receivedText.visibility = View.GONE
            }

            // Both a sent and a received background are worked out and applied, though only one
            // view is visible. first_primary_yellow stays when there is no previous entry, as on
            // row 0.
            var sentBackground = R.drawable.first_primary_yellow
            // Example: previous Outbound and next Inbound gives last_primary_yellow. Previous
            // Outbound and next Outbound gives middle. Previous Inbound and next Outbound gives
            // first.
            if (nextType != null && previousType != null) {
                //middle yellow
                if (nextType.direction == "Outbound" && previousType.direction == "Outbound") {
                    sentBackground = R.drawable.middle_primary_yellow
                }
                //last yellow
                else if (nextType.direction == "Inbound" && previousType.direction == "Outbound") {
                    sentBackground = R.drawable.last_primary_yellow
                }//first yellow
                else if (previousType.direction == "Inbound" && nextType.direction == "Outbound") {
                    sentBackground = R.drawable.first_primary_yellow
                } else if ((previousType.direction == "Inbound" && nextType.direction == null) || (previousType.direction == null && nextType.direction == "Inbound")) {
                    sentBackground = R.drawable.middle_primary_yellow
                } else if ((previousType.direction == "Outbound" && nextType.direction == null) || (previousType.direction == null && nextType.direction == "Outbound")) {
                    sentBackground = R.drawable.middle_primary_yellow
                } else {
                    sentBackground = R.drawable.last_primary_yellow
                }

            } else if (previousType != null) {
                sentBackground = R.drawable.last_primary_yellow
            }

            binding.sendText.setBackgroundResource(sentBackground)

            // Received (grey) shape. With both neighbours: Inbound on both sides gives middle.
            // With only a previous entry the shape is last. With no previous entry it stays first.
            var receivedBackground = R.drawable.first_primary_grey
            // Example: previous Outbound and next Inbound gives first_primary_grey, because a
            // received run starts here. Previous Inbound and next Outbound gives
            // last_primary_grey.
            if (nextType != null && previousType != null) {
                //middle grey
                if (nextType.direction == "Inbound" && previousType.direction == "Inbound") {
                    receivedBackground = R.drawable.middle_primary_grey
                }
                //first grey
                else if (nextType.direction == "Inbound" && previousType.direction == "Outbound") {
                    receivedBackground = R.drawable.first_primary_grey
                }//last grey
                else if (previousType.direction == "Inbound" && nextType.direction == "Outbound") {
                    receivedBackground = R.drawable.last_primary_grey
                } else if ((previousType.direction == "Inbound" && nextType.direction == null) || (previousType.direction == null && nextType.direction == "Inbound")) {
                    receivedBackground = R.drawable.middle_primary_grey
                } else if ((previousType.direction == "Outbound" && nextType.direction == null) || (previousType.direction == null && nextType.direction == "Outbound")) {
                    receivedBackground = R.drawable.middle_primary_grey
                } else {
                    // Any other pairing of neighbour directions ends in last_primary_grey.
                    receivedBackground = R.drawable.last_primary_grey
                }
            } else if (previousType != null) {
                receivedBackground = R.drawable.last_primary_grey
            }


            binding.receivedText.setBackgroundResource(receivedBackground)
        } else {
            //send mesage
            if (currentType.type == "sender") {
                binding.sendText.text = currentType.text
                binding.sendText.visibility = View.VISIBLE
                binding.receivedText.visibility = View.GONE

                var sentBackground = R.drawable.first_primary_yellow
                // Here the neighbours' types are not compared. Any row with both neighbours gets
                // the middle shape, row 0 gets first, and the final row gets last.
                if (nextType != null && previousType != null) {

                    sentBackground = R.drawable.middle_primary_yellow


                } else if (previousType != null) {
                    sentBackground = R.drawable.last_primary_yellow
                }

                binding.sendText.setBackgroundResource(sentBackground)
            } else {
                binding.receivedText.text = currentType.text
                binding.sendText.visibility = View.GONE
                binding.receivedText.visibility = View.VISIBLE

                var receivedBackground = R.drawable.first_primary_grey
                // Received entries with no direction follow the same position-only rule in grey.
                if (nextType != null && previousType != null) {
                    receivedBackground = R.drawable.middle_primary_grey
                } else if (previousType != null) {
                    receivedBackground = R.drawable.last_primary_grey
                }

                binding.receivedText.setBackgroundResource(receivedBackground)
            }
        }
        // last item bound
        if (position + 1 == didSmsList.size) {
            onBindComplete()
        }


    }


}
