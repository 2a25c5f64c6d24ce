package app.blockednumbers

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.WebBinding
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

/**
 * A web page under a title bar: the terms, FAQ, privacy and about pages and the web payment page.
 * Arguments: "url" and "type" (the title). The page's host is a setting (R.string.web_base_url):
 * its path is loaded from there.
 */
class TermsFragment : BaseFragment(), ClickHandler {
    private lateinit var binding: WebBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? MainActivity)?.setToolBar(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_web_viewer, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setHandler(this)
        binding.titleText.text = arguments?.getString("type")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        val url = arguments?.getString("url")?.trim() ?: return
        val site = Uri.parse(getString(R.string.web_base_url))
        binding.webView.loadUrl(Uri.parse(url).buildUpon().scheme(site.scheme).encodedAuthority(site.encodedAuthority).build().toString())
    }

    override fun onHandleClick(view: View) {
        if (view === binding.backIcon) requireActivity().onBackPressed()
    }
}
