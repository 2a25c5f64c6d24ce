/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

/**
 * A SIP account. create, modify and setRegistration(true) send a REGISTER when the config has a registrar URI (none:
 * the account stays local and unregistered, as in pjsua). The answer comes at once through onRegState: 200 OK when
 * the id URI has a user part ("sip:user@host") and a credential with user name and password is set, otherwise
 * 401 Unauthorized.
 */
public class Account {
    private static final long REG_EXPIRES_SEC = 300;
    private static final List<Account> live = new ArrayList<>();

    private AccountConfig config;
    private boolean regActive;

    public void create(AccountConfig cfg, boolean makeDefault) {
        Endpoint.requireStarted();
        config = cfg;
        live.add(this);
        if (hasRegistrar()) {
            register();
        }
    }

    public void modify(AccountConfig cfg) {
        requireCreated();
        config = cfg;
        if (hasRegistrar()) {
            register();
        } else if (regActive) {
            unregister();
        }
    }

    /** true: register (again); false: unregister. Without a registrar there is nothing to do. */
    public void setRegistration(boolean renew) {
        requireCreated();
        if (renew && hasRegistrar()) {
            register();
        } else if (!renew && regActive) {
            unregister();
        }
    }

    public AccountInfo getInfo() {
        requireCreated();
        return new AccountInfo(regActive);
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    /**
     * The stand-in's way to drive a host without a network: a call from remoteUri reaches this account, which must be
     * registered. onIncomingCall gets the new call's id; returns that id.
     */
    public int simulateIncomingCall(String remoteUri) {
        requireCreated();
        if (!regActive) {
            throw new IllegalStateException("pjsua2: no call reaches an unregistered account");
        }
        int callId = Call.addIncoming(this, remoteUri);
        onIncomingCall(new OnIncomingCallParam(callId));
        return callId;
    }

    private boolean hasRegistrar() {
        String registrar = config.getRegConfig() == null ? null : config.getRegConfig().getRegistrarUri();
        return registrar != null && !registrar.isEmpty();
    }

    private void register() {
        Endpoint.requireStarted();
        regActive = idHasUser() && hasCredential();
        if (regActive) {
            onRegState(new OnRegStateParam(pjsip_status_code.PJSIP_SC_OK, REG_EXPIRES_SEC));
        } else {
            onRegState(new OnRegStateParam(pjsip_status_code.PJSIP_SC_UNAUTHORIZED, 0));
        }
    }

    private void unregister() {
        regActive = false;
        onRegState(new OnRegStateParam(pjsip_status_code.PJSIP_SC_OK, 0));
    }

    private boolean idHasUser() {
        String id = config.getIdUri();
        int at = id == null ? -1 : id.indexOf('@');
        return id != null && id.startsWith("sip:") && at > "sip:".length();
    }

    private boolean hasCredential() {
        for (AuthCredInfo cred : config.getSipConfig().getAuthCreds()) {
            if (cred.getUsername() != null && !cred.getUsername().isEmpty()
                    && cred.getData() != null && !cred.getData().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    void requireCreated() {
        if (!live.contains(this)) {
            throw new IllegalStateException("pjsua2: account not created");
        }
    }

    static void reRegisterAll() {
        for (Account account : new ArrayList<>(live)) {
            if (account.regActive) {
                account.register();
            }
        }
    }

    static void endAll() {
        for (Account account : live) {
            account.regActive = false;
        }
        live.clear();
    }
}
