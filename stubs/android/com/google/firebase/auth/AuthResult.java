// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, a sign-in service, never rebuilt): the
// outcome of a sign-in.
package com.google.firebase.auth;

public final class AuthResult {
  private final AdditionalUserInfo additionalUserInfo;

  AuthResult(AdditionalUserInfo additionalUserInfo) {
    this.additionalUserInfo = additionalUserInfo;
  }

  public AdditionalUserInfo getAdditionalUserInfo() {
    return additionalUserInfo;
  }
}
