/*
 * Reruns retryBlock on the main looper after retryDelay while attempts remain, and calls
 * onLimitReached once they are spent. With retryCount 2, the third scheduleRetry call reaches the
 * limit.
 */
package app.blockednumbers

import android.os.Handler
import android.os.Looper

class RetryTimer(
    private var retryCount: Int,
    private val retryDelay: Long,
    private val retryBlock: () -> Unit,
    private val onLimitReached: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())

    // Uses up one attempt before each retry
    private val runnable = Runnable {
        retryCount--
        retryBlock()
    }

    fun scheduleRetry() {
        if (retryCount > 0) {
            handler.postDelayed(runnable, retryDelay)
        } else {
            onLimitReached()
            handler.removeCallbacks(runnable)
        }
    }
}
