/*
 * Shows a twelve-key telephone pad in a data-bound list, laying out the same keys, images and dial
 * calls as DialerAdapter but taking a BaseActivity instead of an AppCompatActivity. Each row comes
 * from the dialer layout typed as DialerBinding, and binding turns the row index into a key
 * picture plus a click listener that hands the index and 0 to dial. Index 9 is star, 10 is zero
 * and 11 is hash, with 0 to 8 holding one to nine, so code that reads the index must use this
 * mapping rather than the digit. The zero key alone also answers a long press, passing 2 instead
 * of 0.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAdapter
import app.base.BindingViewHolder
import app.databinding.DialerBinding3 as DialerBinding
import com.obvilor.R

class DialerPadAdapter (private val baseActivity: BaseActivity) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        // Twelve rows, one per when branch from 0 to 11, so every position the list can ask for is
        // covered.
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
        // No else branch is needed while the count stays at 12; adding a key means raising the
        // count and adding a branch together.
        when(position){
            // region Dial pad keys
            0 -> {
                // Casting this once narrows it to DialerBinding for the whole apply block, which
                // is why dialerImageView needs no further cast on the next lines.
                holder.binding.apply {
                    (this as DialerBinding).dialerImageView.setImageResource(R.drawable.ic_dialer_one)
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
                // Index 9 holds the star key, not a digit, so the value passed to dial here is 9
                // even though the picture is a symbol.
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
                    // The long press returns true so it counts as handled and no ordinary click
                    // follows, leaving that gesture with just the dial(10, 2) call.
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
