/*
 * Collects a personal profile, two proof pictures and pays for a number order from credit. Outside
 * France, onViewCreated requests both proof-type lists into two pickers. A picked type is stored
 * as its id. An upload button opens the image picker, and the chosen image is sent to
 * media-upload. pendingProofType, set before the picker opens, decides which proof the returned
 * URL fills. Continue checks the inputs in a fixed order, shows the price sheet, and its credit
 * button posts one multipart form. onApiResponse dispatches every reply by its url.
 */
package app.blockednumbers

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.OnUriSelectedListener
import app.call.ClickHandler
import app.databinding.AbstractChatRoomBinding
import app.navigation.FragmentNavigator
import app.network.MultipartRequestBuilder
import app.util.ImageLoader
import app.util.isEmptyInput
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import org.json.JSONObject
import java.io.File

/**
 * The personal twin of BusinessProfileFragment (opened by PersonProfileTypeFragment with the same
 * arguments): name, address and postal code, an address proof and an ID proof (types from
 * proof_types/Address and proof_types/Personal, pictures by media-upload), then the order paid by
 * credit (did-create-request for France, did-create-order elsewhere) with type "Personal".
 */
class PersonalProfileFragment : BaseFragment(), ClickHandler {
    /**
     * Null outside the view's lifetime; most methods use binding!! and so assume the view exists
     * when they run.
     */
    private var binding: AbstractChatRoomBinding? = null
    /**
     * Read on first use; requireArguments throws if the fragment was opened without arguments.
     */
    private val args by lazy { requireArguments() }
    /**
     * An empty string means no type has been picked yet; submit still sends it as is, which is
     * always the case for France.
     */
    private var addressProofTypeId = ""
    private var proofTypeId = ""
    /**
     * The value from media-upload's "data"; null until that proof's upload succeeds, and
     * validateAndPay blocks on it.
     */
    private var addressProofUrl: String? = null
    private var idProofUrl: String? = null
    /**
     * Set before the picker opens and read when the media-upload reply arrives, then cleared; it
     * is the only link between a reply and its proof.
     */
    private var pendingProofType: ProofKind? = null

    /**
     * Each adapter's row tap is routed to pickType with a fixed kind, so the two pickers never
     * share a selection.
     */
    private val addressProofTypeAdapter: ProofTypeAdapter by lazy {
        ProofTypeAdapter { item -> pickType(item, ProofKind.ADDRESS_PROOF) }
    }
    private val idProofTypeAdapter: ProofTypeAdapter by lazy {
        ProofTypeAdapter { item -> pickType(item, ProofKind.ID_PROOF) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_profile, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.setHandler(this)
        b.addressProofTypesRV.adapter = addressProofTypeAdapter
        b.idProofTypesRV.adapter = idProofTypeAdapter
        // France asks only for the address proof, without types.
        b.newProofView.visibility = if (isFrance()) View.GONE else View.VISIBLE
        if (!isFrance()) {
            // Both replies come back to onApiResponse, which tells them apart by url.
            requestManager?.execute(apiService!!.getAddressProofTypes(), this)
            requestManager?.execute(apiService!!.getPersonalProofTypes(), this)
        }
        setOnUriSelectedListener(object : OnUriSelectedListener {
            override fun onUriSelected(uri: Uri?) {
                // A null uri starts no upload.
                uri ?: return
                val body = MultipartRequestBuilder().addFile("media", ImageLoader.uriToFile(uri, requireContext())).build()
                requestManager?.execute(apiService!!.uploadMedia(body), this@PersonalProfileFragment)
            }
        })
    }

    /**
     * Exact match only; a missing countryCode counts as not France.
     */
    private fun isFrance() = args.getString("countryCode") == "FR"

    private fun pickType(item: ProofTypeItem, kind: ProofKind) {
        val b = binding ?: return
        pendingProofType = kind
        if (kind == ProofKind.ADDRESS_PROOF) {
            addressProofTypeId = item.id
            // Rebuilds the list with only the tapped id marked; for example, picking id "3" from
            // ids 1, 2, 3 leaves isSelected true only on 3, and the diff rebinds just the changed
            // rows.
            addressProofTypeAdapter.submitList(addressProofTypeAdapter.currentList.map { it.copy(isSelected = it.id == item.id) })
            b.addressProofTypeTV.text = item.name
            // Closes the picker list once a type is chosen, the same state the dropdown toggle
            // produces.
            b.addressProofTypesRV.visibility = View.GONE
        } else {
            proofTypeId = item.id
            idProofTypeAdapter.submitList(idProofTypeAdapter.currentList.map { it.copy(isSelected = it.id == item.id) })
            b.idProofTypeTV.text = item.name
            b.idProofTypesRV.visibility = View.GONE
        }
    }

    override fun onHandleClick(view: View) {
        val b = binding!!
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
            R.id.addressProofTypeDropdown -> b.addressProofTypesRV.visibility =
                if (b.addressProofTypesRV.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.idProofDropdown -> b.idProofTypesRV.visibility =
                if (b.idProofTypesRV.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // France loads no address-proof types, so the type check is skipped there.
            R.id.uploadAddressProofBtn ->
                if (addressProofTypeId.isEmpty() && !isFrance()) showMessage(getString(R.string.adress_proof_type_message))
                else {
                    pendingProofType = ProofKind.ADDRESS_PROOF
                    openImagePicker()
                }
            R.id.uploadIdProofBtn ->
                if (proofTypeId.isEmpty()) showMessage(getString(R.string.id_proof_type_message))
                else {
                    pendingProofType = ProofKind.ID_PROOF
                    openImagePicker()
                }
            R.id.continueBT -> validateAndPay()
        }
    }

    /**
     * Checks run in order and only the first failing one shows a message; the ID proof is not
     * required for France.
     */
    private fun validateAndPay() {
        val b = binding!!
        when {
            isEmptyInput(b.fullNameTV) -> showMessage(getString(R.string.please_enter_fullName))
            isEmptyInput(b.addressET) -> showMessage(getString(R.string.please_enter_address))
            isEmptyInput(b.postalET) -> showMessage(getString(R.string.please_enter_valid_zipcode))
            addressProofUrl == null -> showMessage(getString(R.string.please_select_image))
            idProofUrl == null && !isFrance() -> showMessage(getString(R.string.please_select_id_image))
            else -> showPaymentSheet()
        }
    }

    private fun showPaymentSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.pay_dialog, null)
        view.findViewById<AppCompatTextView>(R.id.viewMonthTV).text = getString(R.string.total)
        // The price shown is the "cost" argument, the same value sent as "amount".
        view.findViewById<AppCompatTextView>(R.id.priceTv).text = baseActivity!!.formatPrice(args.getString("cost"))
        // The Google Pay option is hidden; only the credit button goes on to submit.
        view.findViewById<ConstraintLayout>(R.id.gpay_view).visibility = View.GONE
        view.findViewById<MaterialButton>(R.id.creditBalance).setOnClickListener {
            dialog.dismiss()
            submit()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun submit() {
        val b = binding!!
        // Optional values are added only when present, while both type ids are always sent,
        // possibly empty; a "profileFile" path is attached as the file part "app_picture".
        val body = MultipartRequestBuilder()
            .add("full_name", b.fullNameTV.text.toString())
            .add("address", b.addressET.text.toString())
            .add("postal_code", b.postalET.text.toString())
            .apply { args.getString("sku_id")?.let { add("sku_id", it) } }
            .add("address_proof_type_id", addressProofTypeId)
            .apply { addressProofUrl?.let { add("address_proof", it) } }
            .add("proof_type_id", proofTypeId)
            .apply { idProofUrl?.let { add("proof", it) } }
            .add("did_name", args.getString("didName").toString())
            .add("did_id", args.getString("DidId").toString())
            .add("period", args.getInt("period").toString())
            .add("amount", args.getString("cost").toString())
            .add("currency", args.getString("currency").toString())
            .add("plan_id", args.getInt("planID").toString())
            .add("wallet_type", "Credit")
            .add("type", "Personal")
            .apply { args.getString("profileFile")?.let { addFile("app_picture", File(it)) } }
            .build()
        // The reply url for either call is handled by the "did-create-request" /
        // "did-create-order" branch.
        val call = if (isFrance()) apiService!!.submitDidRequest(body) else apiService!!.createDidOrder(body)
        requestManager?.execute(call, this)
    }

    /**
     * A null body or non-JSON reply throws inside the try and ends in showError with the HTTP
     * message.
     */
    override fun onApiResponse(code: Int, message: String, url: String, body: String?) {
        super.onApiResponse(code, message, url, body)
        try {
            val json = JSONObject(body!!)
            when (url) {
                "proof_types/Address", "proof_types/Personal" -> if (code == 200 && json.getBoolean("success")) {
                    val data = json.getJSONArray("data")
                    val list = (0 until data.length()).map {
                        val type = data.getJSONObject(it)
                        ProofTypeItem(type.getString("id"), type.getJSONObject("attributes").getString("name"))
                    }
                    (if (url == "proof_types/Address") addressProofTypeAdapter else idProofTypeAdapter).submitList(list)
                }
                "media-upload" -> if (code == 200 && json.getBoolean("success")) {
                    showMessage(getString(R.string.image_uploaded))
                    // With pendingProofType null or ADDRESS_PROOF, the URL goes to the address
                    // proof.
                    val label = if (pendingProofType == ProofKind.ID_PROOF) binding!!.idUploadTV else binding!!.addressUploadTV
                    if (pendingProofType == ProofKind.ID_PROOF) idProofUrl = json.getString("data") else addressProofUrl = json.getString("data")
                    label.text = getString(R.string.selected_title)
                    label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check1, 0, 0, 0)
                    pendingProofType = null
                } else showMessage(json.getString("message"))
                "did-create-request", "did-create-order" -> if (code == 200 && json.getBoolean("success")) {
                    showDoneDialog()
                } else if (code == 200) {
                    showMessage(getString(R.string.insufficient_credit))
                } else showMessage(json.getString("message"))
            }
        } catch (ignored: Exception) {
            showError(message)
        }
    }

    private fun showDoneDialog() {
        // Touching outside does not close the dialog, so the continue button, which replaces the
        // screen with CallsFragment, is the way out.
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_all_done)
        dialog.findViewById<AppCompatTextView>(R.id.helpTV).text = getString(R.string.document_submited)
        dialog.findViewById<MaterialButton>(R.id.continueBT).setOnClickListener {
            dialog.dismiss()
            FragmentNavigator.replaceFragment(baseActivity!!, CallsFragment())
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}

// fragment_personal_profile's views under the names of their ids
private val AbstractChatRoomBinding.fullNameTV get() = messageInput
/**
 * Each getter only renames a field of the binding; the form code uses these names, so a changed
 * binding field must be remapped here.
 */
private val AbstractChatRoomBinding.addressET get() = searchInput
private val AbstractChatRoomBinding.postalET get() = replyInput
private val AbstractChatRoomBinding.addressProofTypeTV get() = clearText
/**
 * The address proof-type picker list that pickType hides and the dropdown toggles.
 */
private val AbstractChatRoomBinding.addressProofTypesRV get() = chatList
private val AbstractChatRoomBinding.addressUploadTV get() = emptyText
private val AbstractChatRoomBinding.idProofTypeTV get() = cameraText
private val AbstractChatRoomBinding.idProofTypesRV get() = mediaList
private val AbstractChatRoomBinding.idUploadTV get() = locationText
/**
 * Hidden for France in onViewCreated.
 */
private val AbstractChatRoomBinding.newProofView get() = emptyGroup
