/*
 * Hosts the login and sign-up fragments in R.id.container and picks the first one from intent
 * extras: "fromMain" shows LoginFragment, "fromSocialLogin" adds ForgotPasswordFragment with the
 * social email, and any other case shows LandingFragment. Back presses on LoginFragment or
 * LandingFragment go to handleBackPress. Otherwise one entry is popped, or the stack is reset to
 * LoginFragment. The toolbar binding is set in onCreate before any method reads it.
 */
package com.obvilor.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import com.obvilor.R
import app.databinding.ToolbarContainerBinding
import app.signup.ForgotPasswordFragment
import signup.LandingFragment
import app.signup.LoginFragment
import app.navigation.addFragment
import app.navigation.replaceFragment
import app.util.setVisible

open class LoginSignUpActivity : BaseActivity() {

    /**
     * Read from the intent once in onCreate; missing extras leave them false or null.
     */
    private var fromMain = false
    private var fromSocialLogin = false
    private var socialEmail: String? = null

    private fun showHomeFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE clears every entry, so nothing stays beneath
        // the replaced fragment.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(LoginFragment())
    }

    /**
     * Adds rather than replaces; the email argument may be null if the extra was absent.
     */
    private fun showSocialFragment() {
        val arguments = Bundle().apply {
            putString("socialEmail", socialEmail)
        }
        addFragment(ForgotPasswordFragment(), R.id.container, arguments)
    }

    private fun showLoginFragment() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(LandingFragment())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button reuses the back logic, and the item is still passed on to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportFragmentManager.findFragmentById(R.id.container)

        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // Hides the toolbar whenever the options menu is created.
        setToolBar(showBack = false)


        return super.onCreateOptionsMenu(menu)
    }
    /**
     * For example, with two back stack entries one is popped; with one or none the stack is
     * cleared and LoginFragment shown.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is LoginFragment || currentFragment is LandingFragment) {
            handleBackPress()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            showHomeFragment()
        }
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    fun setToolBar(title: String = "", showBack: Boolean = true) {
        // Toolbar visibility follows showBack.
        binding.toolbar.setVisible(showBack)
    }

    /**
     * Assigned in onCreate before setupToolbar reads it.
     */
    private lateinit var binding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_login
            )
        setupToolbar()

        if (intent != null) {
            fromMain = intent.getBooleanExtra("fromMain",false)
            fromSocialLogin = intent.getBooleanExtra(
                "fromSocialLogin",
                false
            )
            socialEmail = intent.getStringExtra("socialEmail")
        }

        // A recreated host (rotation) keeps the screens it restored.
        if (savedInstanceState != null) return
        // fromMain takes precedence over fromSocialLogin when both are set.
        if (fromMain) {
            showHomeFragment()
        } else if (fromSocialLogin) {
            showSocialFragment()
        } else {
            showLoginFragment()
        }
    }
}
