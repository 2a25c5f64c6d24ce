/*
 * Checks that AlwaysResumedLifecycle reports RESUMED and sends no event to an observer that is
 * added and then removed. A normal lifecycle, by contrast, replays events up to its state to each
 * new observer.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AlwaysResumedLifecycleTest {

    @Test
    fun isResumedAndNeverCallsObservers() {
        val events = mutableListOf<Lifecycle.Event>()
        val observer = LifecycleEventObserver { _, event -> events.add(event) }

        AlwaysResumedLifecycle.addObserver(observer)
        AlwaysResumedLifecycle.removeObserver(observer)

        assertEquals(Lifecycle.State.RESUMED, AlwaysResumedLifecycle.currentState)
        assertTrue(events.isEmpty())
    }
}
