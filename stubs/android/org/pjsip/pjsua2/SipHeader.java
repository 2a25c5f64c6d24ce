/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

public class SipHeader {
    private String hName;
    private String hValue;

    public void setHName(String hName) {
        this.hName = hName;
    }

    public String getHName() {
        return hName;
    }

    public void setHValue(String hValue) {
        this.hValue = hValue;
    }

    public String getHValue() {
        return hValue;
    }
}
