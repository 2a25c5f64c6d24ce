/*
 * Signs a user in with Google, asks the backend to accept the account's email, and only then signs
 * in to Firebase with the Google ID token. onCreate launches the Google sign-in intent.
 * onActivityResult passes the result to handleSignInResult, which stores the token and email in
 * fields and calls sendSocialLogin. onUserCheckResponse then either saves the user and starts the
 * Firebase sign-in, whose completion opens MainActivity, or opens LoginSignUpActivity with the
 * email. The fields carry data between these asynchronous steps, so they are read only after
 * handleSignInResult has filled them.
 */
package com.obvilor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.base.BaseActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.obvilor.R
import app.model.UserDetail
import app.network.RequestParams
import org.json.JSONObject

class GoogleSignInActivity : BaseActivity() {

    /**
     * Matched in onActivityResult to pick this sign-in's result out of other activity results.
     */
    private val RC_SIGN_IN = 101
    /**
     * Filled by handleSignInResult and read by sendSocialLogin and startLoginSignUp.
     */
    private var email: String? = null
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    private var displayName: String? = null
    /**
     * Kept from the Google account so the Firebase credential can be built after the backend
     * answers.
     */
    private var idToken: String? = null

    private fun signInWithCredential(credential: AuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                onGoogleSignInComplete(task)
            }

    }

    /**
     * Success opens the main screen; failure hides progress, finishes and shows the exception
     * text.
     */
    private fun onGoogleSignInComplete(task: Task<*>) {
        if (task.isSuccessful) {
            startMainActivity()
        } else {
            hideProgress()
            finish()
            showCustomToast(task.exception.toString())
        }
    }


    private fun startLoginSignUp() {
        val intent = Intent(this, LoginSignUpActivity::class.java)
        intent.putExtra("fromSocialLogin", true)
        // Passes null when Google returned no email.
        intent.putExtra("socialEmail", email)
        startActivity(intent)
        finish()
    }

    private fun handleSignInResult(result: GoogleSignInResult) {
        if (result.isSuccess) {
            val acct = result.signInAccount
            // A successful result is asserted to carry an account.
            idToken = acct!!.idToken
            displayName = acct.displayName
            email = acct.email
            sendSocialLogin()
        } else {
            hideProgress()
            finish()
            Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun sendSocialLogin() {
        val params = RequestParams().apply {
            // Throws if the Google account had no email.
            add("email", email!!)
            add("type", "google")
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
     * the failure toast.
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
                        // The credential uses only the ID token, with no access token. Firebase
                        // sign-in starts after the API token and user are saved, and the screen
                        // changes only when it completes, so the message below shows first.
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                            apiClient!!.setToken(data.accessToken)
                            saveUserData(data)

                            signInWithCredential(credential)

                            val message = jsonObject.getString("message")
                            showCustomToast(message)

                    } else {
                        val message = jsonObject.getString("message")
                        showCustomToast(message)
                        // A rejected login sends the user to sign-up with the stored email.
                        startLoginSignUp()
                    }
                } else {
                    val message = jsonObject.getString("message")
                    hideProgress()
                    finish()
                    showCustomToast(message)
                }
            }
        } catch (e: Exception) {
            hideProgress()
            finish()
            Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            Log.e("gsagsifiasfiu", result.toString())
            // Only a non-null parsed result is handled, so a null one leaves the progress
            // indicator showing.
            if (result != null) {
                handleSignInResult(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        auth = Firebase.auth

        showProgress()

        // The web client ID makes the account carry an ID token for the Firebase credential, and
        // requestEmail provides the email that the backend call needs.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this@GoogleSignInActivity, gso)
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)

    }
}
