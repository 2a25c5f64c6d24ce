// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): signs in as the account whose email is the setting: SharedPreferences file "sign_in_stand_in",
// key "account_email", of the client's activity. getSignInIntent reads it and carries that account (none
// when the setting is empty); no screen handles the intent, so whoever runs the app hands it back as the
// activity result (Robolectric: shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, intent)). The
// ID token names the account (it holds its email), so FirebaseAuth signs in with that email.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
  static final String EXTRA_EMAIL = "account_email";
  static final String EXTRA_SHARE_EMAIL = "share_email";
  static final String EXTRA_ID_TOKEN = "id_token";
  private static final String PREFS = "sign_in_stand_in";

  private final Activity activity;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.activity = activity;
    this.options = options;
  }

  public Intent getSignInIntent() {
    String email = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EXTRA_EMAIL, "");
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
        .putExtra(EXTRA_EMAIL, email)
        .putExtra(EXTRA_SHARE_EMAIL, options.requestsEmail())
        .putExtra(EXTRA_ID_TOKEN, options.requestsIdToken());
  }

  public Task<Void> signOut() {
    return Tasks.forResult(null);
  }
}
