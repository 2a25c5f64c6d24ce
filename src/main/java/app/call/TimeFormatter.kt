package app.call

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clock time of an epoch time in milliseconds, e.g. "09:41 AM" (chat list times).
 */
object TimeFormatter {
    @JvmStatic
    fun format(millis: Long): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(millis))
}
