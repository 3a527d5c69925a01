package com.netease.nimlib.session.dispatch

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * R8's merged small helper under its compiled name; [kind] picks its role. Other areas add their
 * kinds to the switch.
 * - 18: the billing helper's queue of pending requests (BillingHelper.requestQueue).
 * - 25: the check of a camera capture result that a 3A wait accepts: any result (there is no camera
 *   here whose state could still be converging).
 */
class h_2(@JvmField val kind: Int) : (Any?) -> Boolean {
    /** Kind 18: the pending requests, oldest first. */
    @JvmField
    val queue = ConcurrentLinkedQueue<Any?>()

    override fun invoke(result: Any?): Boolean = when (kind) {
        25 -> true
        else -> throw IllegalStateException("h_2 kind $kind checks no result")
    }
}
