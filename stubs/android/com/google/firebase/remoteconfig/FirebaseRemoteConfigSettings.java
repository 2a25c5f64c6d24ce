// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, a Google service whose closure
// Maven cannot resolve): the fetch settings MainActivity gives (not applied: every fetch reads the setting
// afresh).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {
  }

  public static final class Builder {
    private long minimumFetchIntervalInSeconds;
    private long fetchTimeoutInSeconds;

    public long getMinimumFetchIntervalInSeconds() {
      return minimumFetchIntervalInSeconds;
    }

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public long getFetchTimeoutInSeconds() {
      return fetchTimeoutInSeconds;
    }

    public Builder setFetchTimeoutInSeconds(long seconds) {
      fetchTimeoutInSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
