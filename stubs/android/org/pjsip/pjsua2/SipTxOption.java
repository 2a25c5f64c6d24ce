/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** Extra parts of an outgoing request: its added headers. */
public class SipTxOption {
    private SipHeaderVector headers = new SipHeaderVector();

    public void setHeaders(SipHeaderVector headers) {
        this.headers = headers;
    }

    public SipHeaderVector getHeaders() {
        return headers;
    }
}
