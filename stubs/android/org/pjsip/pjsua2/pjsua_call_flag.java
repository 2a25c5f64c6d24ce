/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** Flags of CallSetting.setFlag. */
public final class pjsua_call_flag {
    /** Re-INVITE that takes a held call off hold. */
    public static final int PJSUA_CALL_UNHOLD = 1;

    private pjsua_call_flag() {
    }
}
