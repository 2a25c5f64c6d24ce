/*
 * Hosts the onboarding pages in a ViewPager2 with a tab strip as page indicator. It turns each
 * page's button reports into paging or a switch to the login screen.
 */
package signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.OnboardingAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.databinding.TabsBaseBinding
import app.signup.LoginFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.obvilor.R
import app.navigation.replaceFragment

/**
 * First screen of the sign-in host when nobody is signed in: the three onboarding pages
 * (OnboardingAdapter). The pages report 0 = next, 1 = previous, 2 = skip; skip and "get started"
 * lead to the login screen.
 */
class LandingFragment : BaseFragment(), BaseAdapter.OnItemClickListener {
    private lateinit var binding: TabsBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boarding_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // baseActivity must be set when the view is created; the adapter reports taps back through
        // this fragment's onItemClick.
        val adapter = OnboardingAdapter(baseActivity!!)
        adapter.setListener(this)
        binding.viewPager.adapter = adapter
        // The empty configure lambda leaves the tabs without text, so they only mark the current
        // page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }

    override fun onItemClick(vararg itemData: Any) {
        val position = itemData[0] as Int
        when (itemData[1] as Int) {
            // itemData holds the reporting page's position and an action. On page 1, action 0
            // moves to page 2 and action 1 back to page 0; any other action opens LoginFragment.
            0 -> binding.viewPager.currentItem = position + 1
            1 -> binding.viewPager.currentItem = position - 1
            else -> baseActivity!!.replaceFragment(LoginFragment())
        }
    }
}
