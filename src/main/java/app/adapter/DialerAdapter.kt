/*
 * Supplies the twelve keys of a phone keypad as rows of a data-bound list, each showing a key
 * image that reports presses through dial. The count is fixed at 12, each row is inflated from the
 * dialer layout as DialerBinding, and binding maps the row position to a key image and a click
 * handler. Positions 0 to 8 show the keys one to nine, 9 shows star, 10 shows zero and 11 shows
 * hash, which is the order of a standard keypad read row by row. Every click passes the position
 * and 0 to dial; only the zero key adds a long press that passes 2.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.DialerBinding3 as DialerBinding
import com.obvilor.R

class DialerAdapter(private val baseActivity: AppCompatActivity) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        // Fixed at 12 to match the twelve when branches below; a larger count would produce rows
        // that bind no image or listener.
        return 12
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding : DialerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_dialer,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The key image is chosen by position alone, and dial receives the position, not a digit,
        // so reordering the drawables here changes which key each position stands for.
        when(position){
            // region Dial pad keys
            0 -> {
                // The cast on the first line smart-casts this to DialerBinding for the rest of the
                // block, so later lines can use dialerImageView directly; it holds because
                // onCreateViewHolder always inflates that binding type.
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_one)
                    // The lambda captures position from this bind, so a click reports the index
                    // the row had when it was last bound.
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            1 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_two)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            2 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_three)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            3 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_four)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            4 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_five)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            5 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_six)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            6 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_seven)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            7 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_eight)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            8 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_nine)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            9 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_star)
                    dialerImageView.setOnClickListener{
                        dial(position, 0)
                    }
                }
            }
            10 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_zero)
                    dialerImageView.setOnClickListener {
                        dial(position, 0)
                    }
                    // Returning true marks the long press as consumed, so Android does not also
                    // deliver a normal click, and dial gets only the call with 2 for that gesture.
                    dialerImageView.setOnLongClickListener{
                        dial(position, 2)
                        true
                    }
                }

            }
            11 -> {
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_hash)
                    dialerImageView.setOnClickListener {
                        dial(position, 0)
                    }
                }
            }
            //  endregion
        }
    }
}
