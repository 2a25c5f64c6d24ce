// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): the sign-in outcome.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {
  private final GoogleSignInAccount account;

  GoogleSignInResult(GoogleSignInAccount account) {
    this.account = account;
  }

  public boolean isSuccess() {
    return account != null;
  }

  public GoogleSignInAccount getSignInAccount() {
    return account;
  }

  @Override
  public String toString() {
    return "GoogleSignInResult{success=" + isSuccess() + "}";
  }
}
