// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private FacebookSdk() {
  }

  public static void sdkInitialize(Context applicationContext) {
  }
}
