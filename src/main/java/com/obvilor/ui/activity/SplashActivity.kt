/*
 * Shows the splash layout, then after 2000 ms on the main looper opens LoginSignUpActivity with
 * "fromSplash" if there is no stored token, or MainActivity if there is, finishing either way.
 */
package com.obvilor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.BaseActivity
import com.obvilor.R

class SplashActivity : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Handler(Looper.getMainLooper()).postDelayed({
            // A null apiClient also counts as no token, since the safe call yields null.
            if (apiClient?.getToken() == null) {
                startActivity(Intent(this, LoginSignUpActivity::class.java).putExtra("fromSplash",true))
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        },2000)

    }
}
