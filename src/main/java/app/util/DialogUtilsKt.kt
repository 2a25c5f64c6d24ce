package app.util

import android.util.Log

// The receiver is the title, logged as the tag of an error entry (GuestRepository: "error_delete").
fun String.requireTitleAndMessage(
    message: String

) {
    Log.e(this, message)
}
