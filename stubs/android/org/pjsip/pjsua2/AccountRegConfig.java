/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** Registration settings. Retry intervals are kept but not acted on: a failed REGISTER is not retried. */
public class AccountRegConfig {
    private String registrarUri = "";
    private long firstRetryIntervalSec;
    private long retryIntervalSec = 300;

    public void setRegistrarUri(String registrarUri) {
        this.registrarUri = registrarUri;
    }

    public String getRegistrarUri() {
        return registrarUri;
    }

    public void setFirstRetryIntervalSec(long seconds) {
        this.firstRetryIntervalSec = seconds;
    }

    public void setRetryIntervalSec(long seconds) {
        this.retryIntervalSec = seconds;
    }
}
