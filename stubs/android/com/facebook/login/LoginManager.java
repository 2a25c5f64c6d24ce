// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): logs in as the account
// whose email is the setting: SharedPreferences file "sign_in_stand_in", key "account_email", of the
// activity that logs in. Right after logInWithReadPermissions (on the main thread, once the caller has
// registered its callback) the callback gets onSuccess with a token for that email, or onCancel when the
// setting is empty or missing. No Facebook screen is shown.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public final class LoginManager {
  static final String PREFS = "sign_in_stand_in";
  static final String KEY_EMAIL = "account_email";
  private static final LoginManager INSTANCE = new LoginManager();

  private final Handler main = new Handler(Looper.getMainLooper());
  private FacebookCallback<LoginResult> callback;

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  /** The permissions are granted as asked: the setting's account shares its email. */
  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    String email = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_EMAIL, "");
    main.post(() -> {
      if (callback == null) {
        return;
      }
      if (email == null || email.isEmpty()) {
        callback.onCancel();
      } else {
        AccessToken token = new AccessToken(email);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token));
      }
    });
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }
}
