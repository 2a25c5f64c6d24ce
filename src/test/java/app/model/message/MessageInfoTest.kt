/*
 * Checks how MessageInfo is filled in two ways: from chat JSON through Gson, and through
 * SimpleBuilder, whose kind, title and body are kept apart from the chat fields.
 */
package app.model.message

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageInfoTest {

    @Test
    fun readsChatMessageFields() {
        // "msg" is read by getMessage and "msg_type" by getMessageType. The JSON has no kind, so
        // getKind gives 0.
        val info = Gson().fromJson("""{"sid":"s-9","msg":"hello","msg_type":2}""", MessageInfo::class.java)
        assertEquals("s-9", info.getSid())
        assertEquals("hello", info.getMessage())
        assertEquals(2, info.getMessageType())
        assertEquals(0, info.getKind())
    }

    @Test
    fun simpleBuilderFillsKindTitleAndBody() {
        val info = MessageInfo.SimpleBuilder(3).title("Missed call").body("+221700").build()
        assertEquals(3, info.getKind())
        assertEquals("Missed call", info.getTitle())
        assertEquals("+221700", info.getBody())
        // The builder sets only kind, title and body, so the chat message stays null.
        assertNull(info.getMessage())
    }
}
