// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): the signed-in account. No profile is asked for, so it has no display name.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
  private final String email;
  private final String idToken;

  GoogleSignInAccount(String email, String idToken) {
    this.email = email;
    this.idToken = idToken;
  }

  public String getEmail() {
    return email;
  }

  public String getIdToken() {
    return idToken;
  }

  public String getDisplayName() {
    return null;
  }
}
