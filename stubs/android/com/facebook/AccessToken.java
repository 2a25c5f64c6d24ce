// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): a signed-in token. The
// token this stand-in issues holds the account's email, which FacebookAuthProvider hands to FirebaseAuth.
package com.facebook;

public final class AccessToken {
  private static AccessToken current;

  private final String token;

  public AccessToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public static void setCurrentAccessToken(AccessToken accessToken) {
    current = accessToken;
  }
}
