/*
 * Handles the reply to a join or cancel request for FamilyListFragment. It always dismisses
 * loading first. On code 200 it updates join state and forwards the second argument to the
 * caller's callback; otherwise it toasts the message.
 */
package app.family.ui

import app.util.ToastUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity

class FamilyApplyJoinCallback(
    val fragment: FamilyListFragment,
    val isApply: Boolean,
    val entity: FamilyEntity,
    val callback: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(code: Any?, actionType: Any?, message: Any?): Any? {
        val resultCode = code as Int
        val errorType = actionType as Int?
        val msg = message as String
        fragment.dismissLoading()
        if (resultCode == 200) {
            if (isApply) {
                entity.joinFamilyStatus = 2
                // Only familyId and familyOwnerId are copied, and joined-row lookups compare
                // familyId alone.
                fragment.joinedEntity = FamilyEntity(entity.familyId, entity.familyOwnerId)
            }
            callback(errorType)
        } else {
            // On failure the callback is not called, and an empty message shows no toast.
            if (msg.length > 0) ToastUtils.show(msg)
        }
        return Unit
    }
}
