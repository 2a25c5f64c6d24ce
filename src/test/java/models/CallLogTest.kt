/*
 * Checks that Gson fills CallLog rows from a JSON array and that a Parcel round trip keeps them.
 * The second row has no id or charge, so the loop also covers missing fields.
 */
package models

import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallLogTest {

    @Test
    fun readsSmsRowAndKeepsItThroughParcel() {
        val logs = Gson().fromJson(
            """[{"id":5,"name":"Awa","text":"hello","direction":"inbound","created_at":"2024-01-02 10:00",
                "from":"+221700","to":"+331600","charge":0.5,"type":"sms","caller_number":"+221700"},
               {"text":"no id, no charge","type":"call"}]""",
            Array<CallLog>::class.java,
        )
        assertEquals(5, logs[0].id)
        assertEquals("inbound", logs[0].direction)
        assertEquals("sms", logs[0].type)

        for (log in logs) {
            val copy = roundTrip(log, CallLog.CREATOR)
            assertEquals(log.id, copy.id)
            assertEquals(log.text, copy.text)
            assertEquals(log.type, copy.type)
            // Equal bytes from original and copy cover every parcelled field, not only the three
            // compared by name.
            assertArrayEquals(log.parcelBytes(), copy.parcelBytes())
        }
    }
}
