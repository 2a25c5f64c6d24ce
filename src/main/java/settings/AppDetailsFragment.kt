/*
 * Fills the about page with a title and one formatted text. That text is built from the app name,
 * this package's version name, the device maker and model, and the Android release.
 */
package settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.AboutUsBaseBinding
import com.obvilor.R

/**
 * The settings' "App details" page: the app's name and version and the device it runs on.
 */
class AppDetailsFragment : BaseFragment() {
    /**
     * Nullable and set in onCreateView; the !! in onViewCreated relies on that order.
     */
    private var binding: AboutUsBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Reads this app's own package info; flags 0 asks for no extra data.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        binding!!.aboutUsText.text = getString(R.string.app_details)
        binding!!.contentText.text = getString(
            R.string.app_details_text, getString(R.string.app_name), info.versionName,
            Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE
        )
    }
}
