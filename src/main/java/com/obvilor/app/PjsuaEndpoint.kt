package com.obvilor.app

import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.EpConfig
import org.pjsip.pjsua2.IpChangeParam
import org.pjsip.pjsua2.TransportConfig
import org.pjsip.pjsua2.pjsip_transport_type_e

/**
 * The app's SIP library: starts pjsua2 with one UDP transport and keeps the accounts made through it. The listener
 * and the endpoint are process-wide, as the stack itself is.
 */
class PjsuaEndpoint {
    val accounts = ArrayList<AccountHolder>()

    fun initialize(observer: SipEventListener, appDir: String) {
        PjsuaEndpoint.observer = observer
        val ep = Endpoint()
        ep.libCreate()
        ep.libInit(EpConfig())
        ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, TransportConfig())
        ep.libStart()
        endpoint = ep
    }

    /** Adds the account to the stack, which registers it when the config names a registrar. */
    fun createAccount(config: AccountConfig?): AccountHolder {
        val account = AccountHolder(config)
        account.create(config, true)
        accounts.add(account)
        return account
    }

    /** After a network change: the stack restarts its transports and registers the accounts again. */
    fun restart() {
        endpoint?.handleIpChange(IpChangeParam())
    }

    fun shutdown() {
        accounts.clear()
        endpoint?.libDestroy()
        endpoint = null
    }

    companion object {
        internal var observer: SipEventListener? = null
        internal var endpoint: Endpoint? = null
    }
}
