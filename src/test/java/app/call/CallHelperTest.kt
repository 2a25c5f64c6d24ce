/*
 * Tests CallHelper against the real shared preferences of a Robolectric application. The helper
 * reads stored call settings and copies them into AppConfig, which is static and shared across
 * tests. For that reason clearConfig resets six AppConfig fields before each test. store writes
 * keys directly with commit, so the helper can read them at once. The tests cover number
 * sanitizing and three restore methods, each returning whether the values it needs were stored.
 */
package app.call

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val helper = CallHelper()

    @Before
    fun clearConfig() {
        AppConfig.callThrough = ""
        AppConfig.localAccess = ""
        AppConfig.accessNum = ""
        AppConfig.callPrefix = ""
        AppConfig.alphaCode = ""
        AppConfig.callThroughCountry = ""
    }

    private fun store(vararg pairs: Pair<String, String>) {
        val editor = context.getSharedPreferences(AppConfig.prefsName, 0).edit()
        pairs.forEach { editor.putString(it.first, it.second) }
        // commit writes synchronously, so the helper call that follows already sees the values.
        editor.commit()
    }

    @Test
    fun sanitizeNumberStripsPunctuationSpacesAndPlus() {
        // Spaces, brackets, dashes and the plus sign are dropped, while the digits keep their
        // order.
        assertEquals("3312345", helper.sanitizeNumber("+33 (1) 23-45"))
        assertEquals("061234", helper.sanitizeNumber("\"06|12|34\""))
        assertEquals("", helper.sanitizeNumber(""))
    }

    @Test
    fun savedCallThroughIsRestoredIntoAppConfig() {
        // Nothing is stored yet, so restoring reports false.
        assertFalse(helper.restoreCallThroughAccess(context))

        helper.saveCallThrough(context, "wifi", "call")

        assertTrue(helper.restoreCallThroughAccess(context))
        assertEquals("wifi", AppConfig.callThrough)
        assertEquals("call", AppConfig.localAccess)
    }

    @Test
    fun accessNumberCountsOnlyWhenStored() {
        // Without a stored access number, the check fails and AppConfig.accessNum stays empty.
        assertFalse(helper.hasAccessNumber(context))
        assertEquals("", AppConfig.accessNum)

        store("com.obvilor.Access_Num" to "0800123")

        assertTrue(helper.hasAccessNumber(context))
        assertEquals("0800123", AppConfig.accessNum)
    }

    @Test
    fun callThroughSettingsNeedCountryAlphaCodeAndPrefix() {
        store("com.obvilor.country_callthorugh" to "France", "com.obvilor.alphaCode" to "FR")

        // Country and alpha code alone are not enough: without the prefix, restoring fails and
        // callPrefix stays empty.
        assertFalse(helper.restoreCallThroughSettings(context))
        assertEquals("", AppConfig.callPrefix)

        store("com.obvilor.prefix_callthrough" to "33")

        // Once all three keys are stored, each one lands in its AppConfig field.
        assertTrue(helper.restoreCallThroughSettings(context))
        assertEquals("33", AppConfig.callPrefix)
        assertEquals("FR", AppConfig.alphaCode)
        assertEquals("France", AppConfig.callThroughCountry)
    }
}
