/*
 * Redraws one list row after a join-related reply. Action 0 clears the joined family and shows the
 * row as not joined; any other action reads the reply as an Int status.
 */
package app.family.ui

import app.net.FamilyApi
import com.nw.nawa.voice.business.family.adapter.payload.PayloadFamilyJoinStatus
import com.nw.nawa.voice.business.family.entity.FamilyEntity

class FamilyJoinStatusCallback(
    val fragment: FamilyListFragment,
    val entity: FamilyEntity,
    val position: Int,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (action) {
            0 -> {
                // The fragment's joined family and this row's status are both reset before the row
                // is redrawn with payload false.
                fragment.joinedEntity = null
                entity.joinFamilyStatus = 0
                fragment.adapter.notifyItemChanged(position, PayloadFamilyJoinStatus(false))
                Unit
            }
            else -> {
                // Null or any status but 2 only redraws the row with payload true; status 2
                // instead fetches the owner's family info, which FamilyInfoCallback handles.
                val status = value as Int?
                if (status == null || status != 2) {
                    fragment.adapter.notifyItemChanged(position, PayloadFamilyJoinStatus(true))
                } else {
                    FamilyApi.getFamilyInfo(
                        fragment.viewLifecycleOwner,
                        entity.familyOwnerId,
                        FamilyInfoCallback(fragment, 0)
                    )
                }
                Unit
            }
        }
    }
}
