/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

public class AccountSipConfig {
    private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private final StringVector proxies = new StringVector();

    /** The live list: changes to it change the config. */
    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    /** The live list of outbound proxies. */
    public StringVector getProxies() {
        return proxies;
    }
}
