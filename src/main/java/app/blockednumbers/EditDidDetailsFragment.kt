/*
 * Lets the user rename a number profile and replace or remove its picture, then sends the result
 * as a multipart update request. onCreate copies the bundle arguments into fields, and
 * populateViews fills the form from them. The URI listener keeps pictureFile and profilePictureUrl
 * in step with what the avatar shows. Those two fields decide what the profile click passes to
 * pickImage and what saveChanges uploads. The reply comes back through onApiResponse, which on
 * success opens SettingsFragment with the same unique code and currency and then shows the
 * server's message.
 */
package app.blockednumbers

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import app.databinding.EditProfileBinding
import app.base.BaseFragment
import app.call.ClickHandler
import app.network.MultipartRequestBuilder
import app.navigation.FragmentNavigator
import app.util.ImageLoader
import app.util.loadImage
import app.base.OnUriSelectedListener
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject
import java.io.File

class EditDidDetailsFragment : BaseFragment(), ClickHandler {

    private lateinit var binding: EditProfileBinding
    /**
     * Set only when the user picks a new image; while it is null, saving sends app_picture as an
     * empty string.
     */
    private var pictureFile: File? = null
    private var didName: String? = null
    private var didNumber: String? = null
    /**
     * The picture the profile already had; cleared when the user removes the image, so the pick
     * call stops reporting a picture as present.
     */
    private var profilePictureUrl: String? = null
    private var uniqueCode: String? = null
    private var currency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every field stays null; inside the block requireArguments
        // cannot fail, because arguments is non-null there.
        arguments?.let {
            uniqueCode = requireArguments().getString("uniqueCode")
            didNumber = requireArguments().getString("didNumber")
            didName = requireArguments().getString("didName")
            profilePictureUrl = requireArguments().getString("profilePicture")
            currency = requireArguments().getString("currency")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (::binding.isInitialized) {
            (binding.root.parent as ViewGroup?)?.removeView(view)
        }
        // The toolbar title keeps its default value
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_did_details,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A null URI means the picture was removed, so the URL and the file are both cleared and
        // the placeholder and edit badge come back. A non-null URI is shown at once and copied to
        // a file for upload.
        setOnUriSelectedListener(object : OnUriSelectedListener {
            override fun onUriSelected(uri: Uri?) {
                binding.editImageView.visibility =
                    if (uri == null) View.VISIBLE else View.GONE
                if (uri != null) {
                    Glide.with(requireContext())
                        .load(uri)
                        .into(binding.avatarImageView)
                    pictureFile = ImageLoader.uriToFile(uri, requireContext())
                } else {
                    profilePictureUrl = null
                    pictureFile = null
                    binding.avatarImageView.setImageResource(R.drawable.ic_grayy_circle)
                }
            }
        })
    }

    override fun onHandleClick(clickedView: View) {
        when (clickedView.id) {
            R.id.backIV -> {
                baseActivity!!.onBackPressed()
            }
            R.id.saveBT -> {
                saveChanges()
            }
            R.id.profileIV -> {
                // True when a picture is present, either a newly picked file or the original URL.
                pickImage(pictureFile != null || profilePictureUrl != null)
            }
        }
    }

    private fun setupViews() {
        populateViews()
    }

    private fun populateViews() {
        binding.clickHandler = this
        // vnNumberEditText holds the number and cannot be edited. vnProfileNameEditText holds the editable
        // name.
        binding.vnNumberEditText.isEnabled = false
        binding.vnNumberEditText.setText(didNumber)
        binding.vnProfileNameEditText.setText(didName)
        // Both null and empty URLs fall to the placeholder branch with the edit badge visible.
        if (!profilePictureUrl.isNullOrEmpty()) {
            binding.avatarImageView.loadImage(
                imageUrl = Uri.parse(profilePictureUrl!!),
                placeHolderDrawable = R.drawable.ic_grayy_circle
            )
            binding.editImageView.visibility = View.GONE
        } else {
            binding.avatarImageView.setImageResource(R.drawable.ic_grayy_circle)
            binding.editImageView.visibility = View.VISIBLE
        }
    }

    private fun saveChanges() {
        val requestBuilder = MultipartRequestBuilder()
        // Throws if the fragment was opened without a unique code.
        requestBuilder.addString("uniquecode", uniqueCode!!)
        requestBuilder.addString("did_name", binding.vnProfileNameEditText.text.toString())
        // Only a newly picked file is uploaded. Keeping the original picture and removing it both
        // send an empty app_picture.
        if (pictureFile != null) {
            requestBuilder.addFile("app_picture", pictureFile!!)
        } else {
            requestBuilder.addString("app_picture", "")
        }
        val call = apiService.updateDidProfile(requestBuilder.build())
        // The request manager reports back to onApiResponse, with this fragment as the listener.
        requestManager.request(call, this)
    }

    override fun onApiResponse(
        responseCode: Int,
        responseMessage: String,
        responseUrl: String,
        responseBody: String?
    ) {
        super.onApiResponse(responseCode, responseMessage, responseUrl, responseBody)
        // A null body, bad JSON or a missing key ends handling here with the response message.
        try {
            val jsonObject = JSONObject(responseBody!!)
            // Only the update-did-profile URL is handled; replies for any other URL are ignored.
            when (responseUrl) {
                "update-did-profile" -> {
                    when (responseCode) {
                        200 -> {
                            if (jsonObject.getBoolean("success")) {
                                val bundle = Bundle()
                                bundle.putString("uniqueCode", uniqueCode)
                                // A missing currency throws here, inside the try, so the user sees
                                // the response message instead of navigating.
                                bundle.putString("currency", currency!!)
                                FragmentNavigator.navigate(
                                    baseActivity!!,
                                    SettingsFragment(),
                                    R.id.container,
                                    bundle
                                )
                                // The message is shown after navigation has been started.
                                showMessage(jsonObject.getString("message"))
                            } else {
                                showMessage(jsonObject.getString("message"))
                            }
                        }
                        else -> {
                            // A non-200 code still expects a JSON body with a message; without
                            // one, the catch shows responseMessage.
                            showMessage(jsonObject.getString("message"))
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            showError(responseMessage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
