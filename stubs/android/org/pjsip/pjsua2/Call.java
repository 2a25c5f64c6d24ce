/* Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry serves.
 * Plain Java with only the members the app calls; no network, no audio. What it models: package-info.java. */
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A call. Outgoing: {@code new Call(account, -1)} then makeCall, which records the INVITE (target, headers) and goes
 * CALLING at once; the far end then rings (EARLY, after RING_DELAY_MS) and answers (CONFIRMED with active media, after
 * ANSWER_DELAY_MS), both on the main looper. Incoming: {@code new Call(account, prm.getCallId())} in
 * Account.onIncomingCall, then answer. hangup, or answer with 300-699, ends the call (DISCONNECTED). Each state
 * change calls onCallState, each media change (answered, hold, unhold) onCallMediaState.
 */
public class Call {
    public static final long RING_DELAY_MS = 1000;
    public static final long ANSWER_DELAY_MS = 3000;

    private static final Pattern DTMF = Pattern.compile("[0-9*#A-Da-d]+");
    private static int nextId;
    private static final Map<Integer, Object[]> ringing = new HashMap<>();
    private static final List<Call> live = new ArrayList<>();

    private final Account account;
    private final boolean incoming;
    private int id = -1;
    private pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private String remoteUri = "";
    private SipHeaderVector inviteHeaders = new SipHeaderVector();
    private boolean held;
    private AudioMedia audioMedia;
    private final Handler farEnd = new Handler(Looper.getMainLooper());

    /** callId -1 for a new outgoing call, else the id onIncomingCall gave. */
    public Call(Account account, int callId) {
        this.account = account;
        incoming = callId != -1;
        if (incoming) {
            Object[] call = ringing.remove(callId);
            if (call == null || call[0] != account) {
                throw new IllegalArgumentException("pjsua2: no incoming call " + callId + " for this account");
            }
            id = callId;
            remoteUri = (String) call[1];
            state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
            live.add(this);
        }
    }

    public int getId() {
        return id;
    }

    public CallInfo getInfo() {
        if (id == -1) {
            throw new IllegalStateException("pjsua2: call not started");
        }
        return new CallInfo(state, remoteUri);
    }

    /** Sends the INVITE to dst (a sip: URI) with prm's headers. */
    public void makeCall(String dst, CallOpParam prm) {
        if (id != -1) {
            throw new IllegalStateException("pjsua2: call already started");
        }
        if (account == null) {
            throw new IllegalStateException("pjsua2: no account");
        }
        account.requireCreated();
        Endpoint.requireStarted();
        if (dst == null || !dst.startsWith("sip:") || dst.length() == "sip:".length()) {
            throw new IllegalArgumentException("pjsua2: invalid URI " + dst);
        }
        id = nextId++;
        remoteUri = dst;
        inviteHeaders = new SipHeaderVector();
        inviteHeaders.addAll(prm.getTxOption().getHeaders());
        live.add(this);
        setState(pjsip_inv_state.PJSIP_INV_STATE_CALLING);
        farEnd.postDelayed(() -> setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY), RING_DELAY_MS);
        farEnd.postDelayed(this::confirm, ANSWER_DELAY_MS);
    }

    /** The headers added to the INVITE makeCall sent (the stand-in's record of what went out). */
    public SipHeaderVector getInviteHeaders() {
        return inviteHeaders;
    }

    /** Answers an incoming call: 1xx rings, 2xx connects, 300-699 refuses (ends) it. */
    public void answer(CallOpParam prm) {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_INCOMING && state != pjsip_inv_state.PJSIP_INV_STATE_EARLY
                || !incoming) {
            throw new IllegalStateException("pjsua2: no incoming call to answer");
        }
        if (prm.getStatusCode() == null) {
            throw new IllegalArgumentException("pjsua2: answer needs a status code");
        }
        int code = prm.getStatusCode().swigValue();
        if (code < 200) {
            setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY);
        } else if (code < 300) {
            confirm();
        } else {
            end();
        }
    }

    public void hangup(CallOpParam prm) {
        if (id == -1 || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            throw new IllegalStateException("pjsua2: no call to hang up");
        }
        end();
    }

    public void setHold(CallOpParam prm) {
        requireConfirmed();
        held = true;
        onCallMediaState(new OnCallMediaStateParam());
    }

    /** With pjsua_call_flag.PJSUA_CALL_UNHOLD in prm's settings, takes the call off hold. */
    public void reinvite(CallOpParam prm) {
        requireConfirmed();
        if ((prm.getOpt().getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD) != 0) {
            held = false;
        }
        onCallMediaState(new OnCallMediaStateParam());
    }

    public void dialDtmf(String digits) {
        requireConfirmed();
        if (digits == null || !DTMF.matcher(digits).matches()) {
            throw new IllegalArgumentException("pjsua2: invalid DTMF digits " + digits);
        }
    }

    /** The call's audio port on the bridge; medIdx -1 for the first audio stream. Only while media is active. */
    public AudioMedia getAudioMedia(int medIdx) {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED || held) {
            throw new IllegalStateException("pjsua2: no active audio media");
        }
        return audioMedia;
    }

    /** Frees the call; a call still going is ended without callbacks. */
    public void delete() {
        farEnd.removeCallbacksAndMessages(null);
        if (live.remove(this)) {
            state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
        }
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    private void confirm() {
        audioMedia = new AudioMedia();
        setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED);
        onCallMediaState(new OnCallMediaStateParam());
    }

    private void end() {
        farEnd.removeCallbacksAndMessages(null);
        live.remove(this);
        audioMedia = null;
        setState(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED);
    }

    private void setState(pjsip_inv_state newState) {
        state = newState;
        onCallState(new OnCallStateParam());
    }

    private void requireConfirmed() {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            throw new IllegalStateException("pjsua2: call not connected");
        }
    }

    static int addIncoming(Account account, String remoteUri) {
        int callId = nextId++;
        ringing.put(callId, new Object[] {account, remoteUri});
        return callId;
    }

    static void endAll() {
        for (Call call : new ArrayList<>(live)) {
            call.delete();
        }
        ringing.clear();
    }
}
