// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, a Google service whose closure
// Maven cannot resolve): the values come from Java system properties named "firebase.remoteconfig.<key>"
// (e.g. -Dfirebase.remoteconfig.proofTypesTranslation=...). fetchAndActivate reads them afresh each time
// (the fetch interval is not applied) and makes them the active values; getString answers from the active
// values, "" for a key that has none. Tasks are real, already completed gms Tasks.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FirebaseRemoteConfig {
  static final String PROPERTY_PREFIX = "firebase.remoteconfig.";
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private Map<String, String> active = new HashMap<>();

  private FirebaseRemoteConfig() {
  }

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Completes with true when the values read differ from the ones active before. */
  public synchronized Task<Boolean> fetchAndActivate() {
    Map<String, String> fetched = new HashMap<>();
    Properties properties = System.getProperties();
    for (String name : properties.stringPropertyNames()) {
      if (name.startsWith(PROPERTY_PREFIX)) {
        fetched.put(name.substring(PROPERTY_PREFIX.length()), properties.getProperty(name));
      }
    }
    boolean changed = !fetched.equals(active);
    active = fetched;
    return Tasks.forResult(changed);
  }

  public synchronized String getString(String key) {
    String value = active.get(key);
    return value != null ? value : "";
  }
}
