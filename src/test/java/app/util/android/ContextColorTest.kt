/*
 * Checks that getContextColor resolves a framework colour resource to its packed ARGB Int under
 * Robolectric.
 */
package app.util.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextColorTest {

    @Test
    fun resolvesColorResource() {
        val context = RuntimeEnvironment.getApplication()
        // The Long literal has alpha 0xff, so toInt gives the negative Int that matches the packed
        // colour.
        assertEquals(0xff33b5e5.toInt(), context.getContextColor(android.R.color.holo_blue_light))
    }
}
