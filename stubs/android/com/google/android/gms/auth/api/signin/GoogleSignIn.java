// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): makes the client.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity, options);
  }
}
