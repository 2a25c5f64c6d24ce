// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): the entry point GoogleSignInActivity reads its sign-in result through.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
  public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
  };

  private Auth() {
  }
}
