// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, a sign-in service, never rebuilt): the
// signed-in user.
package com.google.firebase.auth;

public final class FirebaseUser {
  private final String email;

  FirebaseUser(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }
}
