/*
 * Shows a list backed by CountriesAdapter, with a back button. onCreateView calls
 * setToolBar(false, null, false) and inflates fragment_view_as_minute. onViewCreated then sets
 * this fragment as the layout's handler and attaches a new adapter. The back button is the only
 * click that onHandleClick acts on.
 */
package app.blockednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.CountriesAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.ProfileListBindingBase
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

class ViewAsMinuteFragment : BaseFragment(), ClickHandler {

    private var binding: ProfileListBindingBase? = null
    private var adapter: CountriesAdapter? = null


    private fun setup() {

        setupAdapter()
    }


    private fun setupAdapter() {
        // A new adapter is made each time the view is created, replacing any earlier one. It needs
        // the activity, so this must run while the fragment is attached.
        adapter = CountriesAdapter(baseActivity!!)
        binding!!.listView.adapter = adapter
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Detach the previous root from its old parent before inflating again
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeView(view)
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_view_as_minute,
            container,
            false
        )
        return binding?.root
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come after onCreateView, because binding is non-null only after inflation.
        binding!!.handler = this

        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
