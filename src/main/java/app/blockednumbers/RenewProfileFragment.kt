/*
 * Shows the renewal price options for one number, named by the uniqueCode argument, and takes
 * payment from the credit balance or through Play Billing before posting the renewal to the
 * server. initData requests the price list and builds the billing client. Every server reply comes
 * back through onApiResponse, which picks a branch by request URL: it fills priceList and attaches
 * the adapter, stores the balance, or reports the renewal result. A row tap sets selectedIndex and
 * opens the pay sheet. The sheet, the credit dialog, the purchase flow and the purchase callback
 * all read priceList[selectedIndex], so the list must be loaded and a row chosen before any
 * payment step runs.
 */
package app.blockednumbers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obvilor.R
import com.obvilor.ui.activity.MainActivity
import app.databinding.ListItemBinding2
import app.call.ClickHandler
import app.navigation.FragmentNavigator
import app.adapter.RenewProfileAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import models.PriceItem
import app.network.RequestParams
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call

/**
 * Acts as the layout's click handler through binding.handler and as the row click listener of the
 * price adapter.
 */
class RenewProfileFragment:BaseFragment(),ClickHandler, BaseAdapter.OnItemClickListener {

    private var binding:ListItemBinding2?=null
    private var renewDialog:AlertDialog?=null
    /**
     * Position in priceList of the row the user tapped; every later payment step prices that same
     * row.
     */
    private var selectedIndex:Int?=null
    private var bottomSheet:BottomSheetDialog?=null
    /**
     * Comes from the fragment arguments; it forms the renewal-info path, is matched again in
     * onApiResponse and is sent as "uniquecode" in the renewal request.
     */
    private var uniqueCode:String?=null
    private var currency:String?=null
    private var creditDialog:AlertDialog?=null
    private var priceAdapter: RenewProfileAdapter?=null
    private var purchasesListener: PurchasesUpdatedListener? = null
    private var billingClient: BillingClient? = null

    /**
     * Cleared and refilled on each renewal-info reply; the adapter is built on this same list
     * instance.
     */
    private var priceList:ArrayList<PriceItem> = arrayListOf()
    private val productIds = ArrayList<String>()
    /**
     * Only ever set to true here, so startPayment runs at most once per fragment instance from the
     * billing callback.
     */
    private var purchaseHandled: Boolean? = false

    /**
     * The first vararg must be the tapped row's position as an Int, otherwise the cast throws
     * ClassCastException.
     */
    override fun onItemClick(vararg itemData: Any) {
        val tag = itemData[0]
        selectedIndex= tag as Int
        showPayBottomSheet()
    }

    /**
     * The result is parsed as JSON before any branch runs. A null result, bad JSON or a missing
     * key throws, and the empty catch block ends handling with no message shown.
     */
    override fun onApiResponse(requestCode: Int, responseMessage: String, responseUrl: String, result: String?) {
        super.onApiResponse(requestCode, responseMessage, responseUrl, result)
        try {
            var jsonObject= JSONObject(result!!)
            // Renewal reply: on success the balance is refreshed and the done dialog shown; a
            // false success flag is treated as insufficient credit.
            if (responseUrl == "did-number-renew") {
                if (requestCode == 200) {
                    if (jsonObject.getBoolean("success")) {
                        fetchBalance()
                        showRenewSuccessDialog()
                        renewDialog!!.dismiss()
                        bottomSheet!!.dismiss()
                    } else {
                        showInsufficientCreditDialog()
                        bottomSheet!!.dismiss()
                        renewDialog!!.dismiss()
                    }
                } else {
                    showMessage(jsonObject.getString("message"))
                }
            }else if (responseUrl == "check-balance") {
                if (requestCode == 200) {
                    if (jsonObject.getBoolean("success")) {
                        prefs!!.putString("creditBalance",jsonObject.getJSONObject("data").getString("credit").toString())
                    } else {
                        showMessage(jsonObject.getString("message"))
                    }
                } else {
                    showMessage(jsonObject.getString("message"))
                }
            }else if (responseUrl == ("did-renew/$uniqueCode")) {
                if (requestCode == 200) {
                    if (jsonObject.getBoolean("success")) {
                        priceAdapter=null
                        priceList.clear()
                        // Each array element is turned back into a JSON string and parsed by Gson
                        // into a PriceItem. Three elements give a priceList of size 3 and an
                        // attached adapter; an empty array leaves the list empty and attaches no
                        // adapter.
                        for (i in 0 until jsonObject.getJSONObject("data").getJSONArray("price").length()){
                            val priceItem = Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("price").getString(i).toString(),PriceItem::class.java)
                            Log.e("reNewList", priceItem.toString())
                            priceList.add(priceItem)
                        }
                        if(priceList.size>0) {
                            setupPriceAdapter()
                        }
                    } else {
                        showMessage(jsonObject.getString("message"))
                    }
                } else {
                    showMessage(jsonObject.getString("message"))
                }
            }
        }catch (e:Exception){

        }

    }

    /**
     * Missing keys leave uniqueCode or currency null, and the later non-null assertions on them
     * then throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!= null){
            uniqueCode = requireArguments().getString("uniqueCode")
            currency = requireArguments().getString("currency")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding is left from an earlier view, the fragment's current view is removed from
        // that root's parent before a new layout is inflated.
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeView(view)
        }
        (baseActivity as MainActivity).setToolBar(false, null, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_renew_profile, container, false)
        return binding?.root
    }

    override fun onHandleClick(view: View) {
        when(view.id){
            R.id.backIV->{
                baseActivity!!.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initData so that clicks from the layout bindings reach onHandleClick.
        binding!!.handler=this
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun showPayBottomSheet(){
        // A new sheet is made on every tap, and the field points to the latest one so that later
        // dismiss calls close it.
        bottomSheet= BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.pay_dialog, null)
        val creditAmountTV: TextView =view.findViewById<AppCompatTextView>(R.id.creditAmountTV)
        val priceTv: TextView =view.findViewById<AppCompatTextView>(R.id.priceTv)
        val viewMonthTV: TextView =view.findViewById<AppCompatTextView>(R.id.viewMonthTV)
        val creditBankTv: View =view.findViewById<MaterialButton>(R.id.creditBalance)
        val gpayButton: View =view.findViewById<ConstraintLayout>(R.id.gpay_view)

        if(priceList[selectedIndex!!].period.toString() > "1"){
            val months=priceList[selectedIndex!!].period.toString() + " " + getString(R.string.month)
            viewMonthTV.text=months
        }else{
            viewMonthTV.text=priceList[selectedIndex!!].period.toString() + " " + getString(R.string.month)
        }

        // The currency symbol is put in front of the raw amount, for example "$" plus "4.99" gives
        // "$4.99".
        val amt=baseActivity!!.currencySymbol+priceList[selectedIndex!!].amount
        priceTv.text=amt

        // Both payment buttons close the sheet first. Credit opens the confirmation dialog, and
        // the other button starts the Play purchase.
        creditBankTv.setOnClickListener {
            bottomSheet!!.dismiss()
            showCreditBalanceDialog()
        }

        gpayButton.setOnClickListener {
            bottomSheet!!.dismiss()
            launchPurchaseFlow()
        }

        bottomSheet!!.setContentView(view)
        bottomSheet!!.setCanceledOnTouchOutside(true)
        bottomSheet!!.show()

    }

    /**
     * Reuses the credit-balance layout as a payment confirmation: the skip option is hidden and
     * the buttons are relabelled Cancel and Pay.
     */
    private fun showCreditBalanceDialog(){
        creditDialog =AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val view = layoutInflater.inflate(R.layout.dialog_credit_balance, null)
        val backTV = view.findViewById<AppCompatTextView>(R.id.backTV)
        val continueTV = view.findViewById<AppCompatTextView>(R.id.nextTV)
        val skipTV = view.findViewById<AppCompatTextView>(R.id.skipTV)
        val creditTV = view.findViewById<AppCompatTextView>(R.id.creditTV)
        val howCreditBalanceTV = view.findViewById<AppCompatTextView>(R.id.howCreditBalanceTV)

        creditTV.text=getString(R.string.number_purchase)
        howCreditBalanceTV.text= getString(R.string.cost_will_be_deducted)
        skipTV.visibility=View.GONE
        backTV.text=getString(R.string.cancel)
        continueTV.text= getString(R.string.pay)

        backTV.setOnClickListener {
            creditDialog!!.dismiss()
        }

        continueTV.setOnClickListener {
            // Period and amount come from the selected row; a null period or amount throws here,
            // and the amount goes through toFloat before it is sent with type "Credit".
            startPayment(uniqueCode!!,priceList[selectedIndex!!].period!!,priceList[selectedIndex!!].amount!!.toFloat(),"Credit",currency!!)
            creditDialog!!.dismiss()
        }

        creditDialog!!.setView(view)
        creditDialog!!.setCanceledOnTouchOutside(false)
        creditDialog!!.show()

    }

    /**
     * Builds an adapter only when none exists. onApiResponse clears it before each refill, so each
     * price reply makes and attaches a new adapter.
     */
    private fun setupPriceAdapter(){
        if (priceAdapter==null) {
            priceAdapter= RenewProfileAdapter(baseActivity!!,priceList)
            binding!!.itemList.adapter=priceAdapter
            priceAdapter!!.setOnItemClickListener(this)
        }
    }

    /**
     * Continue closes the dialog and then goes back out of this fragment.
     */
    private fun showRenewSuccessDialog(){
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_all_done)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val continueBT = dialog.findViewById<MaterialButton>(R.id.continueBT)
        val helpTV = dialog.findViewById<AppCompatTextView>(R.id.helpTV)

        helpTV.text=getString(R.string.fund_added)

        continueBT.setOnClickListener {
            dialog.dismiss()
            baseActivity!!.onBackPressed()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Back reopens the credit confirmation for the same selected row, and top-up opens
     * TopUpFragment.
     */
    private fun showInsufficientCreditDialog(){
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_insufficient_credit)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val backTV = dialog.findViewById<AppCompatTextView>(R.id.backTV)
        val topupTV = dialog.findViewById<AppCompatTextView>(R.id.topupTV)

        backTV.setOnClickListener {
            showCreditBalanceDialog()
            dialog.dismiss()
        }
        topupTV.setOnClickListener {
            FragmentNavigator.openFragment(baseActivity!!,TopUpFragment())
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The reply is handled in the "check-balance" branch of onApiResponse.
     */
    private fun fetchBalance() {
        val call: Call<String> =apiService!!.getBalance()
        requestManager?.execute(call, this)
    }

    /**
     * A null uniqueCode becomes "did-renew/null" in this path, and the URL match in onApiResponse
     * gives the same string.
     */
    private fun fetchRenewPrices() {
        val call: Call<String> =apiService!!.getDidRenewalInfo("did-renew/$uniqueCode")
        requestManager!!.execute(call, this)
    }

    /**
     * Built once per view creation with pending purchases enabled. The connection is started only
     * later, in launchPurchaseFlow.
     */
    private fun setUpBillingClient(){
        purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
        billingClient = BillingClient.newBuilder(baseActivity!!)
            .setListener(purchasesListener!!)
            .enablePendingPurchases().build()
    }

    /**
     * On OK, every returned purchase is consumed and then the renewal is posted with type "Google
     * Pay" for the selected row. USER_CANCELED and every other code show the same cancelled
     * message, and only while the fragment is attached.
     */
    private fun onPurchasesUpdated(billingResult:BillingResult, purchases:List<Purchase>?){
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases!!){
                acknowledgePurchase(purchase)
            }
            if (!purchaseHandled!!) {
                purchaseHandled = true
                startPayment(uniqueCode!!,priceList[selectedIndex!!].period!!,priceList[selectedIndex!!].amount!!.toFloat(),"Google Pay",currency!!)
            }
        }else if(billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            if (isAdded) {
                showMessage(getString(R.string.payment_cancelled))
            }
        }else{
            if (isAdded) {
                showMessage(getString(R.string.payment_cancelled))
            }
        }
    }

    /**
     * Opens a new billing connection on each tap. After a successful setup it asks for in-app
     * product details for the single id and launches the flow with whatever details come back; a
     * setup that is not OK does nothing.
     */
    private fun launchPurchaseFlow() {

        productIds.clear()

        val productId = priceList[selectedIndex!!].productId!!

        if(productId == "com.obvilor.usd.4"){
            productIds.add("com.obvilor.usd.test1")
        }else{
            productIds.add(productId)
        }

        billingClient!!.startConnection(object :
            BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productIds.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        }).build()

                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, list ->
                        val productDetailsParamsList = list.map {
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .build()
                        }
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList).build()

                        // requireActivity throws if the fragment has been detached by the time
                        // this callback runs.
                        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
                        // The code logged is the connection setup result taken from the enclosing
                        // callback.
                        Log.d(
                            "response_code",
                            "BillingClient responseCode - ${billingResult.responseCode}"
                        )
                    }

                }

            }

            override fun onBillingServiceDisconnected() {
                if (isAdded) {
                    showMessage(getString(R.string.billing_service_not_connected))
                }
            }
        })
    }

    /**
     * The purchase is consumed through consumeAsync, and consuming lets the same in-app product be
     * bought again.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.consumeAsync(consumeParams){billingResult, purchaseToken ->
            onAcknowledged(billingResult, purchaseToken)
        }

    }

    /**
     * Only response code 0, the billing library's OK code, is logged; any other result is ignored.
     */
    private fun onAcknowledged(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == 0) {
            Log.d("response_code", "Success purchase handle")

        }

    }

    /**
     * Prices are requested first, then the billing client is built, and the client must exist
     * before the Play button can be used.
     */
    private fun initData() {
        fetchRenewPrices()
        setUpBillingClient()
    }

    /**
     * Sends the renewal, and the reply returns through onApiResponse under "did-number-renew". For
     * example, period 3 and amount 9.99 by credit send period=3, amount=9.99f and type="Credit".
     */
    private fun startPayment(uniqueCode:String,period:Int,total:Float,type:String,currency:String){
        val requestParams = RequestParams()
        requestParams.putString("uniquecode",uniqueCode)
        requestParams.putInt("period",period)
        requestParams.putFloat("amount",total)
        requestParams.putString("type",type)
        requestParams.putString("currency",currency)
        val call: Call<String> = apiService!!.renewDidNumber(requestParams.build())
        requestManager!!.execute(call, this)

    }
}
