/*
 * Checks that Gson reads an AvailableDid's nested voicemail into an equal Voicemail, and that a
 * Parcel round trip keeps it.
 */
package models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoicemailTest {

    @Test
    fun numberReadsItsVoicemailGreetingWhichKeepsThroughParcel() {
        val voicemail = Gson().fromJson(
            """{"uniquecode":"N1","voicemail":{"voicemail_status":0,"type":"audio","url":"media/g.mp3"}}""",
            AvailableDid::class.java,
        ).voicemail
        assertEquals(Voicemail(0, "audio", "media/g.mp3"), voicemail)
        assertEquals(voicemail, roundTrip(voicemail, Voicemail.CREATOR))
        // Only type is given here, so the other constructor defaults must survive the parcel too.
        assertEquals(Voicemail(type = "text"), roundTrip(Voicemail(type = "text"), Voicemail.CREATOR))
    }
}
