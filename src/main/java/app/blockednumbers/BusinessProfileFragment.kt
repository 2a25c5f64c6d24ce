/*
 * Runs a business-number application form: the user fills in name, company, address, registration
 * and postal fields, picks an address-proof type and an ID-proof type from two dropdown lists,
 * uploads an image for each, then pays either from credit or through Google Play Billing. Proof
 * types come back through onApiResponse and fill two ProofTypeAdapters. A chosen type arms
 * pendingProofType, so the next picked image is uploaded and its URL stored for that proof. The
 * credit path posts the multipart order directly, while the Play path runs purchase, payment-token
 * request, consume and server verification, with retryHelper repeating the verification on
 * failure. Every server reply is routed by URL in onApiResponse, and countryCode "FR" hides
 * contentGroup and needs only one proof image.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obvilor.R
import app.databinding.SearchListBinding as FragmentBusinessProfileBinding
import com.obvilor.model.ProofTypeModel
import com.obvilor.ui.activity.MainActivity
import app.base.BaseFragment
import app.base.OnUriSelectedListener
import app.call.AppLogger
import app.call.ClickHandler
import app.network.MultipartRequestBuilder
import app.network.RequestParams
import app.navigation.FragmentNavigator
import app.util.ImageLoader
import app.util.isEmptyInput
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * Acts as its own ClickHandler for the data-bound views and, through BaseFragment, as the callback
 * for each request it enqueues, so all server results come back through onApiResponse.
 */
class BusinessProfileFragment : BaseFragment(), ClickHandler {
    /**
     * Product ids passed to the Play product query; startPurchaseFlow rebuilds the list from
     * productId on each call.
     */
    private val productIds: MutableList<String> = ArrayList()
    /**
     * Purchases from the latest OK billing update; requestPaymentToken, acknowledgePurchase and
     * verifyPurchaseWithServer all use its last element, so they need at least one purchase to be
     * present.
     */
    private val purchases: MutableList<Purchase> = ArrayList()

    /**
     * Ids of the chosen ID-proof and address-proof types; both stay empty until a type is tapped
     * and are sent as they are in the order and payment data.
     */
    private var proofTypeId = ""
    private var addressProofTypeId = ""
    /**
     * Token from the payment-token reply; it is also saved in prefs under payment_token, so
     * retries and the duplicate-order path can reuse it.
     */
    private var paymentToken: String? = null

    /**
     * Kept past onDestroyView so that onCreateView can reattach the same views instead of
     * inflating them again.
     */
    private var binding: FragmentBusinessProfileBinding? = null
    private var userId: String? = null
    private var msisdn: String? = null
    private var productId: String? = null
    /**
     * Lazy list from MainActivity, used only to swap server type names for their translation when
     * the device language is fr; the cast requires the host activity to be MainActivity.
     */
    private val proofTypes: List<ProofTypeModel> by lazy {
        (requireActivity() as MainActivity).getProofTypes()
    }
    private var didId: String? = null
    private var didNumber: String? = null
    private var didName: String? = null
    private var period: Int? = null
    private var cost: String? = null
    private var currency: String? = null
    private var planId: Int? = null
    /**
     * Path of a local picture taken from the arguments; when it is set, it is attached as
     * app_picture in the credit order.
     */
    private var profileFilePath: String? = null
    /**
     * Upload URLs for the two proofs; null means not uploaded yet, and validateAndSubmit blocks
     * payment until the required ones are set.
     */
    private var idProofUrl: String? = null
    private var addressProofUrl: String? = null
    /**
     * Created once in setupViews with onPurchasesUpdated as its listener; startPurchaseFlow
     * connects it on each purchase attempt.
     */
    private var billingClient: BillingClient? = null
    private var payDialog: BottomSheetDialog? = null
    /**
     * Only the payment-failed dialog is held in a field, so onStop can dismiss it; the other
     * dialogs are local to the methods that build them.
     */
    private var doneDialog: Dialog? = null
    private var countryCode: String? = null
    /**
     * Optional sku id from the arguments; the credit order includes it only when it is present,
     * but the payment-token data always contains it.
     */
    private var skuId: String? = null

    private var successMessage: String? = null
    /**
     * Which proof the next uploaded image belongs to: a type selection sets it, the upload buttons
     * check it, and a stored non-FR upload clears it.
     */
    private var pendingProofType: ProofKind? = null
    private var purchaseListener: PurchasesUpdatedListener? = null
    /**
     * Set by the first OK billing update, so only that update requests a payment token; nothing in
     * this class sets it back to false, so later OK updates only refresh purchases.
     */
    private var purchaseHandled: Boolean = false

    /**
     * Each retry re-verifies with the token saved in prefs and silently does nothing if none was
     * saved. onLimitReached shows the failure dialog once the attempts run out.
     */
    private val retryHelper = RetryTimer(
        retryCount = 5,
        retryDelay = 5000,
        retryBlock = {
            val token = baseActivity?.prefs?.getString("payment_token", null)
            if (token != null) {
                // verifyPurchaseWithServer also reads purchases.last(), so each retry uses the
                // purchase kept from the billing update.
                verifyPurchaseWithServer(token)
            }
        },
        onLimitReached = {
            showPaymentFailedDialog()
        }
    )

    /**
     * Selecting an address-proof type stores its id, arms the address upload and marks only that
     * row as selected. It then swaps in an animator that collapses the list once the row change
     * finishes animating.
     */
    private val addressProofTypeAdapter: ProofTypeAdapter by lazy {
        ProofTypeAdapter { item ->
            addressProofTypeId = item.id

            pendingProofType = ProofKind.ADDRESS_PROOF

            val currentList = addressProofTypeAdapter.currentList
            // Example: tapping id 3 in rows 1, 3, 5 submits copies with isSelected false, true,
            // false.
            val updatedList = currentList.map {
                it.copy(isSelected = item.id == it.id)
            }
            addressProofTypeAdapter.submitList(updatedList)

            binding?.let { binding ->
                if (idProofUrl == null){
                    binding.subtitleTextView.text = ""
                }
                binding.addressProofTypesRV.apply {
                    val animator = itemAnimator

                    // The wrapper keeps the current animator as its delegate, and each selection
                    // wraps again. Earlier wrappers' callbacks therefore run first in the chain
                    // and this one runs last, so the label ends with the newest name.
                    itemAnimator = FinishListenerAnimator(animator) {
                        visibility = View.GONE
                        binding.backImageView.animate().rotation(0f).setDuration(300).start()
                        binding.emptyTextView.text = item.name

                        // Choosing a type after an upload drops the uploaded URL and sets the
                        // button back to Upload, so the image has to be uploaded again for the new
                        // type.
                        if (addressProofUrl != null){
                            addressProofUrl = null
                            binding.countTextView.text = getString(R.string.upload)
                            binding.countTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload, 0, 0, 0)
                        }
                    }
                }
            }

        }
    }

    /**
     * Mirror of the address adapter for ID proofs, using the ID arrow, the ID label and the ID
     * upload status.
     */
    private val idProofTypeAdapter: ProofTypeAdapter by lazy {
        ProofTypeAdapter { item ->
            proofTypeId = item.id

            pendingProofType = ProofKind.ID_PROOF

            val currentList = idProofTypeAdapter.currentList
            val updatedList = currentList.map {
                it.copy(isSelected = item.id == it.id)
            }
            idProofTypeAdapter.submitList(updatedList)

            binding?.let { binding ->
                if (addressProofUrl == null){
                    binding.emptyTextView.text = ""
                }
                binding.idProofTypesRV.apply {
                    val animator = binding.idProofTypesRV.itemAnimator

                    itemAnimator = FinishListenerAnimator(animator) {
                        binding.idProofTypesRV.itemAnimator
                        visibility = View.GONE
                        binding.arrowImageView.animate().rotation(0f).setDuration(300).start()
                        binding.subtitleTextView.text = item.name

                        if (idProofUrl != null){
                            idProofUrl = null
                            binding.moreTextView.text = getString(R.string.upload)
                            binding.moreTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload, 0, 0, 0)
                        }
                    }
                }
            }
        }
    }

    // Forwards the finish callback to the previous animator, then runs onFinished
    class FinishListenerAnimator(
        private val delegate: RecyclerView.ItemAnimator?,
        private val onFinished: () -> Unit
    ) : DefaultItemAnimator() {

        /**
         * Called once for each ViewHolder whose animation ends, so onFinished can run several
         * times for a single submitList.
         */
        override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
            delegate?.onAnimationFinished(viewHolder)
            onFinished()
        }
    }

    /**
     * Both proof-type requests use this fragment as callback; onApiResponse matches the replies by
     * URL, with the Business list filling idProofTypeAdapter and the Address list filling
     * addressProofTypeAdapter.
     */
    private fun requestAddressProofTypes() {
        apiService?.getAddressProofTypes()?.let {
            requestManager?.enqueue(it, this)
        }
    }

    private fun requestIdProofTypes() {
        apiService?.getBusinessProofTypes()?.let {
            requestManager?.enqueue(it, this)
        }
    }

    /**
     * Builds the credit-payment order as multipart form data from the form fields and the plan
     * arguments, and needs a live binding and apiService. Nullable plan fields go through
     * toString, so a missing didName is sent as the text null. sku_id, both proof URLs and the
     * picture are added only when present.
     */
    private fun submitBusinessProfile() {
        val requestBody = MultipartRequestBuilder()
            .add("full_name", binding!!.fullNameTV.text.toString())
            .add("company_name", binding!!.companyNameET.text.toString())
            .add("address", binding!!.addressET.text.toString())
            .add("registration_num", binding!!.registrationET.text.toString())
            .add("postal_code", binding!!.postalET.text.toString())
            .apply { skuId?.let { add("sku_id", it) } }
            .add("address_proof_type_id", addressProofTypeId)
            .apply { addressProofUrl?.let { add("address_proof", it) } }
            .add("proof_type_id", proofTypeId)
            .apply { idProofUrl?.let { add("proof", it) } }
            .add("did_name", didName.toString())
            .add("did_id", didId.toString())
            .add("period", period.toString())
            .add("amount", cost.toString())
            .add("currency", currency.toString())
            .add("plan_id", planId.toString())
            .add("wallet_type", "Credit")
            .add("type", "Business")
            .apply {
                profileFilePath?.let {
                    addFile("app_picture", File(it))
                }
            }
            .build()

        // FR orders go to submitDidRequest and all others to createDidOrder; onApiResponse handles
        // both replies in one branch.
        val call = if (countryCode == "FR"){
            apiService!!.submitDidRequest(requestBody)
        } else {
            apiService!!.createDidOrder(requestBody)
        }

        requestManager!!.enqueue(call, this)
    }

    /**
     * Every picked image, for either proof, goes through this one upload; the media-upload reply
     * decides where its URL is stored.
     */
    private fun uploadProfileImage(file: File) {
        val requestBody = MultipartRequestBuilder()
            .addFile("media", file)
            .build()

        val call = apiService!!.uploadMedia(requestBody)
        requestManager!!.enqueue(call, this)
    }

    /**
     * Asks the server for a payment token after a Play purchase, sending the order id and a data
     * field that holds the application as hand-built JSON text. Requires cost, currency, msisdn,
     * orderId and the plan fields to be non-null, and a live binding for the postal code.
     */
    private fun requestPaymentToken(orderId: String?) {
        val requestParams = RequestParams()
            .add("amount", cost!!)
            .add("currency", currency!!)
            .add("msisdn", msisdn!!)
            .add("payment_type", "Google Pay")
            .add("order_id", orderId!!)
            .add("type", "VN")

        val fullName = binding?.fullNameTV?.text?.toString()?.trim().orEmpty()
        // Newlines in the address become spaces before quoting; for example, 1 Main St with Apt 2
        // on the next line gives 1 Main St Apt 2.
        val address = binding?.addressET?.text?.toString()?.trim()?.replace("\n", " ").orEmpty()
        val postalCode = binding!!.postalET.text?.toString()?.trim().orEmpty()

        // Only the typed values go through JSONObject.quote, which escapes quotes and backslashes,
        // so Jo "B" becomes "Jo \"B\"". The other fields are wrapped in plain quotes, so a null
        // skuId or proof URL appears as the quoted word null. Each piece carries its own trailing
        // comma.
        val encodedFullName = "${JSONObject.quote(fullName)},"
        val encodedAddress = "${JSONObject.quote(address)},"
        val encodedPostalCode = "${JSONObject.quote(postalCode)},"
        val encodedSkuId = "\"$skuId\","
        val encodedAddressProofTypeId = "\"$addressProofTypeId\","
        val encodedAddressProofUrl = "\"$addressProofUrl\","
        val encodedProofTypeId = "\"$proofTypeId\","
        val encodedIdProofUrl = "\"$idProofUrl\","
        val encodedDidName = "\"${didName!!}\","
        val encodedDidId = "\"${didId!!}\","
        val encodedPeriod = "\"${period!!}\","
        val encodedCost = "\"${cost!!}\","
        val encodedCurrency = "\"${currency!!}\","
        val encodedPlanId = "\"${planId!!}\","

        // The last two fields are literals and the final one has no comma, which keeps the object
        // well formed.
        val dataJson =
            "{\n" +
                    "\"full_name\":$encodedFullName\n" +
                    "\"address\":$encodedAddress\n" +
                    "\"postal_code\":$encodedPostalCode\n" +
                    "\"sku_id\":$encodedSkuId\n" +
                    "\"address_proof_type_id\":$encodedAddressProofTypeId\n" +
                    "\"address_proof\":$encodedAddressProofUrl\n" +
                    "\"proof_type_id\":$encodedProofTypeId\n" +
                    "\"proof\":$encodedIdProofUrl\n" +
                    "\"did_name\":$encodedDidName\n" +
                    "\"did_id\":$encodedDidId\n" +
                    "\"period\":$encodedPeriod\n" +
                    "\"amount\":$encodedCost\n" +
                    "\"currency\":$encodedCurrency\n" +
                    "\"plan_id\":$encodedPlanId\n" +
                    "\"wallet_type\":\"Google Pay\",\n" +
                    "\"type\":\"Business\"\n" +
                    "}"

        requestParams.add("data", dataJson)

        AppLogger.log(requireContext(), "Get Payment Token Request Data -> ${requestParams.build()}")

        // This request goes through the activity's apiService and apiClient rather than the
        // fragment's requestManager, with this fragment still as the callback.
        val call = baseActivity!!.apiService!!.requestPaymentToken(requestParams.build())
        baseActivity!!.apiClient?.enqueue(call, this)
    }


    /**
     * Sends the server token together with the Play purchase token as verify_token; the
     * payment-verify reply either shows the success dialog or schedules a retry.
     */
    private fun verifyPayment(
        amount: String,
        currency: String,
        token: String,
        productId: String,
        verifyToken: String
    ) {
        val requestParams = RequestParams()
            .add("amount", amount)
            .add("currency", currency)
            .add("payment_type", "Google Pay")
            .add("token", token)
            .add("product_id", productId)
            .add("verify_token", verifyToken)

        AppLogger.log(requireContext(),"Payment Verify Request Data -> ${requestParams.build()}")

        val call = apiService!!.verifyPayment(requestParams.build())
        requestManager!!.enqueue(call, this)
    }

    /**
     * Routes Play purchase updates to onPurchasesUpdated; enablePendingPurchases lets pending
     * purchases be reported through the same listener.
     */
    private fun initBillingClient() {
        purchaseListener =
            PurchasesUpdatedListener { billingResult, list ->
                this@BusinessProfileFragment.onPurchasesUpdated(
                    billingResult,
                    list
                )
            }
        billingClient = BillingClient.newBuilder(baseActivity!!)
            .setListener(purchaseListener!!)
            .enablePendingPurchases()
            .build()
    }

    /**
     * On OK, it replaces purchases with the reported list and, the first time only, requests a
     * payment token with the last purchase's order id. A cancel or any other code only logs and
     * shows a toast while the fragment is attached.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (isAdded) {
                AppLogger.log(requireContext(),"Billing result code -> BillingClient.BillingResponseCode.OK")
            }
            purchases.clear()
            if (list != null) {
                for (purchase in list) {
                    purchases.add(purchase)
                    if (isAdded) {
                        AppLogger.log(requireContext(),"Purchase - $purchase")
                    }
                }
            }

            if (!purchaseHandled){
                purchaseHandled = true
                // Example: an update carrying two purchases uses the second one's order id.
                requestPaymentToken(purchases.last().orderId)
            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (isAdded) {
                AppLogger.log(requireContext(),"Billing result code -> BillingClient.BillingResponseCode.USER_CANCELED")
                showToast(getString(R.string.payment_cancelled))
            }
        } else if (isAdded) {
            AppLogger.log(requireContext(),"Billing result code -> BillingClient.BillingResponseCode.USER_CANCELED")
            showToast(getString(R.string.payment_failed))
        }
    }

    /**
     * Connects the billing client, looks up the in-app product and launches the purchase screen;
     * the result comes back through onPurchasesUpdated, not here.
     */
    private fun startPurchaseFlow() {
        productIds.clear()

        // "com.obvilor.usd.4" is bought as the product "com.obvilor.usd.test1"
        if (productId == "com.obvilor.usd.4"){
            productIds.add("com.obvilor.usd.test1")
        } else {
            productIds.add(productId!!)
        }

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup shows nothing here; only a disconnect shows a toast.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            productIds.map { pid ->
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(pid)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            }
                        )
                        .build()

                    // Query all ProductDetails based on the product IDs.
                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->

                        // Build ProductDetailsParams for each ProductDetails object.
                        val productDetailsParamsList = productDetailsList.map {
                            // The query's own result code is ignored; whatever details come back,
                            // possibly none, become the flow's product list.
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .build()
                        }

                        // Build BillingFlowParams with the list of ProductDetailsParams.
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()

                        // Launch the flow for purchase.
                        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
                        // Logs the setup result code, not the launch result.
                        Log.d("response_code", "BillingClient responseCode - ${billingResult.responseCode}")
                    }

                }
            }

            override fun onBillingServiceDisconnected() {
                if (isAdded) {
                    showToast(getString(R.string.billing_service_not_connected))
                }
            }
        })
    }

    /**
     * Runs once per binding, from onCreateView; the billing client has to exist before any
     * purchase flow starts.
     */
    private fun setupViews() {
        binding!!.handler = this
        initBillingClient();
        msisdn = baseActivity!!.getUserData().phone
        userId = baseActivity!!.getUserData().uniquecode

        binding?.addressProofTypesRV?.let {
            it.adapter = addressProofTypeAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        binding?.idProofTypesRV?.let {
            it.adapter = idProofTypeAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        // FR hides contentGroup, and validateAndSubmit then asks only for the address proof.
        if (countryCode == "FR"){
            // France
            binding?.contentGroup?.visibility = View.GONE
        } else {
            // Other countries
            binding?.contentGroup?.visibility = View.VISIBLE
        }
    }

    /**
     * Bottom sheet showing the total as the cost followed by the activity's currency symbol (12
     * and $ give 12 $), plus two payment choices, each of which dismisses the sheet after starting
     * its path.
     */
    @SuppressLint("SetTextI18n")
    private fun showPaymentSheet() {
        payDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.pay_dialog, null)

        val priceTv = dialogView.findViewById<AppCompatTextView>(R.id.priceTv)
        val perMonthTv = dialogView.findViewById<AppCompatTextView>(R.id.viewMonthTV)

        val creditBalance = dialogView.findViewById<MaterialButton>(R.id.creditBalance)
        val gPayButton = dialogView.findViewById<ConstraintLayout>(R.id.gpay_view)

        perMonthTv.text = getString(R.string.total)
        priceTv.text = "${cost} ${baseActivity!!.currencySymbol}"


                creditBalance.setOnClickListener {
                    onCreditPayClick(it)
                }

                gPayButton.setOnClickListener {
                    onGooglePayClick(it)
                }

        payDialog!!.setContentView(dialogView)
        payDialog!!.setCanceledOnTouchOutside(true)
        payDialog!!.show()
    }

    /**
     * Credit path: posts the order at once, and the reply decides between the success dialog and
     * the insufficient-credit dialog.
     */
    private fun onCreditPayClick(it: View) {
        submitBusinessProfile()
        payDialog!!.dismiss()
    }

    /**
     * Play path: starts the purchase; purchaseHandled decides which billing update goes on to the
     * payment-token request.
     */
    private fun onGooglePayClick(it: View) {
        startPurchaseFlow()
        payDialog!!.dismiss()
    }

    /**
     * Non-cancelable dialog whose only button replaces this screen with CallsFragment.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessDialog() {
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_all_done)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val continueButton = dialog.findViewById<MaterialButton>(R.id.continueBT)
        val helpTv = dialog.findViewById<AppCompatTextView>(R.id.helpTV)

        helpTv.text = getString(R.string.document_submited)

        continueButton.setOnClickListener {
            onSuccessDialogDone(dialog, it)
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onSuccessDialogDone(dialog: Dialog, it: View) {
        dialog.dismiss()
        FragmentNavigator.replaceFragment(baseActivity!!, CallsFragment())
    }

    /**
     * Shown by retryHelper once the verification retries run out, and kept in doneDialog so onStop
     * can dismiss it; its button opens a support chat link instead of closing the dialog.
     */
    private fun showPaymentFailedDialog() {
        doneDialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        doneDialog!!.setContentView(R.layout.dialog_all_done)

        doneDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val continueButton = doneDialog!!.findViewById<MaterialButton>(R.id.continueBT)
        val titleTv = doneDialog!!.findViewById<AppCompatTextView>(R.id.allDoneTV)
        val helpTv = doneDialog!!.findViewById<AppCompatTextView>(R.id.helpTV)

        titleTv.text = getString(R.string.sorry)
        helpTv.text = getString(R.string.unable_to_verify_payment_message)

        continueButton.setOnClickListener {
            openWhatsAppSupport(it)
        }

        doneDialog!!.setCanceledOnTouchOutside(false)
        doneDialog!!.show()
    }

    private fun openWhatsAppSupport(it: View) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=+15550100000&text=")
        startActivity(intent)
    }

    /**
     * Shown when the order reply has success false, whatever its message. Back runs validation
     * again, which reopens the payment sheet if the form is still complete, and top-up moves to
     * TopUpFragment.
     */
    private fun showInsufficientCreditDialog() {
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_insufficient_credit)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val backTv = dialog.findViewById<AppCompatTextView>(R.id.backTV)
        val topupTv = dialog.findViewById<AppCompatTextView>(R.id.topupTV)

        backTv.setOnClickListener {
            onInsufficientBackClick(dialog, it)
        }

        topupTv.setOnClickListener {
            onTopUpClick(dialog, it)
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onInsufficientBackClick(dialog: Dialog, it: View) {
        validateAndSubmit()
        dialog.dismiss()
    }

    private fun onTopUpClick(dialog: Dialog, it: View) {
        FragmentNavigator.replaceFragment(baseActivity!!, TopUpFragment())
        dialog.dismiss()
    }

    /**
     * Checks the fields in form order and stops at the first empty one, showing its message. Once
     * all are filled, FR needs only the address proof, while other countries need the address
     * proof and then the ID proof before the payment sheet opens.
     */
    private fun validateAndSubmit(){
        if (isEmptyInput(binding!!.fullNameTV)) {
            baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_fullName))
        } else if (isEmptyInput(binding!!.companyNameET)) {
            baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_company_name))
        } else if (isEmptyInput(binding!!.addressET)) {
            baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_address))
        } else if (isEmptyInput(binding!!.registrationET)) {
            // An empty registration number stops here without a message
        } else if (isEmptyInput(binding!!.postalET)) {
            baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_enter_valid_zipcode))
        } else {
            if (countryCode == "FR"){
                if (addressProofUrl == null){
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_select_image))
                } else {
                    showPaymentSheet()
                }
            } else {
                if (addressProofUrl == null) {
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_select_image))
                } else if (idProofUrl == null){
                    baseActivity!!.showCustomToast(baseActivity!!.getString(R.string.please_select_id_image))
                } else {
                    showPaymentSheet()
                }
            }
        }
    }

    /**
     * Click dispatch for the data-bound views; each dropdown closes the other list first, so at
     * most one list is open.
     */
    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> baseActivity!!.onBackPressed()
            R.id.continueBT -> validateAndSubmit()
            R.id.addressProofTypeDropdown -> {
                binding?.let {
                    if (it.idProofTypesRV.isVisible){
                        it.idProofTypesRV.visibility = View.GONE
                        it.arrowImageView.animate().rotation(0f).setDuration(300).start()
                    }
                    // The arrow angle is read after toggling: a list that was gone is now visible
                    // and rotates to 180, and one that was visible is now gone and returns to 0.
                    it.addressProofTypesRV.visibility = if (it.addressProofTypesRV.isGone) View.VISIBLE else View.GONE
                    val rotation = if (it.addressProofTypesRV.isGone) 0f else 180f
                    it.backImageView.animate().rotation(rotation).setDuration(300).start()
                }

            }
            R.id.idProofDropdown -> {
                binding?.let {
                    if (it.addressProofTypesRV.isVisible){
                        it.addressProofTypesRV.visibility = View.GONE
                        it.backImageView.animate().rotation(0f).setDuration(300).start()
                    }
                    it.idProofTypesRV.visibility = if (it.idProofTypesRV.isGone) View.VISIBLE else View.GONE
                    val rotation = if (it.idProofTypesRV.isGone) 0f else 180f
                    it.arrowImageView.animate().rotation(rotation).setDuration(300).start()
                }
            }
            // Collapses both lists before checking whether an upload may start.
            R.id.uploadAddressProofBtn -> {
                binding?.let {
                    it.idProofTypesRV.visibility = View.GONE
                    it.addressProofTypesRV.visibility = View.GONE
                    it.backImageView.animate().rotation(0f).setDuration(300).start()
                    it.arrowImageView.animate().rotation(0f).setDuration(300).start()
                }

                // Outside FR, pendingProofType holds only the most recent selection, so after
                // choosing an address type and then an ID type, the address button asks for a type
                // again. In FR, the picker opens directly.
                if (pendingProofType != ProofKind.ADDRESS_PROOF && countryCode != "FR"){
                    baseActivity!!.showCustomToast(getString(R.string.adress_proof_type_message))
                } else {
                    openImagePicker()
                }
            }
            R.id.uploadIdProofBtn -> {
                binding?.let {
                    it.idProofTypesRV.visibility = View.GONE
                    it.addressProofTypesRV.visibility = View.GONE
                    it.backImageView.animate().rotation(0f).setDuration(300).start()
                    it.arrowImageView.animate().rotation(0f).setDuration(300).start()
                }

                // The ID upload has no FR exception; it needs an ID type to be the most recent
                // selection.
                if (pendingProofType != ProofKind.ID_PROOF){
                    baseActivity!!.showCustomToast(getString(R.string.id_proof_type_message))
                } else {
                    openImagePicker()
                }
            }
        }
    }

    /**
     * Uses the same product-id mapping as startPurchaseFlow, so the server checks the product that
     * was actually bought, and sends the last purchase's Play token as verify_token.
     */
    private fun verifyPurchaseWithServer(pToken: String){
        purchases.last().let {
            val pId = if (productId == "com.obvilor.usd.4") "com.obvilor.usd.test1" else productId!!
            verifyPayment(cost!!, currency!!, pToken, pId, it.purchaseToken)
        }
    }

    /**
     * Matches the server message exactly; for a duplicate order id it carries on with the token
     * saved by an earlier payment-token reply, and does nothing if no token was saved.
     */
    private fun handlePaymentError(message: String) {
        if (message == "Order id already exists.") {
            val savedToken = baseActivity!!.prefs.getString("payment_token", null)
            if (savedToken != null) {
                acknowledgePurchase(savedToken)
            }
        } else {
            showToast(message)
        }
    }

    /**
     * Consumes the last purchase when it is purchased and not yet acknowledged, then verifies from
     * the consume callback; any other state goes straight to server verification, so a pending
     * purchase also reaches verification.
     */
    private fun acknowledgePurchase(paymentToken: String) {
        val purchase = purchases.last()
        AppLogger.log(requireContext(),"Acknowledgment -> purchase.purchaseState - ${purchase.purchaseState}, purchase.isAcknowledged - ${purchase.isAcknowledged}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                AppLogger.log(requireContext(),"Acknowledgment -> preparing")
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                    onAcknowledgeResponse(paymentToken, billingResult, purchaseToken)
                }
            } else {
                verifyPurchaseWithServer(paymentToken)
            }
        } else {
            verifyPurchaseWithServer(paymentToken)
        }
    }

    /**
     * Main-looper handler, so the consume callbacks continue on the main thread, where the
     * dialogs, toasts and request enqueues run.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * OK continues to verification, timeouts and service-unavailable results try the consume
     * again, and any other code only shows the billing debug message.
     */
    private fun onAcknowledgeResponse(paymentToken: String, billingResult: BillingResult, purchaseToken: String) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                mainHandler.post { onAcknowledgeSuccess(paymentToken) }
                Log.d("response_code", "Success purchase handle")
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                AppLogger.log(requireContext(),"Acknowledgment -> ${billingResult.debugMessage}, response code - ${billingResult.responseCode}")
                mainHandler.post { onAcknowledgeRetry(paymentToken, billingResult) }
            }
            else -> {
                AppLogger.log(requireContext(),"Acknowledgment -> ${billingResult.debugMessage}, response code - ${billingResult.responseCode}")
                mainHandler.post { onAcknowledgeError(billingResult) }
            }
        }
    }

    private fun onAcknowledgeSuccess(paymentToken: String) {
        AppLogger.log(requireContext(),"Acknowledgment -> success")
        verifyPurchaseWithServer(paymentToken)
    }

    /**
     * Goes back through acknowledgePurchase, which reads the purchase state again before
     * consuming, and shows the billing message as a toast.
     */
    private fun onAcknowledgeRetry(paymentToken: String, billingResult: BillingResult) {
        acknowledgePurchase(paymentToken)
        showToast(billingResult.debugMessage)
    }

    private fun onAcknowledgeError(billingResult: BillingResult) {
        showToast(billingResult.debugMessage)
    }

    /**
     * Parses response as JSON first, so a null or non-JSON body, a missing field or a failed
     * lookup ends handling silently through the empty catch. Branches match responseUrl exactly;
     * only status 200 with success true takes the normal path, and every other case shows the
     * server message or takes the branch's fallback.
     */
    override fun onApiResponse(result: Int, responseMessage: String, responseUrl: String, response: String?) {
        super.onApiResponse(result, responseMessage, responseUrl, response)
        try {
            val json = JSONObject(response!!)
            when (responseUrl) {
                "proof_types/Business" -> {
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            val list: MutableList<ProofTypeItem> = mutableListOf()
                            val length = json.getJSONArray("data").length()

                            for (i in 0 until length){
                                val id: String = json.getJSONArray("data").getJSONObject(i).getString("id")
                                var name: String = json.getJSONArray("data").getJSONObject(i).getJSONObject("attributes").getString("name")
                                val language = Locale.getDefault().language

                                // With the fr language, the server name is replaced by the
                                // translation of the first proofTypes entry with the same name; if
                                // none matches, first throws and the catch drops the whole list.
                                if (language == "fr"){
                                    name = proofTypes.first {
                                        it.name == name
                                    }.translation
                                }

                                list += ProofTypeItem(id = id, name = name)
                            }

                            // The Business list fills the ID-proof dropdown.
                            idProofTypeAdapter.submitList(list)
                        } else {
                            showToast(json.getString("message"))
                        }
                    } else {
                        showToast(json.getString("message"))
                    }
                }
                "proof_types/Address" -> {
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            val list: MutableList<ProofTypeItem> = mutableListOf()
                            val length = json.getJSONArray("data").length()

                            for (i in 0 until length){
                                val id: String = json.getJSONArray("data").getJSONObject(i).getString("id")
                                var name: String = json.getJSONArray("data").getJSONObject(i).getJSONObject("attributes").getString("name")
                                val language = Locale.getDefault().language

                                if (language == "fr"){
                                    name = proofTypes.first {
                                        it.name == name
                                    }.translation
                                }

                                list += ProofTypeItem(id = id, name = name)
                            }

                            // The Address list fills the address-proof dropdown.
                            addressProofTypeAdapter.submitList(list)
                        } else {
                            showToast(json.getString("message"))
                        }
                    } else {
                        showToast(json.getString("message"))
                    }
                }
                "media-upload" -> {
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            showToast(getString(R.string.image_uploaded))
                            val imageUrl = json.getString("data").toString()

                            // In FR, every upload counts as the address proof and is previewed in
                            // profileImageView, and pendingProofType is left as it is.
                            if (countryCode == "FR"){
                                addressProofUrl = imageUrl
                                binding!!.contentLayout.visibility = View.VISIBLE
                                Glide.with(requireContext())
                                    .load(imageUrl)
                                    .into(binding!!.profileImageView)
                            } else {
                                // Outside FR, the URL goes to whichever proof was armed; with none
                                // armed, the URL is dropped even though the uploaded toast has
                                // already shown.
                                when (pendingProofType) {
                                    ProofKind.ID_PROOF -> idProofUrl = imageUrl
                                    ProofKind.ADDRESS_PROOF -> addressProofUrl = imageUrl
                                    else -> {}
                                }

                                binding?.let {
                                    when (pendingProofType) {
                                        ProofKind.ID_PROOF -> {
                                            it.moreTextView.text = getString(R.string.selected_title)
                                            it.moreTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check1, 0, 0, 0)
                                        }
                                        ProofKind.ADDRESS_PROOF -> {
                                            it.countTextView.text = getString(R.string.selected_title)
                                            it.countTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check1, 0, 0, 0)
                                        }
                                        else -> {}
                                    }

                                }


                                // Clearing the armed proof means the next upload needs a fresh
                                // type selection.
                                pendingProofType = null
                            }
                        } else {
                            showToast(json.getString("message"))
                        }
                    } else {
                        showToast(json.getString("message"))
                    }
                }
                "did-create-request", "did-create-order" -> {
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            // A success of false is treated as not enough credit and opens that
                            // dialog rather than showing the server message.
                            successMessage = json.getString("message")
                            showSuccessDialog()
                        } else {
                            showInsufficientCreditDialog()
                        }
                    } else {
                        showToast(json.getString("message"))
                    }
                }
                "payment-token" -> {
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            // The token is saved before consuming, so retries and a later
                            // duplicate-order reply can find it.
                            paymentToken = json.getJSONObject("data").getString("token")
                            baseActivity!!.prefs.putString("payment_token", paymentToken)
                            acknowledgePurchase(paymentToken.toString())
                        } else {
                            handlePaymentError(json.getString("message"))
                        }
                    } else {
                        handlePaymentError(json.getString("message"))
                    }
                }
                "payment-verify" -> {
                    AppLogger.log(requireContext(),"API Response for - $responseUrl, response code - $result")
                    AppLogger.log(requireContext(),"API Response - $response")
                    if (result == 200) {
                        if (json.getBoolean("success")) {
                            showSuccessDialog()
                        } else {
                            // Both a false success and a non-200 status schedule another
                            // verification through retryHelper.
                            retryHelper.scheduleRetry()
                        }
                    } else {
                        retryHelper.scheduleRetry()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads the plan and the country from the arguments and, outside FR, starts both proof-type
     * requests; the adapters can receive their lists before setupViews attaches them to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            didId = requireArguments().getString("DidId")
            didNumber = requireArguments().getString("didNumber")
            didName = requireArguments().getString("didName")
            // getInt returns 0 for a missing key, so period and planId are non-null whenever
            // arguments exist.
            period = requireArguments().getInt("period")
            cost = requireArguments().getString("cost")
            currency = requireArguments().getString("currency")
            profileFilePath = requireArguments().getString("profileFile")
            planId = requireArguments().getInt("planID")
            productId = requireArguments().getString("product_id")
            countryCode = requireArguments().getString("countryCode")
            skuId = requireArguments().getString("sku_id")
        }

        if (countryCode != "FR"){
            requestAddressProofTypes()
            requestIdProofTypes()
        }
    }

    /**
     * On a return to this fragment, the kept root is detached from its old parent and returned
     * again; inflation and setupViews run only the first time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeView(binding!!.root)
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_business_profile, container, false)
            setupViews()
        }
        return binding?.root
    }

    /**
     * Dismisses the payment-failed dialog when the fragment stops and drops the reference;
     * showPaymentFailedDialog builds a new one the next time.
     */
    override fun onStop() {
        super.onStop()
        doneDialog?.dismiss()
        doneDialog = null
    }

    /**
     * Registers the picker callback on each view creation: a picked URI is copied to a file and
     * uploaded, and any exception while doing so shows the too-large-image message. A null URI
     * does nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnUriSelectedListener( object : OnUriSelectedListener{
            override fun onUriSelected(uri: Uri?) {
                try {
                    uri?.let {
                        val file = ImageLoader.uriToFile(it, requireContext())
                        uploadProfileImage(file)
                    }
                } catch (e: Exception){
                  baseActivity?.showCustomToast(getString(R.string.too_large_image_message))
                }
            }
        })
    }

    /**
     * Leaves binding in place, which onCreateView relies on to reuse the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

// fragment_business_profile's views under the names of their ids
private val FragmentBusinessProfileBinding.fullNameTV get() = emailEditText
private val FragmentBusinessProfileBinding.companyNameET get() = nameEditText
private val FragmentBusinessProfileBinding.addressET get() = searchEditText
private val FragmentBusinessProfileBinding.registrationET get() = addressEditText
private val FragmentBusinessProfileBinding.postalET get() = phoneEditText
/**
 * The two dropdown lists: addressProofTypesRV shows address types and idProofTypesRV shows ID
 * types, and onHandleClick toggles them.
 */
private val FragmentBusinessProfileBinding.addressProofTypesRV get() = listRecyclerView
private val FragmentBusinessProfileBinding.idProofTypesRV get() = optionsRecyclerView
private val FragmentBusinessProfileBinding.profileImageView get() = imageView
