/*
 * The action picks the role of this function object. Actions 0 and 1 test whether a FamilyEntity
 * is the fragment's joined family; any other value resets the list's join state and opens
 * FamilyCreateFragment.
 */
package app.family.ui

import com.nw.nawa.voice.business.family.entity.FamilyEntity

class FamilyFilterCallback(
    val fragment: FamilyListFragment,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (action) {
            0 -> {
                value as FamilyEntity
                // With no joined entity the let yields null, and null == true is false, so nothing
                // matches.
                fragment.joinedEntity?.let { value.familyId == it.familyId } == true
            }
            1 -> {
                value as FamilyEntity
                fragment.joinedEntity?.let { value.familyId == it.familyId } == true
            }
            else -> {
                fragment.dismissLoading()
                // Must run before joinedEntity is cleared, because its row lookup compares against
                // joinedEntity.
                fragment.resetJoinStatus()
                fragment.joinedEntity = null
                fragment.navigateTo(FamilyCreateFragment())
                Unit
            }
        }
    }
}
