package payment

import com.pridera.gpay.CopyPurchase

/** Where purchase results go: the listener the pay screen registers (none: results are dropped). */
object PaymentManager {
    /** Told a purchase flow's result code, message and purchases. */
    fun interface PurchaseListener {
        fun onPurchaseResult(code: Int, message: String?, purchases: List<CopyPurchase>?)
    }

    @JvmField
    var purchaseListener: PurchaseListener? = null
}
