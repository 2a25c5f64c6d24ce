/*
 * Checks ApiService's Retrofit declarations without any network. Each test builds a call and
 * inspects its request but never executes it. validateEagerly makes a badly declared method fail
 * as soon as the service field is built. The tests cover a form POST body, how relative paths
 * resolve against the /api/ base, and a multipart part passed straight through.
 */
package app.call

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiServiceTest {

    // validateEagerly checks every declared method when the service is made
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:8080/api/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .validateEagerly(true)
        .build()
        .create(ApiService::class.java)

    @Test
    fun formPostGoesToDeclaredPath() {
        val request = api.login(hashMapOf("email" to "a@b.sn", "password" to "Secret#123")).request()
        assertEquals("POST", request.method)
        assertEquals("/api/login", request.url.encodedPath)
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // Form encoding escapes @ as %40 and # as %23. The body is split into a set, so field
        // order is not asserted.
        assertEquals(setOf("email=a%40b.sn", "password=Secret%23123"), body.split("&").toSet())
    }

    @Test
    fun relativePathsResolveAsDeclared() {
        assertEquals("/api/did-number/setting", api.saveDidSetting(hashMapOf()).request().url.encodedPath)
        assertEquals("/api/topup/", api.getTopUp().request().url.encodedPath)
        // getOrderStatus takes its path as an argument, and it resolves under the base URL.
        assertEquals("/api/did-order/5", api.getOrderStatus("did-order/5").request().url.encodedPath)
    }

    @Test
    fun multipartBodyIsSentAsGiven() {
        val part = "payload".toRequestBody("text/plain".toMediaType())
        val request = api.updateDidProfile(part).request()
        assertEquals("/api/update-did-profile", request.url.encodedPath)
        // RequestBody does not override equals, so this asserts the request carries the very body
        // object it was given.
        assertEquals(part, request.body)
    }
}
