package com.obvilor.app

import org.pjsip.pjsua2.pjsip_status_code

/**
 * What the SIP layer reports to the app. PjsuaEndpoint hands it to the accounts, calls and buddies it makes, and
 * they call it from the stack's callbacks.
 */
interface SipEventListener {
    /** A REGISTER (or un-REGISTER) was answered; `registered` is the expiration, 0 after an unregistration. */
    fun onRegistrationStateChanged(code: pjsip_status_code?, message: String?, registered: Int)

    /** An incoming call reached the account. */
    fun onFrameFinished(frame: CallSessionHolder?)

    fun onCallMediaStateChanged(call: CallSessionHolder?)

    /** The call is over (DISCONNECTED). */
    fun onCallEnded(call: CallSessionHolder?)

    fun onBuddyStatusChanged(buddy: BuddyHolder?)
}
