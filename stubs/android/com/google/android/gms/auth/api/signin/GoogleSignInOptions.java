// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a sign-in service, never
// rebuilt): what the sign-in asks for.
package com.google.android.gms.auth.api.signin;

/**
 * Keeps only two flags, whether email and an ID token are asked for; the server client id given to
 * requestIdToken is dropped, unlike the library, which keeps it.
 */
public final class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);

  private final boolean email;
  private final boolean idToken;

  private GoogleSignInOptions(boolean email, boolean idToken) {
    this.email = email;
    this.idToken = idToken;
  }

  boolean requestsEmail() {
    return email;
  }

  boolean requestsIdToken() {
    return idToken;
  }

  public static final class Builder {
    private boolean email;
    private boolean idToken;

    public Builder(GoogleSignInOptions options) {
      email = options.email;
      idToken = options.idToken;
    }

    /** Any server client id is accepted. */
    public Builder requestIdToken(String serverClientId) {
      idToken = true;
      return this;
    }

    public Builder requestEmail() {
      email = true;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(email, idToken);
    }
  }
}
