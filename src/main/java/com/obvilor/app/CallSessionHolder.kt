package com.obvilor.app

import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.OnCallMediaStateParam
import org.pjsip.pjsua2.OnCallStateParam
import org.pjsip.pjsua2.pjsip_inv_state

/** A call of an account (callId -1 for a new outgoing one). */
class CallSessionHolder(account: AccountHolder?, callId: Int) : Call(account, callId) {

    override fun onCallState(prm: OnCallStateParam) {
        if (getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            PjsuaEndpoint.observer?.onCallEnded(this)
        }
    }

    /** Connects the call's audio both ways with the sound device while its media is active (not on hold). */
    override fun onCallMediaState(prm: OnCallMediaStateParam) {
        val devices = PjsuaEndpoint.endpoint?.audDevManager()
        if (devices != null) {
            try {
                val media = getAudioMedia(-1)
                devices.getCaptureDevMedia().startTransmit(media)
                media.startTransmit(devices.getPlaybackDevMedia())
            } catch (e: Exception) {
                // no active audio: the call is on hold
            }
        }
        PjsuaEndpoint.observer?.onCallMediaStateChanged(this)
    }
}
