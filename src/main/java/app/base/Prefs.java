package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.UserDetail;
import com.google.gson.Gson;

/**
 * The app's stored settings: one SharedPreferences file, "RestFullClient" (the name MainActivity
 * keeps the firebase token under). The signed-in user is kept as JSON; the access token is kept by
 * app.network.ApiClient in this same file.
 */
public class Prefs {
    public static final String NAME = "RestFullClient";
    private static final String KEY_USER = "user";
    private static final String KEY_DEVICE_TOKEN = "firebase_token";

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        if (value == null) preferences.edit().remove(key).apply();
        else preferences.edit().putString(key, value).apply();
    }

    /** The push token MainActivity.saveFirebaseToken stored, or null. */
    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    /** The signed-in user, or null when none is saved. */
    public UserDetail getUser() {
        String json = getString(KEY_USER);
        return json == null ? null : new Gson().fromJson(json, UserDetail.class);
    }

    public void setUser(UserDetail user) {
        putString(KEY_USER, user == null ? null : new Gson().toJson(user));
    }

    public void saveUser(UserDetail user) { setUser(user); }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
