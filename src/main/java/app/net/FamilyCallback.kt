/*
 * Handles two response shapes, chosen by which constructor built the object. Kind 0 receives a
 * status code, a family and a message; it may cache the family in CurrentFamily and then reports
 * the status and family. Kind 1 receives a list and reports it together with whether it reached
 * the threshold.
 */
package app.net

import app.function.BinaryOperation
import app.callback.CallbackInterface
import app.session.UserSession
import app.util.ToastUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity

class FamilyCallback : CallbackInterface {

    private val kind: Int
    private val threshold: Int
    private val callback: BinaryOperation

    /**
     * Both constructors take the same two values and differ only in argument order, which selects
     * kind 0 or kind 1.
     */
    constructor(threshold: Int, callback: BinaryOperation) {
        this.kind = 0
        this.threshold = threshold
        this.callback = callback
    }

    constructor(callback: BinaryOperation, threshold: Int) {
        this.kind = 1
        this.callback = callback
        this.threshold = threshold
    }

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val statusCode = first as Int
                val family = second as FamilyEntity?
                val msg = third as String
                if (statusCode == 200) {
                    // In kind 0 the threshold value is handed to UserSession.isSelf, and only when
                    // that check holds is the family cached. The reload flag is cleared only for a
                    // non-null family with a non-zero id.
                    if (UserSession.isSelf(this.threshold)) {
                        CurrentFamily.family = family
                        if (family != null && family.familyId != 0) {
                            CurrentFamily.needsReload = false
                        }
                    }
                } else if (msg.length > 0) {
                    // A failed status shows its message as a toast only when the message is
                    // non-empty. The callback still runs afterwards, whatever the status.
                    ToastUtils.show(msg)
                }
                callback.invoke(statusCode, family)
            }

            else -> {
                val results = second as List<*>?
                val safeResults = results ?: ArrayList<Any>()
                // With a threshold of 20, a list of 20 gives true, while 19 items or a null list
                // give false. A null list is passed on as an empty list.
                val needsMore = (results?.size ?: 0) >= threshold
                callback.invoke(safeResults, needsMore)
            }
        }
    }
}
