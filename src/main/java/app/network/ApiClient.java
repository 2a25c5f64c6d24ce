package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.base.Prefs;
import app.call.ApiService;
import com.obvilor.R;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Invocation;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The app's API client: Retrofit over {@link ApiService} (every body comes back as a String). The
 * access token saved at login is sent on every call as "Authorization: Bearer token". Answers go
 * back on the main thread as (HTTP code, message, path as declared in ApiService, body).
 *
 * The server is a setting: R.string.base_url, and R.string.upload_base_url for the absolute URLs in
 * ApiService (their path is kept, the host is swapped). Tests point both at their stub server with
 * {@link #setBaseUrl(String)}.
 */
public class ApiClient {
    /** Receives every answer; BaseActivity and BaseFragment implement it. */
    public interface Callback {
        void onApiResponse(int code, String message, String url, String body);
    }

    private static final String KEY_TOKEN = "access_token";
    private static String baseUrlOverride;

    private final Prefs prefs;
    private final ApiService apiService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;

    /** Replaces both server settings (null goes back to the resources). */
    public static void setBaseUrl(String url) {
        baseUrlOverride = url;
    }

    public ApiClient(Context context) {
        prefs = new Prefs(context);
        String base = baseUrlOverride != null ? baseUrlOverride : context.getString(R.string.base_url);
        HttpUrl baseUrl = HttpUrl.get(base);
        HttpUrl uploadUrl = HttpUrl.get(baseUrlOverride != null ? baseUrlOverride : context.getString(R.string.upload_base_url));
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder builder = request.newBuilder();
            if (!url.host().equals(baseUrl.host()) || url.port() != baseUrl.port()) {
                builder.url(url.newBuilder().scheme(uploadUrl.scheme()).host(uploadUrl.host()).port(uploadUrl.port()).build());
            }
            String token = getToken();
            if (token != null) builder.header("Authorization", "Bearer " + token);
            return chain.proceed(builder.build());
        }).build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN);
    }

    /** Saves the token sent with every later call; null forgets it (logout). */
    public void setToken(String token) {
        prefs.putString(KEY_TOKEN, token);
    }

    public void saveAccessToken(String token) { setToken(token); }

    public Callback getCallback() {
        return callback;
    }

    /** The listener of the last call; set to null, answers still pending are dropped. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Runs the call in the background and hands its answer to the listener on the main thread. */
    public void execute(Call<String> call, Callback listener) {
        callback = listener;
        String path = pathOf(call);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                String body = response.body();
                if (body == null && response.errorBody() != null) {
                    try {
                        body = response.errorBody().string();
                    } catch (IOException ignored) {
                    }
                }
                deliver(listener, response.code(), response.message(), path, body);
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                deliver(listener, 0, String.valueOf(t.getMessage()), path, null);
            }
        });
    }

    public void enqueue(Call<String> call, Callback listener) { execute(call, listener); }

    public void request(Call<String> call, Callback listener) { execute(call, listener); }

    private void deliver(Callback listener, int code, String message, String path, String body) {
        if (callback != null && listener != null) listener.onApiResponse(code, message, path, body);
    }

    /** The path in the method's annotation, or the @Url argument when the annotation has none. */
    private static String pathOf(Call<String> call) {
        Invocation invocation = call.request().tag(Invocation.class);
        if (invocation == null) return call.request().url().encodedPath().substring(1);
        Method method = invocation.method();
        for (Annotation annotation : method.getAnnotations()) {
            String value = null;
            if (annotation instanceof GET) value = ((GET) annotation).value();
            else if (annotation instanceof POST) value = ((POST) annotation).value();
            else if (annotation instanceof PUT) value = ((PUT) annotation).value();
            else if (annotation instanceof DELETE) value = ((DELETE) annotation).value();
            if (value != null && !value.isEmpty()) return value;
        }
        Annotation[][] parameters = method.getParameterAnnotations();
        for (int i = 0; i < parameters.length; i++) {
            for (Annotation annotation : parameters[i]) {
                if (annotation instanceof Url) return String.valueOf(invocation.arguments().get(i));
            }
        }
        return call.request().url().encodedPath().substring(1);
    }
}
