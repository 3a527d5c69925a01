// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its in-app purchase reader.
// No billing service is bound here (InAppPurchaseTracker.inAppBillingObj stays null), so every
// purchase list is empty.
package iap

import android.content.Context
import java.lang.reflect.Method

object InAppPurchaseHelper {
    val instance: InAppPurchaseHelper get() = this

    /** One-time purchases read through [billingObj]; none without a billing service. */
    @JvmStatic
    fun getPurchasesInapp(context: Context, billingObj: Any?): ArrayList<*> =
        if (billingObj == null) ArrayList<Any?>() else getPurchases(context, billingObj, "inapp")

    fun loadClass(context: Context, name: String): Class<*>? =
        try {
            context.classLoader.loadClass(name)
        } catch (e: ClassNotFoundException) {
            null
        }

    fun getMethod(cls: Class<*>, name: String): Method? = cls.methods.firstOrNull { it.name == name }

    /** The purchases that are still of use: here, all of them. */
    fun filterPurchases(purchases: ArrayList<*>): ArrayList<*> = ArrayList(purchases)

    fun getPurchaseHistory(context: Context, billingObj: Any?): ArrayList<*> = ArrayList<Any?>()

    fun getPurchases(context: Context, billingObj: Any?, type: String): ArrayList<*> = ArrayList<Any?>()
}
