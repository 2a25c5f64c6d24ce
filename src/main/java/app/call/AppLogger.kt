package app.call

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import java.io.File

/**
 * The app's own trace of its payment steps: each line goes to logcat and to a small file in the
 * app's storage, and showInfo shows that file (long press on the calls screen's info button).
 */
object AppLogger {
    private const val TAG = "AppLogger"
    private const val FILE_NAME = "app_log.txt"
    private const val MAX_CHARS = 20_000

    fun log(context: Context, message: String) {
        Log.d(TAG, message)
        val file = File(context.filesDir, FILE_NAME)
        // Only the newest lines are kept.
        val text = (if (file.exists()) file.readText() else "") + message + "\n"
        file.writeText(text.takeLast(MAX_CHARS))
    }

    fun showInfo(context: Context) {
        val file = File(context.filesDir, FILE_NAME)
        AlertDialog.Builder(context)
            .setTitle(TAG)
            .setMessage(if (file.exists()) file.readText() else "")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
