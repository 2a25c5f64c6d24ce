// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): the activity-result hook.
// The login stand-in shows no screen of its own, so no activity result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return (requestCode, resultCode, data) -> false;
    }
  }
}
