/*
 * Handles the result of one step of a Google Play purchase for a given purchase and action. Types
 * 0 and 1 treat the call as a consume result: a BillingClient OK code passes the purchase to
 * GPayManager.handleConsumed, and any other code goes to reportError with a label for that consume
 * kind. Any other type treats the call as the server's order confirmation. It dismisses the
 * loading indicator, logs, and reports. On code 200 it drops the order from the stored pending
 * orders and posts success; otherwise it posts failure.
 */
package app.billing

import app.callback.CallbackInterface
import app.json.JsonUtils
import prefs.PreferenceStore
import app.common.Logger2
import app.util.ToastUtils
import com.android.billingclient.api.BillingClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.gpay.CopyPurchase
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.global.EventPayResult

// type 0: consume result, 1: subscription consume result, otherwise: server order confirmation result
internal class PurchaseResultCallback(
    private val purchase: CopyPurchase,
    private val action: String,
    private val type: Int
) : CallbackInterface {
    override fun invoke(p1: Any?, first: Any?, second: Any?): Any? {
        // p1 must be a non-null Int, or this cast throws before any branch runs.
        val code = p1 as Int
        when (type) {
            0 -> {
                // first may be null, but second must be a non-null String, or the next cast
                // throws.
                val p = first as String?
                val p2 = second as String
                if (code == BillingClient.BillingResponseCode.OK) {
                    GPayManager.handleConsumed(purchase, action)
                } else {
                    GPayManager.reportError(
                        2,
                        "consumePurchase $action",
                        "$code",
                        "$p $p2",
                        false
                    )
                }
            }

            1 -> {
                val p = first as String?
                val p2 = second as String
                if (code == BillingClient.BillingResponseCode.OK) {
                    GPayManager.handleConsumed(purchase, action)
                } else {
                    // Only the label differs from type 0, so the two consume kinds can be told
                    // apart in reports.
                    GPayManager.reportError(
                        2,
                        "consumePurchaseSub $action",
                        "$code",
                        "$p $p2",
                        false
                    )
                }
            }

            else -> {
                // bean is used only in log and report text.
                val bean = first
                val msg = second as String

                // This runs before the code is checked, so loading is dismissed on success and on
                // failure alike.
                LiveEventBus.get(EventDismissCommonLoading::class.java)
                    .post(EventDismissCommonLoading())
                Logger2.log(5, "GPayManager", "订单请求确认完毕，交易结束 bean=$bean")

                GPayManager.report(
                    1,
                    "订单请求确认完毕，交易结束",
                    "0",
                    "交易结束 bean=$bean",
                    false
                )
                // Success here is code 200 from the server, not BillingResponseCode.OK.
                if (code == 200) {
                    GPayManager.pendingOrders().let {
                        // An empty collection is neither changed nor saved again.
                        if (it.isNotEmpty()) {
                            it.remove(purchase.gpOrderId)
                            Logger2.log(
                                4,
                                "GPayManager",
                                "确认订单后删除 ${purchase.gpOrderId} size=${it.size}"
                            )
                            // The whole remaining collection is saved as JSON under storageKey, so
                            // the removal is kept in storage.
                            PreferenceStore.save(
                                JsonUtils.toJson(it),
                                GPayManager.storageKey()
                            )
                        }
                    }
                    LiveEventBus.get(EventPayResult::class.java)
                        .post(EventPayResult(1))

                    // Only "checkClick" shows the success toast; other actions succeed silently.
                    if (action == "checkClick") {
                        ToastUtils.show(R.string.pay_alert1)
                    }
                } else {
                    // Failures from "check", or with an empty message, show no toast, but the
                    // failure event is still posted.
                    if (action != "check" && msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                    LiveEventBus.get(EventPayResult::class.java)
                        .post(EventPayResult(-1))
                }
            }
        }
        return Unit
    }
}
