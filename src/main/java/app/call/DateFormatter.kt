package app.call

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Re-writes a date text from one SimpleDateFormat pattern to another.
 */
object DateFormatter {
    /** A null date gives "", a date that does not match inPattern is returned unchanged. */
    @JvmStatic
    fun format(date: String?, inPattern: String, outPattern: String): String {
        if (date == null) return ""
        return try {
            val parser = SimpleDateFormat(inPattern, Locale.getDefault())
            // A pattern ending in the literal 'Z' reads a UTC time, shown in the device's time zone.
            if (inPattern.endsWith("'Z'")) parser.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = parser.parse(date) ?: return date
            SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }
}
