/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so a Retrofit instance generates
 * the implementation. Each method only builds a Call, which sends nothing until execute or enqueue
 * is invoked on it. Every method yields Call<String>, so callers get the response body as raw text
 * and parse it themselves; this needs a converter on that Retrofit instance that produces String.
 * Requests take three shapes: form-encoded POSTs filled from a field map, GETs whose whole address
 * is passed in as a @Url string, and POSTs that send a prebuilt RequestBody.
 */
package app.call

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    /**
     * Each form-encoded method sends every map entry as one name=value form field, and Retrofit
     * turns each value into text. Relative paths such as "register" are resolved against the
     * Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("login")
    fun login(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("check-user")
    fun checkUser(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("bundle")
    fun buyBundle(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("did-number/delete")
    fun deleteDidNumber(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("send-sms")
    fun sendSms(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET
    fun getVerificationStatus(@Url id: String): Call<String>

    @GET("proof_types/Personal")
    fun getPersonalProofTypes(): Call<String>

    @GET("proof_types/Business")
    fun getBusinessProofTypes(): Call<String>

    @FormUrlEncoded
    @POST("block-number")
    fun blockNumber(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("forgot-password")
    fun forgotPassword(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET
    fun getAccountInfo(@Url id: String): Call<String>

    @FormUrlEncoded
    @POST("unblock-number")
    fun unblockNumber(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("block-number-list")
    fun getBlockedNumbers(): Call<String>

    @GET
    fun getOrderStatus(@Url id: String): Call<String>

    /**
     * The trailing slash is kept in the resolved address, so this request goes to
     * "voicemail-list/" rather than "voicemail-list".
     */
    @FormUrlEncoded
    @POST("voicemail-list/")
    fun getVoicemailList(@FieldMap params: HashMap<String, Any>): Call<String>

    /**
     * The body is sent exactly as the caller built it, with its own content type, so multipart or
     * JSON payloads must be assembled before this call.
     */
    @POST("media-upload")
    fun uploadMedia(@Body params: RequestBody): Call<String>

    @GET("profile")
    fun getProfile(): Call<String>

    @GET("did-default-number")
    fun getDefaultDidNumber(): Call<String>

    @GET
    fun getDidOrderDetail(@Url id: String): Call<String>

    @GET
    fun getDidRenewalInfo(@Url id: String): Call<String>

    @POST("did-create-order")
    fun createDidOrder(@Body params: RequestBody): Call<String>

    @FormUrlEncoded
    @POST("payment-token")
    fun requestPaymentToken(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("social-login")
    fun loginWithSocial(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("sms-list")
    fun getSmsList(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("call-list")
    fun getCallList(@FieldMap params: HashMap<String, Any>): Call<String>

    /**
     * This absolute address ignores the base URL, so uploads go to a different host from the
     * relative endpoints here.
     */
    @POST("https://files.example/v1/file_upload")
    fun uploadFile(@Body params: RequestBody): Call<String>

    @FormUrlEncoded
    @POST("did-number-renew")
    fun renewDidNumber(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET
    fun getDidNumberSettings(@Url did: String): Call<String>

    /**
     * Posts to the same path as saveDidSetting, so the two methods send identical requests for the
     * same fields.
     */
    @FormUrlEncoded
    @POST("did-number/setting")
    fun updateDidSetting(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET
    fun getCountryRate(@Url country: String): Call<String>

    @FormUrlEncoded
    @POST("did-number/setting")
    fun saveDidSetting(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("proof_types/Address")
    fun getAddressProofTypes(): Call<String>

    @FormUrlEncoded
    @POST("purchase-bundle")
    fun purchaseBundle(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("contacts")
    fun saveContacts(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("reset-password")
    fun resetPassword(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("sms-list/delete")
    fun deleteSms(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("send-otp")
    fun sendOtp(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("rate-list")
    fun getRateList(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("france-number-list")
    fun getFranceNumbers(): Call<String>

    @POST("update-did-profile")
    fun updateDidProfile(@Body params: RequestBody): Call<String>

    @FormUrlEncoded
    @POST("call-list/delete")
    fun deleteCallLog(@FieldMap params: HashMap<String, Any>): Call<String>

    @FormUrlEncoded
    @POST("update-callerId")
    fun updateCallerId(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("did-default")
    fun getDefaultDid(): Call<String>

    @FormUrlEncoded
    @POST("payment-verify")
    fun verifyPayment(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("topup/")
    fun getTopUp(): Call<String>

    @GET("did-country-list")
    fun getDidCountries(): Call<String>

    @GET("global-rate")
    fun getGlobalRate(): Call<String>

    /**
     * Uses the same "sms-list" path as getSmsList, so the request differs from a listing only by
     * the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("sms-list")
    fun searchSmsList(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET("appVersion")
    fun getAppVersion(): Call<String>

    @GET
    fun getNumberInfo(@Url id: String): Call<String>

    /**
     * createDidRequest and submitDidRequest build identical requests to "did-create-request" from
     * a RequestBody.
     */
    @POST("did-create-request")
    fun createDidRequest(@Body params: RequestBody): Call<String>

    @POST("did-create-request")
    fun submitDidRequest(@Body params: RequestBody): Call<String>

    @GET("check-balance")
    fun getBalance(): Call<String>

    @GET("user-bundle")
    fun getUserBundle(): Call<String>

    @FormUrlEncoded
    @POST("did-reserve-order")
    fun reserveDidOrder(@FieldMap params: HashMap<String, Any>): Call<String>

    @GET
    fun getBundleById(@Url id: String): Call<String>

    @GET
    fun getOrderById(@Url id: String): Call<String>
}
