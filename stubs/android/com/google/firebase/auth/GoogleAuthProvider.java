// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, a sign-in service, never rebuilt): a
// credential from a Google ID token.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
  private GoogleAuthProvider() {
  }

  /** The access token is not needed: the ID token names the account. */
  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential("google.com", idToken);
  }
}
