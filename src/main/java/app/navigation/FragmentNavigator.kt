/*
 * Wraps fragment transactions in two core methods, openFragment and pushFragment, to which most
 * other entry points forward. openFragment replaces the container's content and pushFragment adds
 * on top of it. Both tag the fragment with its class name, record a back-stack entry under that
 * name and commit with state loss allowed. replaceFragment with a host fragment is the one path
 * through a child fragment manager, and it records no back-stack entry. The overloads and
 * top-level functions only fill in defaults such as R.id.container.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obvilor.R

/**
 * Shows screens in an activity's container (R.id.container unless given), each with a back-stack
 * entry so back returns to the screen before: openFragment replaces the current screen,
 * pushFragment adds over it. The other names callers use do one of these two. The bundle, when
 * given, becomes the fragment's arguments.
 */
object FragmentNavigator {
    fun openFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) {
        // A null bundle leaves any arguments the fragment already has untouched.
        if (bundle != null) fragment.arguments = bundle
        // A SearchContactFragment gets the tag and back-stack name "SearchContactFragment"; two
        // instances of one class share both.
        val tag = fragment.javaClass.simpleName
        // commitAllowingStateLoss lets the commit run even after the activity saved its state; the
        // transaction is then lost if the activity is recreated from that state.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
    }

    /**
     * Unlike openFragment, this keeps the current screen in the container beneath the new one, and
     * back removes only the added fragment.
     */
    fun pushFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) {
        if (bundle != null) fragment.arguments = bundle
        val tag = fragment.javaClass.simpleName
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
    }

    /** Shows fragment in a container of host (child screens such as tabs), without a back-stack entry. */
    fun replaceFragment(host: Fragment, fragment: Fragment, containerId: Int, bundle: Bundle? = null) {
        if (bundle != null) fragment.arguments = bundle
        // Goes through host's child manager, so the child follows host's lifecycle, and back does
        // not undo the swap.
        host.childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun openFragment(activity: FragmentActivity, fragment: Fragment, bundle: Bundle?) = openFragment(activity, fragment, R.id.container, bundle)
    /**
     * Despite its name, this one records a back-stack entry, unlike the host-fragment
     * replaceFragment above.
     */
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) = openFragment(activity, fragment, containerId, bundle)
    fun showFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) = openFragment(activity, fragment, containerId, bundle)
    fun navigate(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) = openFragment(activity, fragment, containerId, bundle)
    fun navigate(activity: FragmentActivity, fragment: Fragment, bundle: Bundle?) = openFragment(activity, fragment, R.id.container, bundle)
    fun navigateTo(activity: FragmentActivity, fragment: Fragment, bundle: Bundle? = null) = openFragment(activity, fragment, R.id.container, bundle)
    fun replace(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) = openFragment(activity, fragment, containerId, bundle)
    fun openInContainer(activity: FragmentActivity, fragment: Fragment, containerId: Int, bundle: Bundle?) = openFragment(activity, fragment, containerId, bundle)
    fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int = R.id.container, bundle: Bundle? = null) = pushFragment(activity, fragment, containerId, bundle)
    /**
     * Always uses R.id.container and no bundle.
     */
    fun add(activity: FragmentActivity, fragment: Fragment) = pushFragment(activity, fragment)
}

// The same two moves as extensions, under the names callers import from here.
fun FragmentActivity.openFragment(fragment: Fragment) = FragmentNavigator.openFragment(this, fragment)
fun FragmentActivity.openInContainer(fragment: Fragment, containerId: Int, bundle: Bundle?) = FragmentNavigator.openFragment(this, fragment, containerId, bundle)
fun FragmentActivity.openWithBundle(fragment: Fragment, bundle: Bundle?) = FragmentNavigator.openFragment(this, fragment, bundle)
fun FragmentActivity.replaceFragment(fragment: Fragment) = FragmentNavigator.openFragment(this, fragment)
fun FragmentActivity.addFragment(fragment: Fragment, containerId: Int, bundle: Bundle?) = FragmentNavigator.pushFragment(this, fragment, containerId, bundle)
/**
 * The receiver is the host, so this takes the child-manager path with no back-stack entry.
 * FragmentActivity.replaceFragment above goes through openFragment instead.
 */
fun Fragment.replaceFragment(fragment: Fragment, containerId: Int) = FragmentNavigator.replaceFragment(this, fragment, containerId)
fun addFragmentToContainer(activity: FragmentActivity, fragment: Fragment, containerId: Int, bundle: Bundle?) = FragmentNavigator.pushFragment(activity, fragment, containerId, bundle)
fun navigate(activity: FragmentActivity, fragment: Fragment, containerId: Int, bundle: Bundle?) = FragmentNavigator.openFragment(activity, fragment, containerId, bundle)
