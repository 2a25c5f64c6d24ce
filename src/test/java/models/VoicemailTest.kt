package models

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoicemailTest {

    private fun copy(voicemail: Voicemail): Voicemail {
        val parcel = Parcel.obtain()
        voicemail.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Voicemail.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun numberReadsItsVoicemailGreetingWhichKeepsThroughParcel() {
        val voicemail = Gson().fromJson(
            """{"uniquecode":"N1","voicemail":{"voicemail_status":0,"type":"audio","url":"media/g.mp3"}}""",
            AvailableDid::class.java,
        ).voicemail
        assertEquals(Voicemail(0, "audio", "media/g.mp3"), voicemail)
        assertEquals(voicemail, copy(voicemail))
        assertEquals(Voicemail(type = "text"), copy(Voicemail(type = "text")))
    }
}
