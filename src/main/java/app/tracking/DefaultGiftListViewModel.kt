package app.tracking

import app.factory.UserProfileFragment
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * A result (code, data) handed to the screen chosen by [kind] (R8 merged these; each kind's owner
 * adds its branch). Kind 7: the family of the user a profile shows (FamilyApi.getFamilyInfo).
 */
class DefaultGiftListViewModel(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(code: Any?, data: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as UserProfileFragment
                // The family's team id: team events (FollowEventHandler) reload the family when
                // they name this team. A failed request keeps the one loaded before.
                if (code == 200) fragment.bio = (data as FamilyEntity?)?.imTid ?: ""
            }
        }
    }
}
