/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

/**
 * The library instance: one per process. libCreate, libInit, transportCreate and libStart must come in that order;
 * libDestroy ends the library with every account registration and call (without callbacks).
 */
public class Endpoint {
    private static Endpoint current;

    private boolean initialized;
    private boolean started;
    private int transports;
    private final AudDevManager audDevManager = new AudDevManager();

    public void libCreate() {
        if (current != null) {
            throw new IllegalStateException("pjsua2: library already created");
        }
        current = this;
    }

    public void libInit(EpConfig config) {
        requireCreated();
        initialized = true;
    }

    /** Returns the transport id. */
    public int transportCreate(pjsip_transport_type_e type, TransportConfig config) {
        requireCreated();
        if (!initialized) {
            throw new IllegalStateException("pjsua2: libInit must come before transportCreate");
        }
        return transports++;
    }

    public void libStart() {
        requireCreated();
        if (!initialized) {
            throw new IllegalStateException("pjsua2: libInit must come before libStart");
        }
        started = true;
    }

    public void libDestroy() {
        if (current != this) {
            return;
        }
        Call.endAll();
        Account.endAll();
        started = false;
        initialized = false;
        transports = 0;
        current = null;
    }

    /** Network change: every account with an active registration registers again. */
    public void handleIpChange(IpChangeParam param) {
        requireCreated();
        Account.reRegisterAll();
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    private void requireCreated() {
        if (current != this) {
            throw new IllegalStateException("pjsua2: libCreate was not called");
        }
    }

    /** The started library that accounts and calls run in. */
    static Endpoint requireStarted() {
        if (current == null || !current.started || current.transports == 0) {
            throw new IllegalStateException("pjsua2: library not started with a transport");
        }
        return current;
    }
}
