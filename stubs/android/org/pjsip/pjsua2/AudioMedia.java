/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

import java.util.HashSet;
import java.util.Set;

/** A port of the conference bridge; only the connections between ports are kept (no audio flows). */
public class AudioMedia {
    private final Set<AudioMedia> sinks = new HashSet<>();

    public void startTransmit(AudioMedia sink) {
        sinks.add(sink);
    }
}
