package com.obvilor.app

import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.OnIncomingCallParam
import org.pjsip.pjsua2.OnRegStateParam

/** A SIP account with the config it was made from, its buddies and the state of its registration. */
class AccountHolder(var config: AccountConfig?) : Account() {
    val buddies = ArrayList<BuddyHolder>()

    /** "OK" while registered, otherwise the last answer's reason and code, e.g. "Unauthorized (401)". */
    var regStatus: String = ""
        private set

    override fun onRegState(prm: OnRegStateParam) {
        regStatus = if (getInfo().getRegIsActive()) "OK" else "${prm.getReason()} (${prm.getCode().swigValue()})"
        PjsuaEndpoint.observer?.onRegistrationStateChanged(prm.getCode(), prm.getReason(), prm.getExpiration().toInt())
    }

    override fun onIncomingCall(prm: OnIncomingCallParam) {
        PjsuaEndpoint.observer?.onFrameFinished(CallSessionHolder(this, prm.getCallId()))
    }
}
