/*
 * Shows one image full-screen from a URL passed in the fragment arguments. onCreate reads the
 * "image_url" argument, onCreateView hides the toolbar and inflates the data-binding layout, and
 * onViewCreated binds the image. Clicks from the layout reach onHandleClick, where the close icon
 * goes back.
 */
package app.blockednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.call.ClickHandler
import app.databinding.PhotoBaseBinding
import com.bumptech.glide.Glide
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity

class ImageViewerFragment:BaseFragment(), ClickHandler {

    private lateinit var binding: PhotoBaseBinding
    private var imageUrl:String? = null
    private fun bindImage() {
        // Gives the layout this fragment as its click handler, so clicks it routes arrive in
        // onHandleClick.
        binding.handler = this

        if (imageUrl != null) {
            // When no "image_url" argument was given, nothing is loaded and the view stays empty.
            Glide.with(baseActivity()!!).load(imageUrl).into(binding.photoView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null){
            imageUrl = requireArguments().getString("image_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (baseActivity() as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has set the lateinit binding, which bindImage needs.
        bindImage()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onHandleClick(view: View) {

        when (view.id) {

            R.id.crossIV -> {
                // Closes the viewer with the activity's back handling.
                baseActivity()!!.onBackPressed()
            }
        }
    }
}
