/*
 * Drives a three-page onboarding pager whose single layout changes per page. Each bind resets the
 * shared widgets and then sets the page's text, image and click handlers. Most buttons report a
 * page position and a code to the host through onItemSelected, and the host does the paging. The
 * get-started button on the last page navigates to LoginFragment directly through the activity.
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
import app.databinding.IntroBinding as AdapterOnboardingBinding
import app.signup.LoginFragment
import com.obvilor.R
import app.navigation.replaceFragment

class OnboardingAdapter(private val activity: BaseActivity) : BaseAdapter(), BaseAdapter.AdapterListener {
    override fun getItemCount(): Int {
        return 3
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as AdapterOnboardingBinding
        // Defaults are restored before each page applies its own changes. Page 0 hides the back
        // icon and page 2 hides two views, so a reused holder would otherwise keep those changes.
        binding.skipTextView.visibility = VISIBLE
        binding.halfRoundedTextView.visibility = VISIBLE
        binding.backIconView.visibility = VISIBLE
        binding.fullRoundedButton.visibility = GONE

        // Codes sent to onItemSelected: on page 0 skipTextView sends 0 and halfRoundedTextView sends
        // 2. On page 1, skipTextView sends 0, the back icon sends 1 and halfRoundedTextView sends 2.
        // On page 2, the back icon sends 1. The host reads these codes.
        when (position) {
            0 -> {
                binding.backIconView.visibility = GONE
                binding.titleTextView.text = activity.getString(R.string.onboarding_1)
                binding.subtitleTextView.text = activity.getString(R.string.onboarding_description_1)
                // The first page clears the image so that a holder reused from pages 1 or 2 does
                // not show their picture.
                binding.boyImageView.setImageDrawable(null)

                binding.skipTextView.setOnClickListener {
                    onFirstPageNextClick(position, it)
                }


                binding.halfRoundedTextView.setOnClickListener {
                    onFirstPageSkipClick(position, it)
                }
            }
            1 -> {
                binding.titleTextView.text = activity.getString(R.string.onboarding_2)
                binding.subtitleTextView.text = activity.getString(R.string.onboarding_description_2)
                binding.boyImageView.setImageResource(R.drawable.map_with_circle)


                // Each handler passes the page position along with its code, so the host receives
                // the pair, for example (1, 0) for skipTextView on page 1.
                binding.skipTextView.setOnClickListener {
                    onSecondPageBackClick(position, it)
                }

                binding.backIconView.setOnClickListener {
                    onSecondPageNextClick(position, it)
                }

                binding.halfRoundedTextView.setOnClickListener {
                    onSecondPageSkipClick(position, it)
                }
            }
            // The last page swaps skipTextView and halfRoundedTextView for the full-width button,
            // and the button's tap leaves onboarding.
            2 -> {
                binding.titleTextView.text = activity.getString(R.string.onboarding_3)
                binding.subtitleTextView.text = activity.getString(R.string.onboarding_description_3)
                binding.skipTextView.visibility = GONE
                binding.halfRoundedTextView.visibility = GONE
                binding.fullRoundedButton.visibility = VISIBLE

                binding.boyImageView.setImageResource(R.drawable.privacy_with_circle)

                binding.backIconView.setOnClickListener {
                    onThirdPageBackClick(position, it)
                }

                binding.fullRoundedButton.setOnClickListener {
                    onGetStartedClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<AdapterOnboardingBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_onboarding,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * Each of these helpers ignores its view argument and only forwards a fixed code to
     * onItemSelected.
     */
    private fun onFirstPageNextClick(position: Int, view: View) {
        onItemSelected(position, 0)
    }

    private fun onFirstPageSkipClick(position: Int, view: View) {
        onItemSelected(position, 2)
    }

    private fun onSecondPageBackClick(position: Int, view: View) {
        onItemSelected(position, 0)
    }

    private fun onSecondPageNextClick(position: Int, view: View) {
        onItemSelected(position, 1)
    }

    private fun onSecondPageSkipClick(position: Int, view: View) {
        onItemSelected(position, 2)
    }

    private fun onThirdPageBackClick(position: Int, view: View) {
        onItemSelected(position, 1)
    }

    /**
     * This handler does not go through onItemSelected, so the host gets no code when onboarding
     * ends here.
     */
    private fun onGetStartedClick(view: View) {
        activity.replaceFragment(LoginFragment())
    }
}
