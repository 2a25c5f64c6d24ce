// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, a sign-in service, never rebuilt): the
// provider's profile of the signed-in account (key "email").
package com.google.firebase.auth;

import java.util.Map;

public final class AdditionalUserInfo {
  private final Map<String, Object> profile;

  AdditionalUserInfo(Map<String, Object> profile) {
    this.profile = profile;
  }

  public Map<String, Object> getProfile() {
    return profile;
  }
}
