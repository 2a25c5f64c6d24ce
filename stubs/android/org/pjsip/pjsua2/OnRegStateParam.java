/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** The outcome of a REGISTER (expiration 0 after an unregistration or a refusal). */
public class OnRegStateParam {
    private final pjsip_status_code code;
    private final String reason;
    private final long expiration;

    OnRegStateParam(pjsip_status_code code, long expiration) {
        this.code = code;
        this.reason = code.reason();
        this.expiration = expiration;
    }

    public pjsip_status_code getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public long getExpiration() {
        return expiration;
    }
}
