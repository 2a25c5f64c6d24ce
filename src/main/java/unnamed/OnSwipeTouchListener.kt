/*
 * Feeds every touch on the view into a GestureDetector and turns a long and fast enough vertical
 * fling into onSwipeUp or onSwipeDown; subclasses override those two.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports vertical flings as onSwipeUp / onSwipeDown.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector go on to report the fling.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dy = e2.y - (e1?.y ?: return false)
            // Both limits must be met. A 150 px upward move at 800 px/s calls onSwipeUp, while the
            // same move at 50 px/s does nothing.
            if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
            if (dy > 0) onSwipeDown() else onSwipeUp()
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
