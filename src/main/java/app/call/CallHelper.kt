/*
 * Restores call-through and access settings into AppConfig from the SharedPreferences file named
 * by AppConfig.prefsName, reports network state, strips punctuation from phone numbers and shows a
 * no-internet dialog. Each restore method reads string keys whose absent default is the text
 * "null", copies values into AppConfig only when its check passes, and returns whether it did so.
 * saveCallThrough writes the pair of values that restoreCallThroughAccess later reads. Methods
 * that take a nullable Context fall back to the context field, and a companion holds one Ringer
 * shared by all instances to start and stop the ringtone.
 */
package app.call

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.media.RingtoneManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obvilor.R
import unnamed.Ringer

open class CallHelper {
    /**
     * Fallback used by updateNetworkStatus, getNetworkInfo and showNoInternetDialog when their
     * argument is null; nothing here assigns it.
     */
    var context: Context? = null

    // characters removed from a number by sanitizeNumber
    private val stripChars = arrayOf(
        "[", "/", ",", ":", "<", ">", "!", "~", "#", "$", "%", "^", "&", "(", ")", "=", "?", "(", ")", "\"", "|", "!", "[", "#", "$", "-", "]", "*", " ", "\'", ";", "+"
    )

    /**
     * Only a stored value that is neither empty nor "null" in any case counts; an absent key reads
     * as "null" and gives false. Unlike the restore methods, nothing is copied into AppConfig.
     */
    open fun hasAccessCountry(context: Context): Boolean {
        var access = false
        var accessCountryCode: String? = context.getSharedPreferences(AppConfig.prefsName, 0)
            .getString("com.obvilor.Access_counry", "null")
        if (!accessCountryCode.equals(
                "null",
                ignoreCase = true
            ) && !accessCountryCode.equals("", ignoreCase = true)
        ) {
            access = true
        }
        return access
    }

    open fun restoreCallThroughSettings(context: Context): Boolean {
        var ctSettingExists = false
        var Calling_country: String?
        var Call_through_number: String?
        var alphaCode: String?
        var imageName: String?
        val pref = context.getSharedPreferences(AppConfig.prefsName, 0)
        Calling_country = pref.getString("com.obvilor.country_callthorugh", "null")
        alphaCode = pref.getString("com.obvilor.alphaCode", "null")
        Call_through_number = pref.getString("com.obvilor.prefix_callthrough", "")
        imageName = pref.getString("com.obvilor.image_name", "null")
        // The prefix is checked against "" because that is its absent default, while the other two
        // are checked against "null". The image name is not checked, so it may be copied as the
        // text "null".
        if (!Calling_country.equals("null", ignoreCase = true) && !alphaCode.equals(
                "null",
                ignoreCase = true
            ) && !Call_through_number.equals("", ignoreCase = true)
        ) {
            // getString falls back to a non-null default when a key is absent, so these values are
            // non-null here.
            AppConfig.callPrefix = Call_through_number!!
            AppConfig.imageName = imageName!!
            AppConfig.alphaCode = alphaCode!!
            AppConfig.callThroughCountry = Calling_country!!
            ctSettingExists = true
        }
        return ctSettingExists
    }

    /**
     * Null or empty input is returned unchanged. Otherwise each entry of stripChars is removed in
     * array order and the result trimmed. For example, "+33 (1) 23-45" becomes "3312345".
     */
    fun sanitizeNumber(number: String?): String? {
        if (number == null || number.isEmpty()) {
            return number
        } else {
            var target = number!!
            val stripCharsSize = stripChars.size
            for (i in 0 until stripCharsSize) {
                // Characters that are not present are skipped; each removal also trims characters
                // at or below a space from both ends.
                if (target!!.contains(stripChars[i])) {
                    val stripped = target.replace(stripChars[i], "")
                        .trim { it <= ' ' }
                    target = stripped.trim { it <= ' ' }.replace("^+(?!$)".toRegex(), "")
                }
            }
            return target
        }
    }

    open fun hasAccessNumber(context: Context): Boolean {
        var accessNumberExists = false
        var accessNumber: String?
        val pref = context.getSharedPreferences(AppConfig.prefsName, 0)
        accessNumber = pref.getString("com.obvilor.Access_Num", "null")
        // Only the text "null" is rejected, so an empty stored number still counts as present,
        // unlike in hasAccessCountry.
        if (!accessNumber.equals("null", ignoreCase = true)) {
            AppConfig.accessNum = accessNumber!!
            accessNumberExists = true
        }
        return accessNumberExists
    }

    open fun restoreCallThroughAccess(context: Context): Boolean {
        var ctAccessExists = false
        var callThroughNumber: String?
        var Access_Num: String?
        val pref = context.getSharedPreferences(AppConfig.prefsName, 0)
        callThroughNumber = pref.getString("com.obvilor.Call_through", "null")
        Access_Num = pref.getString("com.obvilor.LocalAccess", "null")
        // Only the call-through value gates the copy; LocalAccess is copied even when absent, as
        // the text "null".
        if (!callThroughNumber.equals("null", ignoreCase = true)) {
            AppConfig.callThrough = callThroughNumber!!
            AppConfig.localAccess = Access_Num!!
            ctAccessExists = true
        }
        return ctAccessExists
    }

    open fun updateNetworkStatus(context: Context?): Boolean {
        // The argument takes precedence over the field; with neither, false is returned and
        // AppConfig is left untouched.
        val mcontext = context ?: this.context ?: return false
        val cm = mcontext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        // No active network clears both status and type. On the true path connectionStatus is not
        // set, and a type other than Wi-Fi, mobile or WiMAX keeps the previous connectionType.
        if (null == activeNetwork) {
            AppConfig.connectionStatus = ""
            AppConfig.connectionType = ""
            return false
        } else {

            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI)
                AppConfig.connectionType = "WiFi"

            // Mobile is labelled "3G/4G" here but "3G" in getNetworkInfo, so the stored label
            // depends on which method ran last.
            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                AppConfig.connectionType = "3G/4G"

            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE && activeNetwork.type == ConnectivityManager.TYPE_WIFI)
                AppConfig.connectionType = "WiFi"

            if(activeNetwork.type == ConnectivityManager.TYPE_WIMAX)
                AppConfig.connectionType ="WiMax"

            return true
        }
    }

    /**
     * Applies the same AppConfig updates as updateNetworkStatus but returns the active
     * NetworkInfo, which is null when there is no context or no active network.
     */
    fun getNetworkInfo (context: Context?): NetworkInfo? {
        val mcontext = context ?: this.context ?: return null
        val cm = mcontext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        if (null == activeNetwork) {
            AppConfig.connectionStatus = ""
            AppConfig.connectionType = ""
        } else {

            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI)
                AppConfig.connectionType = "WiFi"

            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                AppConfig.connectionType = "3G"

            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE && activeNetwork.type == ConnectivityManager.TYPE_WIFI)
                AppConfig.connectionType = "WiFi"

            if(activeNetwork.type == ConnectivityManager.TYPE_WIMAX)
                AppConfig.connectionType ="WiMax"
        }
        return activeNetwork
    }

    open fun saveCallThrough(context: Context, Call_through: String?, Access_Num: String?) {
        val loginPreferences  = context.getSharedPreferences(AppConfig.prefsName , Context.MODE_PRIVATE)
        val editor = loginPreferences.edit()
        editor.putString("com.obvilor.Call_through", Call_through)
        editor.putString("com.obvilor.LocalAccess", Access_Num)
        // commit writes synchronously. A null argument removes its key, so if Call_through was
        // null, restoreCallThroughAccess then returns false.
        editor.commit()

    }

    open fun showNoInternetDialog(mContext: Context?) {
        var context = mContext
        if (context == null) {
            context = this.context
        }

        // If both the argument and the field are null, !! throws NullPointerException before any
        // dialog is built.
        val Dialog_Box = Dialog(context!!)
        Dialog_Box.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Dialog_Box.setContentView(R.layout.alert_dialog_general)
        // The layout must contain all four ids with these view types, or the casts throw.
        val title = Dialog_Box.findViewById<View>(R.id.title) as TextView
        val okbtn = Dialog_Box.findViewById<View>(R.id.buttonOk) as Button
        val txt = Dialog_Box.findViewById<View>(R.id.desc) as TextView
        val img = Dialog_Box.findViewById<View>(R.id.imageView) as ImageView
        img.visibility = View.VISIBLE
        txt.text ="Application is unable to connect to Internet."

        // OK only cancels the dialog; the connection is not retried.
        okbtn.setOnClickListener({view ->
            Dialog_Box.cancel()
        })

        Dialog_Box.show()

    }

    companion object {
        /**
         * One Ringer shared by every caller. It is created on the first playCallRing and kept
         * afterwards, so contexts passed to later calls are ignored.
         */
        var ringer: Ringer? = null

        fun playCallRing(context: Context?) {
            Log.e("CallsExtension--", "CallsExtension--playCallRing---")
            // A null context on first use makes !! throw; this catch logs it and leaves ringer
            // null for the next attempt.
            try {
                if (ringer == null)
                    ringer = Ringer(context!!)

                val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                Log.e("", "playring=====>" + tone + "=====" + ringer)

                // The isRinging check keeps a tone that is already playing from being restarted.
                if (!ringer!!.isRinging) {
                    ringer!!.play(tone.toString())
                } else {
                    Log.d("Already ringing ....", "Already ringing ....")
                }
            } catch (e: Exception) {
                Log.e("CallsExtension--", "CallsExtension--playCallRing---Exception---$e")
            }

        }

        /**
         * The context parameter is unused. The Ringer is stopped but kept, so the next
         * playCallRing reuses it.
         */
        fun stopCallRing(context: Context?) {
            Log.e("CallsExtension--", "CallsExtension--stopCallRing---")
            if (ringer != null) {
                try {
                    Log.e("stopCallRing--", "CallsExtension--stopCallRing---2-->")
                    ringer!!.stop()
                } catch (e: Exception) {

                    Log.e("stopCallRing--", "CallsExtension--stopCallRing---3-->$e")
                } finally {
                    Log.e("stopCallRing--", "CallsExtension--stopCallRing---4-->")
                }
            }
        }

    }
}
