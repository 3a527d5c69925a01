package app.billing

import android.util.Log
import app.handler.MainHandlerQueue
import app.session.UserSession
import com.nw.nawa.voice.gpay.GoodsEntity
import com.pridera.gpay.CopyPurchase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Google Play payments: the connection to the billing service, purchases, and the orders that
 * wait for the server's confirmation. No billing service is reachable in this build, so the
 * connection fails and every purchase stays unpaid.
 */
object GPayManager {
    private const val TAG = "GPayManager"

    /** The billing client; null while not connected. */
    @JvmField var billingClient: Any? = null

    /** True while a connection attempt runs. */
    @JvmField val connecting = AtomicBoolean(false)

    /** 0 not connected, 1 connecting, 2 connected, 5 reconnecting, -1 unavailable. */
    @JvmField val connectState = AtomicInteger(0)

    /** Reconnections left before giving up. */
    @JvmField val reconnectAttempts = AtomicInteger(3)

    @JvmField val handlerQueue = MainHandlerQueue()

    /** Product type of the products queried: in-app ("inapp"). */
    @JvmField var productType: String = "inapp"

    private val pending: MutableMap<String, CopyPurchase> = LinkedHashMap()

    /** Storage key of the pending orders of the signed-in user. */
    @JvmStatic
    fun storageKey(): String = "GPAY_PENDING_ORDERS_" + UserSession.getUid()

    /** Orders bought but not yet confirmed by the server, by Google order id. */
    @JvmStatic
    fun pendingOrders(): MutableMap<String, CopyPurchase> = pending

    // ---- reports ------------------------------------------------------------------------------

    /** Logs a payment event: level, title, code and message. */
    @JvmStatic
    fun report(level: Int, title: String?, code: String?, msg: String?, upload: Boolean) {
        Log.println(if (level >= 18 || level == 2) Log.ERROR else Log.INFO, TAG, "$title code=$code msg=$msg")
    }

    @JvmStatic fun reportError(level: Int, title: String?, code: String?, msg: String?, upload: Boolean) = report(level, title, code, msg, upload)
    @JvmStatic fun reportError(level: Int, title: String?, msg: String?) = report(level, title, "", msg, false)

    // ---- connection ---------------------------------------------------------------------------

    /** Connects to the billing service unless connected or connecting. */
    @JvmStatic
    fun connect() = connect(false)

    @JvmStatic
    fun connect(force: Boolean) {
        if (billingClient != null && !force) return
        if (!connecting.compareAndSet(false, true)) return
        connectState.set(1)
        // No billing service answers here: the attempt ends unavailable.
        connecting.set(false)
        connectState.set(-1)
        report(2, "google服务连接失败", "-1", "billing service unavailable", false)
    }

    // ---- purchases ----------------------------------------------------------------------------

    /** Starts buying goods; without a billing connection the purchase fails unpaid. */
    @JvmStatic
    fun pay(goods: GoodsEntity) {
        if (billingClient == null) {
            reportError(18, "launchPay", "-1", "billing not connected, product=${goods.chargeProdId}", false)
            connect()
            return
        }
        report(4, "launchPay", "0", "product=${goods.chargeProdId} type=${goods.payType}", false)
    }

    /** Answer of a purchase flow: code 0 passes the purchases on, others are reported. */
    @JvmStatic
    fun onPurchasesResponse(purchases: List<*>?, type: String, code: Int, msg: String?) {
        if (code != 0) {
            report(18, "支付回调：支付失败", code.toString(), msg ?: "", false)
            return
        }
        handlePurchases(billingClient, "pay", purchases)
    }

    /** Keeps each purchase among the pending orders until the server confirms it. */
    @JvmStatic
    fun handlePurchases(client: Any?, action: String, purchases: List<*>?) {
        purchases?.forEach { item ->
            if (item is CopyPurchase) pending[item.gpOrderId] = item
        }
        report(4, "handlePurchases $action", "0", "size=${purchases?.size ?: 0}", false)
    }

    /** A consumed purchase leaves the pending orders once the server is told. */
    @JvmStatic
    fun handleConsumed(purchase: CopyPurchase, action: String) {
        report(4, "consumePurchase $action", "0", purchase.gpOrderId, false)
    }
}
