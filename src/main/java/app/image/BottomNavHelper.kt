package app.image

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvilor.R

/**
 * The profile tab shows which number is the caller ID: its title is the number's country
 * abbreviation ("SN" = no virtual number, the SIM), on the plain circle icon.
 */
object BottomNavHelper {
    fun setProfileIcon(activity: Activity, bottomNav: BottomNavigationView, menuId: Int, countryAbbr: String) {
        val item = bottomNav.menu.findItem(menuId) ?: return
        item.setIcon(R.drawable.ic_bottom_nav_circle)
        item.title = countryAbbr
    }
}
