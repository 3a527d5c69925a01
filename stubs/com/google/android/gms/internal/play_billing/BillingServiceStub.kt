// Stand-in for Google Play Billing's internal service proxy (com.android.billingclient, not
// available here): the billing service's calls over its binder.
package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.os.IBinder
import binder.BaseProxy

class BillingServiceStub(remote: IBinder) : BaseProxy(remote, "com.android.vending.billing.IInAppBillingService") {
    /** Asks whether billing of [type] ("inapp", "subs") is supported at API [apiVersion]; 0 means yes. */
    fun isBillingSupported(apiVersion: Int, packageName: String, type: String, extras: Bundle): Int {
        val data = obtainData()
        data.writeInt(apiVersion)
        data.writeString(packageName)
        data.writeString(type)
        data.writeInt(1)
        extras.writeToParcel(data, 0)
        val reply = transact(data, 10)
        val code = reply.readInt()
        reply.recycle()
        return code
    }
}
