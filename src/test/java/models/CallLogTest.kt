package models

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallLogTest {

    private fun bytes(log: CallLog): ByteArray {
        val parcel = Parcel.obtain()
        log.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }

    private fun copy(log: CallLog): CallLog {
        val parcel = Parcel.obtain()
        log.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return CallLog.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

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
            val copy = copy(log)
            assertEquals(log.id, copy.id)
            assertEquals(log.text, copy.text)
            assertEquals(log.type, copy.type)
            assertArrayEquals(bytes(log), bytes(copy))
        }
    }
}
