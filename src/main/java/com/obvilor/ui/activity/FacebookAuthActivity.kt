/*
 * Signs a user in with Facebook, trades the Facebook access token for a Firebase sign-in, then
 * sends the email from the Firebase result to the backend's social login call. onCreate starts the
 * Facebook login and registers a callback. A successful callback leads to signInWithFacebookToken,
 * and its completion leads to sendSocialLogin. The backend answers through onUserCheckResponse,
 * which either saves the user and opens MainActivity or opens LoginSignUpActivity with the email.
 * Results must reach callbackManager through onActivityResult, and each failure path finishes the
 * activity.
 */
package com.obvilor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.base.BaseActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.obvilor.R
import app.model.UserDetail
import app.network.RequestParams
import org.json.JSONObject

class FacebookAuthActivity : BaseActivity() {

    private lateinit var callbackManager: CallbackManager
    private lateinit var auth: FirebaseAuth
    /**
     * Set only after Firebase sign-in succeeds; while null, a rejected backend login skips the
     * hand-off to sign-up.
     */
    private var currentUser: FirebaseUser? = null

    /**
     * Opens the login/sign-up screen marked as coming from social login with the email as an
     * extra, and finishes this activity so back does not return here.
     */
    private fun startLoginSignUpWithEmail(email: String) {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        intent.putExtra("fromSocialLogin", true)
        intent.putExtra("socialEmail", email)
        startActivity(intent)
        finish()
    }

    /**
     * The credential is built from the raw token string; the listener is tied to this activity, so
     * it is dropped if the activity stops first.
     */
    private fun signInWithFacebookToken(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            onFirebaseSignInComplete(task)
        }
    }

    /**
     * The task is typed Task<*>, so the result is cast to AuthResult; the email is read from the
     * provider profile map, and when it is absent the flow ends with a message instead of calling
     * the backend.
     */
    private fun onFirebaseSignInComplete(task: Task<*>) {
        if (task.isSuccessful) {
            hideProgress()
            currentUser = auth.currentUser
            val result = task.result as AuthResult
            val facebookUser = result.additionalUserInfo!!
            val email = facebookUser.profile?.get("email")

            if (email != null) {
                sendSocialLogin(email.toString())
            } else {
                showCustomToast(getString(R.string.facebook_empty_email_message))
                finish()
            }
        } else {
            hideProgress()
            Toast.makeText(baseContext, "Login failed.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * The device token falls back to an empty string when none is stored; passing this activity to
     * enqueue routes the answer to onUserCheckResponse.
     */
    private fun sendSocialLogin(email: String) {
        val params = RequestParams().apply {
            add("email", email)
            add("type", "facebook")
            add("device_type", "Android")
            add("deviceToken", prefs!!.getDeviceToken() ?: "")
        }

        val call = apiService!!.loginWithSocial(params.build())
        apiClient!!.enqueue(call, this)
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Handles only the "social-login" response; a null body or a missing key throws and ends in
     * the generic failure toast.
     */
    override fun onUserCheckResponse(
        preCode: Int,
        responseMessage: String,
        responseUrl: String,
        response: String?
    ) {
        super.onUserCheckResponse(preCode, responseMessage, responseUrl, response)
        try {
            val jsonObject = JSONObject(response!!)

            if (responseUrl == "social-login") {
                if (preCode == 200) {
                    if (jsonObject.getBoolean("success")) {
                        val data = Gson().fromJson(
                            jsonObject.getJSONObject("data").toString(),
                            UserDetail::class.java
                        )
                        // The API token is set before the user is saved and MainActivity starts,
                        // so calls made from there carry it.
                        apiClient!!.setToken(data.accessToken)
                        saveUserData(data)
                        startMainActivity()
                    } else {
                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                        // Uses the Firebase user's email, not the profile map value, to prefill
                        // sign-up.
                        currentUser?.email?.let { startLoginSignUpWithEmail(it) }
                        finish()
                    }
                } else {
                    // A non-200 status finishes first and then shows the backend message.
                    finish()
                    val message = jsonObject.getString("message")
                    showCustomToast(message)
                }
            }
        } catch (e: Exception) {
            Toast.makeText(baseContext, "Login failed.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the activity result back to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK and callbackManager must exist before the login starts and the callback is
        // registered.
        FacebookSdk.sdkInitialize(applicationContext)
        callbackManager = CallbackManager.Factory.create()
        auth = Firebase.auth

        // Stays visible until a callback, the Firebase result or the backend response hides it or
        // finishes the activity.
        showProgress()

        val facebookPermissions = listOf("email", "public_profile")

        // The login result arrives later through onActivityResult, so registering the callback
        // after this call is still in time.
        LoginManager.getInstance().logInWithReadPermissions(this, facebookPermissions)
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    signInWithFacebookToken(result.accessToken)
                }

                override fun onCancel() {
                    hideProgress()
                    finish()
                }

                override fun onError(error: FacebookException) {
                    // An authorization error with a cached token logs out, clearing that session
                    // before the next attempt.
                    if (error is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    hideProgress()
                    showCustomToast(error.toString())
                    finish()
                }
            })
    }
}
