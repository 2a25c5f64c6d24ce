/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** A snapshot of a call's state. */
public class CallInfo {
    private final pjsip_inv_state state;
    private final String remoteUri;

    CallInfo(pjsip_inv_state state, String remoteUri) {
        this.state = state;
        this.remoteUri = remoteUri;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    /** For an outgoing call the INVITE target, for an incoming one the caller's URI. */
    public String getRemoteUri() {
        return remoteUri;
    }
}
