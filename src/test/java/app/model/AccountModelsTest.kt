/*
 * Checks that Gson maps login and version JSON onto UserDetail and AppVersionModel, and that a
 * Parcel round trip through each CREATOR gives back an equal object. The user case also covers
 * zeyiPay when it is never set, so the parcel has to keep null apart from false.
 */
package app.model

import com.google.gson.Gson
import models.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountModelsTest {

    @Test
    fun userDetailReadsLoginDataAndKeepsZeyiPayThroughParcel() {
        // The keys are mixed snake_case and lowercase, such as access_token, so this passes only
        // if each property's serialized name matches its key. sipPort arrives as a string.
        val user = Gson().fromJson(
            """{"uniquecode":"U1","phone":"+221700","access_token":"tok","sipUsername":"100",
               "sipDomain":"sip.local","sipPort":"5060","currency":"XOF","zeyi_pay":false}""",
            UserDetail::class.java,
        )
        assertEquals("tok", user.accessToken)
        assertEquals("sip.local", user.sipDomain)
        assertEquals(false, user.zeyiPay)
        assertEquals(user, roundTrip(user, UserDetail.CREATOR))

        // zeyiPay is not passed here, so it stays null; the round trip must bring back null rather
        // than false.
        val absent = UserDetail(uniquecode = "U2", symbol = "F")
        assertNull(roundTrip(absent, UserDetail.CREATOR).zeyiPay)
        assertEquals(absent, roundTrip(absent, UserDetail.CREATOR))
    }

    @Test
    fun appVersionReadsCapitalisedMaxVersion() {
        // "MaxVersion" starts with a capital letter while minVersion does not, so that property
        // needs its own serialized name to be read.
        val version = Gson().fromJson(
            """{"minVersion":"1.4.0","MaxVersion":"1.4.13","updateURL":"market://details"}""",
            AppVersionModel::class.java,
        )
        assertEquals("1.4.0", version.minVersion)
        assertEquals("1.4.13", version.maxVersion)
        assertEquals(version, roundTrip(version, AppVersionModel.CREATOR))
    }
}
