/**
 * Stand-in for pjsua2 (org.pjsip.pjsua2), the Java binding of the native pjsip SIP stack, which no registry
 * serves. Plain Java with only the classes and members the app calls (MainActivity and com.obvilor.app), so the
 * calling code runs on a host without the native library. It sends nothing over the network and plays no audio.
 *
 * <p>What it models, on the thread that calls it (callbacks for timed call steps run on the main looper):
 * <ul>
 * <li>{@link org.pjsip.pjsua2.Endpoint}: libCreate, libInit, transportCreate, libStart succeed in that order (out of
 *     order they throw); one endpoint per process, libDestroy ends it with its accounts and calls.</li>
 * <li>{@link org.pjsip.pjsua2.Account}: create/modify/setRegistration(true) "send REGISTER" when the config has a
 *     registrar: onRegState reports 200 OK when the id URI has a user part and a credential with user name and
 *     password is set, otherwise 401 Unauthorized; setRegistration(false) unregisters (200, expiration 0).</li>
 * <li>{@link org.pjsip.pjsua2.Call}: makeCall records the INVITE target (CallInfo.getRemoteUri) and headers
 *     ({@code getInviteHeaders()}) and goes CALLING at once, EARLY (180) after {@code Call.RING_DELAY_MS} and
 *     CONFIRMED (200, media active) after {@code Call.ANSWER_DELAY_MS}, on the main looper (drive it with
 *     ShadowLooper in tests); hangup ends it (DISCONNECTED); answer with 1xx/2xx/3xx-6xx rings/confirms/ends an
 *     incoming call.</li>
 * <li>Driving a device-less host: {@code Account.simulateIncomingCall(remoteUri)} delivers an incoming call to a
 *     registered account (onIncomingCall with the new call id).</li>
 * </ul>
 */
package org.pjsip.pjsua2;
