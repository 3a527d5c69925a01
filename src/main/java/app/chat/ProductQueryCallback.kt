package app.chat

import app.billing.GPayManager
import app.callback.CallbackInterface

/**
 * Answer of a product-details query made for one order. The kind picks the step that follows:
 * 3 (a new top-up order, app.medal.ResultHandler) goes on to the purchase of [productId] for the
 * server's order [recordId]. Arguments: (code, debug message, product count or cache flag).
 */
class ProductQueryCallback(
    val kind: Int,
    val productId: String?,
    val recordId: String?
) : CallbackInterface {

    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            3 -> {
                val responseCode = code as Int
                if (responseCode == 0) {
                    GPayManager.report(4, "查询支付档位成功，开始支付", "0",
                        "productId=$productId recordId=$recordId", false)
                    if (GPayManager.billingClient == null) {
                        // No billing connection: the purchase fails unpaid, as GPayManager.pay does.
                        GPayManager.reportError(18, "launchPay", "-1",
                            "billing not connected, product=$productId", false)
                        GPayManager.connect()
                    }
                } else {
                    GPayManager.reportError(18, "查询支付档位失败", responseCode.toString(),
                        data?.toString() ?: "", false)
                }
            }
        }
        return Unit
    }
}
