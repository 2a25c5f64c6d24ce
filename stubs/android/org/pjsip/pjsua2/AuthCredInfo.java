/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** A digest credential; dataType 0 means data is the plain-text password. */
public class AuthCredInfo {
    private final String scheme;
    private final String realm;
    private final String username;
    private final int dataType;
    private final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }

    public String getUsername() {
        return username;
    }

    public String getData() {
        return data;
    }
}
