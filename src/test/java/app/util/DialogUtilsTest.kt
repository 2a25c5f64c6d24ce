/*
 * Checks that requireTitleAndMessage, called on a string, logs the message once at error level,
 * using that string as the tag. ShadowLog holds the log lines Robolectric captured.
 */
package app.util

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    @Test
    fun logsMessageAsErrorUnderTitle() {
        "error_delete".requireTitleAndMessage(message = "row not found")

        // Exactly one line is expected under this tag.
        val logs = ShadowLog.getLogsForTag("error_delete")
        assertEquals(1, logs.size)
        assertEquals(Log.ERROR, logs[0].type)
        assertEquals("row not found", logs[0].msg)
    }
}
