/*
 * Lets the user choose a top-up item and pay for it, either on a web payment page or through an
 * in-app purchase with the Play Billing client, then reports the payment to the backend. When the
 * view is created, initData builds and connects the billing client and requests the balance and
 * the top-up list, and every backend reply comes back through onApiResponse keyed by its response
 * URL. Tapping a list item stores the index, amount, price and currency, and a bottom-sheet dialog
 * then chooses the payment route. On the in-app route, the payment-token reply leads to
 * handlePurchase, which consumes the last held purchase and then calls the verify endpoint. The
 * fields selectedIndex, amount, currency, useGooglePay and purchases are shared across these
 * asynchronous steps, so onItemClick must run before any payment path reads them.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import app.adapter.AddContactBindingBase
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.AppLogger
import app.call.ClickHandler
import app.databinding.TopUpBaseBinding
import app.navigation.FragmentNavigator
import models.Payment
import org.json.JSONObject
import app.network.RequestParams

class TopUpFragment : BaseFragment(), ClickHandler, BaseAdapter.OnItemClickListener,
    ConsumeResponseListener {

    /**
     * Holds the inflated layout; onCreateView checks it to detach an earlier root before inflating
     * again.
     */
    private var binding: TopUpBaseBinding? = null
    /**
     * Read from the "failed" argument in onCreate.
     */
    private var failedMessage: String? = null
    /**
     * Read from the "canceled" argument in onCreate.
     */
    private var canceledMessage: String? = null
    private var msisdn: String? = null
    private var country: String? = null
    /**
     * Balance as text, first read from prefs in initData, then replaced and stored back when the
     * check-balance reply arrives.
     */
    private var creditBalance: String? = null
    /**
     * Set from the payment-token reply and sent as "token" in the verify request.
     */
    private var paymentToken: String? = null
    /**
     * Amount, price and currency come from onItemClick; currency is later overwritten by the
     * payment-token reply.
     */
    private var amount: String? = null
    private var price: String? = null
    private var currency: String? = null
    private var userEmail: String? = null
    /**
     * Filled from the "topup/" reply; selectedIndex indexes into this list.
     */
    private val topUpItems = ArrayList<Payment>()
    private var topUpAdapter: AddContactBindingBase? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Null until an item is tapped; the payment paths read it with !!, so they throw if no item
     * was chosen.
     */
    private var selectedIndex: Int? = null

    private var purchaseListener: PurchasesUpdatedListener? = null
    private var billingClient: BillingClient? = null
    /**
     * Rebuilt on each startPurchaseFlow call so that only the current product is queried.
     */
    private val productIds = ArrayList<String>()
    /**
     * False until the first OK purchase update, which alone triggers the automatic payment-token
     * request in purchaseListener.
     */
    private var initialQueryDone = false
    /**
     * Chooses the branch in the payment-token reply: true consumes and verifies the purchase,
     * false opens the web payment page.
     */
    private var useGooglePay = false

    /**
     * Used to post the work that follows the consume callback onto the main looper.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The last element is the purchase that the in-app path consumes and verifies; calls to last()
     * throw if the list is empty.
     */
    private val purchases = ArrayList<Purchase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are optional, so both messages stay null when none are passed.
        if (arguments != null) {
            failedMessage = requireArguments().getString("failed")
            canceledMessage = requireArguments().getString("canceled")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the fragment's view is created again, the old root is removed from its parent
        // before the new binding is inflated.
        if (binding != null) {
            val parent = binding?.root?.parent as ViewGroup?
            parent?.removeView(this.view)
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate<TopUpBaseBinding>(
            inflater, R.layout.fragment_top_up, container, false
        )

        return binding?.root
    }

    override fun onDestroyView() {
        // A new client is built and connected by initData the next time the view is created.
        billingClient?.endConnection() // Disconnect from the BillingClient

        super.onDestroyView()
    }

    override fun onHandleClick(view: View) {
        when (view.id) {
            R.id.backIV -> {
                baseActivity!!.onBackPressed()
            }

        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
    }

    /**
     * The adapter passes index, amount, price and currency in this order; a different type at any
     * position throws ClassCastException.
     */
    override fun onItemClick(vararg itemData: Any?) {
        selectedIndex = itemData[0] as Int
        amount = itemData[1] as String
        price = itemData[2] as String
        currency = itemData[3] as String
        showPaymentDialog()
    }

    /**
     * The billing client must be built before startBillingConnection, which does nothing while
     * billingClient is null. The cached balance is shown before the server reply replaces it.
     */
    private fun initData() {
        setupBillingClient()
        startBillingConnection()
        loadPaymentStatus()
        msisdn = baseActivity!!.getUserData().phone
        country = baseActivity!!.getUserData().country
        userEmail = baseActivity!!.getUserData().email
        creditBalance = baseActivity!!.getPrefs()!!.getString("creditBalance")
        loadCreditBalance()
        showBalance()
        setupAdapter()

    }

    /**
     * Requests the balance; the reply is handled in onApiResponse with this fragment as the
     * callback.
     */
    private fun loadPaymentStatus() {
        val call = apiService!!.getBalance()
        requestManager?.execute(call, this)

    }

    @SuppressLint("SetTextI18n")
    private fun showBalance() {
        // formatPrice receives the cached string, which is null until prefs or the server supply a
        // value.
        binding!!.balanceText.text = baseActivity?.formatPrice(creditBalance)
    }

    /**
     * Builds a new adapter over the shared topUpItems list and registers this fragment for item
     * clicks each time it is called.
     */
    private fun setupAdapter() {
        topUpAdapter = AddContactBindingBase(baseActivity!!, topUpItems)
        binding!!.topUpList.adapter = topUpAdapter
        topUpAdapter!!.setOnItemClickListener(this)

    }

    /**
     * Requests the list of top-up items through getTopUp; the reply fills topUpItems in
     * onApiResponse.
     */
    private fun loadCreditBalance() {
        val call = apiService!!.getTopUp()
        requestManager?.execute(call, this)
    }

    /**
     * A new bottom sheet is built on each item tap, so no state from an earlier dialog carries
     * over.
     */
    private fun showPaymentDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.pay_dialog, null)

        val priceText = view.findViewById<AppCompatTextView>(R.id.priceTv)
        val viewMonthText = view.findViewById<AppCompatTextView>(R.id.viewMonthTV)
        val payButton = view.findViewById<MaterialButton>(R.id.creditBalance)
        val gpayView = view.findViewById<ConstraintLayout>(R.id.gpay_view)
        viewMonthText.text = getString(R.string.total)
        priceText.text = price
        payButton.text = getString(R.string.pay_with_zeyi)
        // The web-pay button shows only when zeyiPay is true. A null flag hides it.
        payButton.visibility = if (baseActivity!!.getUserData().zeyiPay == true)
            View.VISIBLE else View.GONE
        // Web route: no order id is passed, so the token request carries neither payment_type nor
        // order_id.
        payButton.setOnClickListener {
            useGooglePay = false
            requestPaymentToken(null)
            bottomSheetDialog!!.dismiss()
        }
        gpayView.setOnClickListener {
            useGooglePay = true

            // An unacknowledged last purchase is resumed by requesting a token for its order id
            // instead of buying again; otherwise a new purchase flow starts.
            if (purchases.isNotEmpty() && !purchases.last().isAcknowledged)
                requestPaymentToken(purchases.last().orderId)
            else
                startPurchaseFlow()

            bottomSheetDialog!!.dismiss()
        }

        bottomSheetDialog!!.setContentView(view)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        bottomSheetDialog!!.show()
    }

    /**
     * amount, currency and msisdn must already be set: the first two come from onItemClick and
     * msisdn from initData. This request goes through baseActivity's API client, but the reply
     * still comes back to this fragment.
     */
    private fun requestPaymentToken(orderId: String?) {
        val params = RequestParams().apply {
            put("amount", amount!!)
            put("currency", currency!!)
            put("msisdn", msisdn!!)
            if (orderId != null) {
                put("payment_type", "Google Pay")
                put("order_id", orderId)
            }
            put("type", "Credit")
        }
        AppLogger.log(baseActivity!!, "Get Payment Token Request Data -> ${params.toMap()}")
        val call = baseActivity!!.getApiService()!!.requestPaymentToken(params.toMap())
        baseActivity!!.getApiClient()?.execute(call, this)

    }

    /**
     * Every billing result other than OK, including USER_CANCELED, shows the payment_cancelled
     * message, and only while the fragment is added.
     */
    private fun setupBillingClient() {
        // Initialize the listener for handling purchase updates
        purchaseListener = PurchasesUpdatedListener { billingResult, purchasesList ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (isAdded)
                        AppLogger.log(
                            requireContext(),
                            "Billing result code -> BillingClient.BillingResponseCode.OK"
                        )

                    // The list is replaced rather than appended to, so last() refers to the newest
                    // purchase in this update.
                    purchases.clear()
                    purchasesList?.forEach { purchase ->
                        purchases.add(purchase)
                        if (isAdded)
                            AppLogger.log(requireContext(), "Purchase - $purchase")
                    }
                    // Only the first OK update after the fragment is created asks for a token
                    // automatically; later updates only refresh the purchases list.
                    if (!initialQueryDone) {
                        initialQueryDone = true
                        useGooglePay = true
                        requestPaymentToken(purchases.last().orderId)
                    }
                }

                BillingResponseCode.USER_CANCELED -> if (isAdded) {
                    AppLogger.log(
                        requireContext(),
                        "Billing result code -> BillingClient.BillingResponseCode.USER_CANCELED"
                    )
                    showError(getString(R.string.payment_cancelled))
                }

                else -> if (isAdded) {
                    AppLogger.log(
                        requireContext(),
                        "Billing result code -> BillingClient.BillingResponseCode.USER_CANCELED"
                    )
                    showError(getString(R.string.payment_cancelled))
                }
            }
        }

        // Build the BillingClient instance with the Builder pattern
        billingClient = BillingClient.newBuilder(baseActivity!!)
            .setListener(purchaseListener!!)
            .enablePendingPurchases()
            .build()
    }

    /**
     * After setup succeeds, owned in-app purchases are queried. For example, with A acknowledged
     * and B and C unacknowledged, the list ends as [C]; if all are acknowledged, the list is left
     * as it was.
     */
    private fun startBillingConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("response_code", "BillingClient responseCode - ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            for (purchase in purchases) {
                                // Keep only the latest unacknowledged purchase
                                if (!purchase.isAcknowledged) {
                                    this@TopUpFragment.purchases.clear()
                                    this@TopUpFragment.purchases.add(purchase)
                                }
                            }
                        }
                    }
                }
            }

            // Only reports the disconnection; no reconnect is attempted here.
            override fun onBillingServiceDisconnected() {
                if (isAdded)
                    showError(getString(R.string.billing_service_not_connected))
            }
        })
    }

    /**
     * selectedIndex must come from onItemClick, and the item needs a productId. Exactly one
     * product is queried and launched per flow.
     */
    private fun startPurchaseFlow() {
        // Clear prior products
        productIds.clear()

        val productIdToBuy = topUpItems[selectedIndex!!].productId!!
        productIds.add(productIdToBuy)

        AppLogger.log(requireContext(), "Init in-app purchase library with product id - $productIdToBuy")

        // Build a list of products
        val queryProducts = productIds.map { pid ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pid)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        // Create query params for asynchronous product details
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(queryProducts)
            .build()

        // Perform product query (asynchronous)
        billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetails ->

            AppLogger.log(requireContext(), "queryProductDetailsAsync billingResult.responseCode - ${billingResult.responseCode}")
            // These logs run inside the async callback and call requireContext, which throws if
            // the fragment has been detached by then.
            AppLogger.log(requireContext(), "queryProductDetailsAsync billingResult.debugMessage - ${billingResult.debugMessage}")
            AppLogger.log(requireContext(), "queryProductDetailsAsync billingClient?.isReady - ${billingClient?.isReady}")

            // Convert product details into BillingFlowParams
            val launchParamsList = productDetails.map { details ->
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build()
            }

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(launchParamsList)
                .build()

            // Launch the purchase flow
            val rse = billingClient?.launchBillingFlow(requireActivity(), flowParams)

            // This only logs whether the launch succeeded; the purchase outcome arrives later in
            // purchaseListener.
            AppLogger.log(requireContext(), "queryProductDetailsAsync rse.responseCode - ${rse?.responseCode}")
            AppLogger.log(requireContext(), "queryProductDetailsAsync rse.debugMessage - ${rse?.debugMessage}")
        }
    }

    /**
     * A purchased, unacknowledged item is consumed first and then verified. An acknowledged item,
     * or one in any other state such as pending, goes straight to verification.
     */
    private fun handlePurchase(
        purchase: Purchase,
        amount: Float,
        currency: String,
        paymentToken: String
    ) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                AppLogger.log(requireContext(), "Acknowledgment -> preparing")
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
                    when (billingResult.responseCode) {
                        BillingResponseCode.OK -> {
                            // verifyPurchase runs on the main looper only after the consume call
                            // returns OK.
                            mainHandler.post {
                                AppLogger.log(requireContext(), "Acknowledgment -> success")
                                verifyPurchase(purchase, amount, currency, paymentToken)
                            }
                            Log.d("response_code", "Success purchase handle")
                        }

                        BillingResponseCode.SERVICE_TIMEOUT,
                        BillingResponseCode.SERVICE_UNAVAILABLE -> {
                            AppLogger.log(
                                requireContext(),
                                "Acknowledgment -> ${billingResult.debugMessage}, response code - ${billingResult.responseCode}"
                            )
                            // Retry the purchase handling on transient service errors
                            mainHandler.post {
                                // A timeout or an unavailable service reruns the whole method,
                                // which issues another consume and shows the error again. No count
                                // or delay is applied, so retries continue while those codes come
                                // back.
                                handlePurchase(purchase, amount, currency, paymentToken)
                                showError(billingResult.debugMessage)
                            }
                        }

                        else -> {
                            AppLogger.log(
                                requireContext(),
                                "Acknowledgment -> ${billingResult.debugMessage}, response code - ${billingResult.responseCode}"
                            )

                            mainHandler.post {
                                showError(billingResult.debugMessage)
                            }
                        }
                    }
                }
            } else {
                verifyPurchase(purchase, amount, currency, paymentToken)
            }
        } else {
            verifyPurchase(purchase, amount, currency, paymentToken)
        }
    }

    /**
     * The selected item's productId is passed into verifyPayment's orderId parameter and sent as
     * "product_id", with the purchase token sent as "verify_token".
     */
    private fun verifyPurchase(
        purchase: Purchase,
        amount: Float,
        currency: String,
        paymentToken: String
    ) {
        val productId = topUpItems[selectedIndex!!].productId!!
        val verifyToken = purchase.purchaseToken
        verifyPayment(amount, currency, paymentToken, productId, verifyToken)
    }

    private fun verifyPayment(
        amount: Float,
        currency: String,
        paymentToken: String,
        orderId: String,
        verifyToken: String
    ) {
        // amount is sent as a Float here, while requestPaymentToken sends the item's amount as a
        // String.
        val params = RequestParams().apply {
            put("amount", amount)
            put("currency", currency)
            put("payment_type", "Google Pay")
            put("token", paymentToken)
            put("product_id", orderId)
            put("verify_token", verifyToken)
        }
        AppLogger.log(requireContext(), "Payment Verify Request Data -> ${params.toMap()}")
        val call = apiService!!.verifyPayment(params.toMap())
        requestManager!!.execute(call, this)
    }

    /**
     * The exact text "Order id already exists." resumes the in-app path with the token that a
     * previous in-app token reply stored in prefs. Without a stored token, nothing is shown; any
     * other message is displayed as an error.
     */
    private fun handlePaymentError(message: String) {
        if (message == "Order id already exists.") {
            val token = baseActivity!!.getPrefs().getString("payment_token", null)
            if (token != null) {
                // The item's amount string is parsed to a Float, so "5" becomes 5.0; a non-numeric
                // string throws NumberFormatException.
                val amount = topUpItems[selectedIndex!!].amount!!.toFloat()
                val purchase = purchases.last()
                handlePurchase(purchase, amount, currency.orEmpty(), token)
            }
        } else {
            showError(message)
        }
    }

    /**
     * Replies are matched on the exact responseUrl string, and unmatched URLs are ignored. A code
     * other than 200, or success false, shows the body's "message".
     */
    override fun onApiResponse(
        code: Int,
        responseMessage: String,
        responseUrl: String,
        responseData: String?
    ) {
        super.onApiResponse(code, responseMessage, responseUrl, responseData)
        // Any exception raised here, such as a null body, a missing JSON key or an empty purchases
        // list in the handlers it calls, is caught and ignored with no message shown.
        try {
            val jsonObject = JSONObject(responseData!!)
            when (responseUrl) {
                "check-balance" -> {
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // The credit value is also stored in prefs so the next visit can show
                            // it before the server replies.
                            creditBalance = jsonObject.getJSONObject("data").getString("credit").toString()
                            showBalance()
                            prefs!!.putString("creditBalance", creditBalance!!)
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                }

                "topup/" -> {
                    AppLogger.log(requireContext(), "API Response for - $responseUrl, response code - $code")
                    AppLogger.log(requireContext(), "API Response - ${responseData}")
                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // setupAdapter runs inside the loop, so with 3 items an adapter is
                            // built three times and the last one covers all three. An empty "data"
                            // array builds no new adapter.
                            topUpAdapter = null
                            topUpItems.clear()
                            val length = jsonObject.getJSONArray("data").length()
                            for (i in 0..<length) {
                                val item = Gson().fromJson(
                                    jsonObject.getJSONArray("data").getJSONObject(i).toString(),
                                    Payment::class.java
                                )
                                topUpItems.add(item)
                                if (topUpItems.size > 0) {
                                    setupAdapter()
                                }
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                }

                "payment-token" -> {
                    AppLogger.log(requireContext(), "API Response for - $responseUrl, response code - $code")
                    AppLogger.log(requireContext(), "API Response - ${responseData}")

                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // The server's token, msisdn and currency replace the local values and
                            // are used by both routes.
                            paymentToken =
                                jsonObject.getJSONObject("data").getString("token").toString()
                            msisdn =
                                jsonObject.getJSONObject("data").getString("msisdn").toString()
                            currency =
                                jsonObject.getJSONObject("data").getString("currency").toString()
                            // The in-app route stores the token under "payment_token" so
                            // handlePaymentError can reuse it, then consumes and verifies the last
                            // purchase.
                            if (useGooglePay) {
                                baseActivity!!.getPrefs().putString("payment_token", paymentToken)
                                val amount = topUpItems[selectedIndex!!].amount!!.toFloat()
                                val purchase = purchases.last()
                                handlePurchase(purchase, amount, currency.orEmpty(), paymentToken.orEmpty())
                            } else {
                                // The query string carries the amount text from onItemClick along
                                // with the country read in initData.
                                val url =
                                    "https://pay.vendo.example/start.html?token=$paymentToken&msisdn=$msisdn&currency=$currency&amount=$amount&country=$country&origin=mobile"
                                // Only the part before "?" is logged, so the token and msisdn do
                                // not appear in this log line.
                                Log.e("vendo_url", url.substringBefore("?"))
                                openPaymentPage(url)
                            }
                        } else {
                            val message = jsonObject.getString("message")
                            handlePaymentError(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        handlePaymentError(message)
                    }
                }

                "payment-verify" -> {
                    AppLogger.log(requireContext(), "API Response for - $responseUrl, response code - $code")
                    AppLogger.log(requireContext(), "API Response - ${responseData}")

                    if (code == 200) {
                        if (jsonObject.getBoolean("success")) {
                            // After verification succeeds, the balance is reloaded and the success
                            // dialog is shown.
                            loadPaymentStatus()
                            showSuccessDialog()
                        } else {
                            val message = jsonObject.getString("message")
                            showError(message)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        showError(message)
                    }
                }

            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Hands TermsFragment the page URL, the selected amount as a Float and the button's label,
     * then replaces the content of R.id.container with it.
     */
    private fun openPaymentPage(url: String) {
        // Create a new instance of TermsFragment
        val fragment = TermsFragment()

        // Pass arguments
        val bundle = Bundle().apply {
            putString("url", url)
            putFloat("topup_amount", topUpItems[selectedIndex!!].amount!!.toFloat())
            putString("type", getString(R.string.pay_with_zeyi))
        }

        // Navigate to the fragment
        FragmentNavigator.navigate(baseActivity!!, fragment, R.id.container, bundle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler is bound before initData starts the network and billing calls.
        binding!!.setClickHandler(this)
        initData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // The balance is reloaded on every resume, including a return from the payment page. On
        // first display this adds a second balance request after the one made by initData.
        loadPaymentStatus()
        super.onResume()
    }

    /**
     * Touching outside the dialog does not close it; the continue button dismisses it and then
     * leaves this screen through onBackPressed.
     */
    private fun showSuccessDialog() {
        // Create the custom dialog
        val customDialog = Dialog(baseActivity!!, R.style.CustomAlertDialog)
        customDialog.setContentView(R.layout.dialog_all_done)
        customDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Find views
        val okButton = customDialog.findViewById<MaterialButton>(R.id.continueBT)
        val helpTextView = customDialog.findViewById<AppCompatTextView>(R.id.helpTV)

        // Set the message and the click listener for the OK button
        helpTextView.text = getString(R.string.funds_added)
        okButton.setOnClickListener {
            customDialog.dismiss()
            baseActivity!!.onBackPressed()
        }

        // Show the dialog
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()
    }
}
