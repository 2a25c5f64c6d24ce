// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, a sign-in service, never rebuilt): signs
// in with a credential from FacebookAuthProvider or GoogleAuthProvider. The tokens the Facebook and Google
// sign-in stand-ins issue name the account (they hold its email), so signing in succeeds with that email
// and fails for an empty token. The returned Task is a real, already completed gms Task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public final class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseUser currentUser;

  private FirebaseAuth() {
  }

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    String email = credential.getToken();
    if (email == null || email.isEmpty()) {
      return Tasks.forException(new IllegalArgumentException(
          "No account for this " + credential.getProvider() + " credential"));
    }
    currentUser = new FirebaseUser(email);
    return Tasks.forResult(new AuthResult(new AdditionalUserInfo(
        Collections.singletonMap("email", email))));
  }
}
