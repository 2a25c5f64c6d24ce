package com.obvilor.app

import org.pjsip.pjsua2.Buddy

/** A presence buddy of an account; reports its status changes to the listener. */
class BuddyHolder : Buddy() {
    override fun onBuddyState() {
        PjsuaEndpoint.observer?.onBuddyStatusChanged(this)
    }
}
