// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): reads the account out of the result of the sign-in intent (see GoogleSignInClient).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {
  /** Success when the intent names an account; the result is null for no intent. */
  default GoogleSignInResult getSignInResultFromIntent(Intent data) {
    if (data == null) {
      return null;
    }
    String email = data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL);
    if (email == null || email.isEmpty()) {
      return new GoogleSignInResult(null);
    }
    return new GoogleSignInResult(new GoogleSignInAccount(
        data.getBooleanExtra(GoogleSignInClient.EXTRA_SHARE_EMAIL, false) ? email : null,
        data.getBooleanExtra(GoogleSignInClient.EXTRA_ID_TOKEN, false) ? email : null));
  }
}
