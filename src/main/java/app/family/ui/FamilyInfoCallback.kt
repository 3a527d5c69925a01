package app.family.ui

import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * The family info request's result (code, family) for the family list, by kind. Kind 0: the
 * owner's family came back after a join was accepted, so the list shows its new state.
 */
class FamilyInfoCallback(val fragment: FamilyListFragment, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, data: Any?) {
        when (kind) {
            0 -> {
                val family = data as FamilyEntity?
                if (code == 200 && family != null) {
                    fragment.handleApplyResult(family)
                }
            }
            else -> Unit
        }
    }
}
