/*
 * Shows the add-contact screen with the toolbar hidden and sends the layout's back and avatar
 * clicks through data binding to onHandleClick. A tapped avatar opens the image picker. The URI
 * listener registered in onViewCreated then draws the chosen image into the avatar with Glide,
 * keeps a File copy of it and toggles the camera icon.
 */
package app.blockednumbers

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.OnUriSelectedListener
import app.call.ClickHandler
import app.databinding.EditProfileBinding2
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import java.io.File

class AddNewContactFragment : BaseFragment(), ClickHandler {

    private var binding: EditProfileBinding2 ?= null
    private var imageFile: File? = null

    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        // Runs only when a binding remains from an earlier view: it asks that old root's parent,
        // if there is one, to remove the fragment's current view.
        if (binding != null) {
            (binding!!.root.parent as ViewGroup?)?.removeView(view)
        }
        (baseActivity() as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_add_new_contact, container, false
            )
        return binding?.root
    }

    override  fun onHandleClick(view: View) {
        when (view.id) {

            R.id.backIV -> {
                baseActivity()!!.onBackPressed()
            }
            R.id.profileIV -> {
                openImagePicker()
            }
        }
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click bindings reach onHandleClick through this handler; binding is
        // non-null here because onCreateView has already run.
        binding!!.handler = this

        setOnUriSelectedListener(object : OnUriSelectedListener {
            override fun onUriSelected(uri: Uri?) {
                // This is evaluated before imageFile is updated, so a cancelled pick (null uri)
                // after an earlier successful one keeps the icon hidden.
                binding?.cameraIcon?.isVisible = uri == null && imageFile == null

                if (uri != null) {
                    Glide.with(requireContext())
                        .load(uri)
                        .into(binding!!.avatarView)
                    imageFile = ImageLoader.uriToFile(uri, requireContext())
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
