/*
 * Checks that Gson reads Country and UserCountry together with their nested bundle lists, and that
 * a Parcel round trip through each CREATOR keeps every field, nulls included. After the round
 * trip, original and copy are compared through their parcel bytes.
 */
package bradelin

import com.google.gson.Gson
import models.parcelBytes
import models.roundTrip
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryBundlesTest {

    /**
     * The second bundle has "bundle": null and few other fields, so null and missing values must
     * survive both parsing and the parcel. The keys alpha2code and fr are read as alpha2Code and
     * frName.
     */
    private val json = """{"id":7,"countrycode":"FR","alpha2code":"fr","countryprefix":"33","currency":"EUR",
        "countryname":"France","fr":"France (fr)","bundles":[
        {"bundleID":3,"id":12,"bundle_type":"minutes","bundle":100,"period":30,"currency":"EUR","cost":"9.99",
         "alpha2code":"fr","countryname":"France"},
        {"bundleID":4,"bundle":null,"cost":"0"}]}"""

    @Test
    fun readsCountryWithItsBundles() {
        val country = Gson().fromJson(json, Country::class.java)
        assertEquals("fr", country.alpha2Code)
        assertEquals("France (fr)", country.frName)
        val bundles = country.bundles!!
        assertEquals(2, bundles.size)
        assertEquals(3, bundles[0].bundleId)
        assertEquals("minutes", bundles[0].bundleType)
        assertEquals(100, bundles[0].bundle)
        assertEquals("9.99", bundles[0].cost)
        // A null bundle count stays null rather than becoming 0.
        assertNull(bundles[1].bundle)
    }

    @Test
    fun parcelKeepsCountryAndNestedBundles() {
        val country = Gson().fromJson(json, Country::class.java)
        val copy = roundTrip(country, Country.CREATOR)

        // The nested bundles come back in their original order.
        assertEquals(4, copy.bundles!![1].bundleId)
        assertEquals("France", copy.bundles!![0].countryName)
        assertArrayEquals(country.parcelBytes(), copy.parcelBytes())
        // A Country built in code without bundles keeps a null list after the round trip, not an
        // empty one.
        assertNull(roundTrip(Country(alpha2Code = "sn"), Country.CREATOR).bundles)
    }

    @Test
    fun userCountryReadsUserBundlesAndKeepsThemThroughParcel() {
        // "user_bundles" is read as userBundles. The second entry has only bundle_type, so every
        // other field of that entry stays unset.
        val country = Gson().fromJson("""{"id":7,"alpha2code":"fr","countryname":"France","user_bundles":[
            {"id":1,"customerID":9,"bundleID":3,"country_id":7,"expired_at":"2025-01-01","bundle_type":"sms",
             "bundle":50,"total_bundle":0},{"bundle_type":"minutes"}]}""", UserCountry::class.java)
        assertEquals("France", country.countryName)
        // A total_bundle of 0 is read as 0, which differs from the missing bundle in the second
        // entry.
        assertEquals(0, country.userBundles!![0].totalBundle)
        assertEquals("sms", country.userBundles!![0].bundleType)

        val copy = roundTrip(country, UserCountry.CREATOR)
        assertEquals("2025-01-01", copy.userBundles!![0].expiredAt)
        assertNull(copy.userBundles!![1].bundle)
        assertArrayEquals(country.parcelBytes(), copy.parcelBytes())
    }
}
