/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/** Media counts and pjsua_call_flag bits of a call operation. */
public class CallSetting {
    private long audioCount = 1;
    private long videoCount;
    private long flag;

    public void setAudioCount(long audioCount) {
        this.audioCount = audioCount;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public long getFlag() {
        return flag;
    }
}
