/*
 * Drives ApiClient against a local StubServer that is started once for the whole class. Before
 * logging in, each test sends an OTP and registers with the code the server reports. The run
 * helper passes a Retrofit call to the client's execute and polls until the callback has recorded
 * the status, path and parsed JSON body. The base URL is set before any client is built and
 * cleared again once the class has finished.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.call.ApiService;
import com.obvilor.ui.activity.UiTestSupportKt;
import retrofit2.Call;
import stubserver.StubServer;

/** The API client against the stub server: login, a refused password, the token on later calls. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Both tests share this server, so they register different phones and emails to keep their
     * accounts apart.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port; start returns that port, and the base URL is
        // built from it.
        server = new StubServer(0);
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.start() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Undoes the override made in startServer before the server goes down.
        ApiClient.setBaseUrl(null);
        server.stop();
    }

    /**
     * Holds what the callback received. It is written inside the callback and read by the test
     * once waitUntil returns.
     */
    private static final class Answer {
        int code;
        String url;
        JSONObject body;
    }

    /** Runs the call through the client and waits for its answer on the main thread. */
    private static Answer run(ApiClient client, Call<String> call) throws Exception {
        Answer answer = new Answer();
        // The callback gets the status code, a message, the path and the raw body; the message is
        // not kept.
        client.execute(call, (code, message, url, body) -> {
            answer.code = code;
            answer.url = url;
            try {
                // A body that is not a JSON object throws an AssertionError that carries the raw
                // text.
                answer.body = new JSONObject(body);
            } catch (Exception e) {
                throw new AssertionError(body, e);
            }
        });
        // url being non-null is the sign that the callback has run; waitUntil keeps checking this
        // condition.
        UiTestSupportKt.waitUntil("answer", () -> answer.url != null);
        return answer;
    }

    /**
     * Returns the unbuilt parameters, so callers finish them with build() before passing them to
     * login.
     */
    private static RequestParams login(String email, String password) {
        return new RequestParams().put("email", email).put("password", password).put("device_type", "Android");
    }

    @Test
    public void loginGivesTokenAndUserAndTheTokenIsSentLater() throws Exception {
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        ApiService api = client.getApiService();
        // Registering needs an OTP sent to the same phone first; otpFor reads the code the server
        // issued for that phone.
        run(client, api.sendOtp(new RequestParams().put("phone", "+33612345678").build()));
        run(client, api.register(new RequestParams().put("email", "ada@example.org").put("phone", "+33612345678")
                .put("password", "Secret#123").put("otp", server.otpFor("+33612345678")).build()));

        Answer login = run(client, api.login(login("ada@example.org", "Secret#123").build()));
        assertEquals(200, login.code);
        // The callback reports the path relative to the base URL, here just "login".
        assertEquals("login", login.url);
        JSONObject user = login.body.getJSONObject("data");
        assertEquals("ada@example.org", user.getString("email"));
        assertFalse(user.getString("access_token").isEmpty());

        // With no token set, the profile call gets 401. After setToken, the same client sends the
        // token, and the profile returns 200 with the registered phone.
        assertEquals(401, run(client, api.getProfile()).code);
        client.setToken(user.getString("access_token"));
        Answer profile = run(client, api.getProfile());
        assertEquals(200, profile.code);
        assertEquals("+33612345678", profile.body.getJSONObject("data").getString("phone"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        ApiService api = client.getApiService();
        run(client, api.sendOtp(new RequestParams().put("phone", "+221770000000").build()));
        run(client, api.register(new RequestParams().put("email", "bob@example.org").put("phone", "+221770000000")
                .put("password", "Secret#123").put("otp", server.otpFor("+221770000000")).build()));

        // The password differs from the registered one only in its last character. The server
        // answers 401, with success false in the body.
        Answer login = run(client, api.login(login("bob@example.org", "Secret#124").build()));
        assertEquals(401, login.code);
        assertFalse(login.body.getBoolean("success"));
    }
}
