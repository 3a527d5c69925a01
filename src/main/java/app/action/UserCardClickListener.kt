/*
 * Opens a user card dialog when a view is clicked, for one user picked from a list by a fixed
 * position. The position comes from index: 0 to 3 map to themselves and every other value reads
 * position 4. The user is looked up with ListUtils.getOrNull and must have a uid greater than 0.
 * The dialog is then built on the top activity and shown through PopupHelper.showPopupDefault with
 * 12. Nothing happens if the list is null, the lookup gives null, or the uid is 0 or negative.
 */
package app.action

import android.view.View
import app.event.dispatch.PopupHelper
import app.dialog.UserCardDialog
import app.collections.ListUtils
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity
import app.util.ResourceUtils

/**
 * users may be null. index is fixed when the listener is built and is not checked against the list
 * size.
 */
class UserCardClickListener(
    val users: List<SimpleUserInfoEntity>?,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The branches differ only in the position read. For example, index 7 falls to else and
        // opens the user at position 4.
        when (index) {
            0 -> users?.let { ListUtils.getOrNull(0, it) as SimpleUserInfoEntity? }
                ?.takeIf { it.uid > 0 }
                ?.let { entity ->
                    val uid = entity.uid
                    // The !! throws NullPointerException when there is no top activity. The
                    // positive-uid check has already passed at this point.
                    ResourceUtils.getTopActivity()!!.let {
                        // Nickname and avatar are set to empty strings, so the dialog gets only
                        // the uid from this listener.
                        val dialog = UserCardDialog(it).apply { nickname = ""; avatarUrl = ""; userId = uid }
                        PopupHelper.showPopupDefault(it, dialog, 12)
                    }
                }

            1 -> users?.let { ListUtils.getOrNull(1, it) as SimpleUserInfoEntity? }
                ?.takeIf { it.uid > 0 }
                ?.let { entity ->
                    val uid = entity.uid
                    ResourceUtils.getTopActivity()!!.let {
                        val dialog = UserCardDialog(it).apply { nickname = ""; avatarUrl = ""; userId = uid }
                        PopupHelper.showPopupDefault(it, dialog, 12)
                    }
                }

            2 -> users?.let { ListUtils.getOrNull(2, it) as SimpleUserInfoEntity? }
                ?.takeIf { it.uid > 0 }
                ?.let { entity ->
                    val uid = entity.uid
                    ResourceUtils.getTopActivity()!!.let {
                        val dialog = UserCardDialog(it).apply { nickname = ""; avatarUrl = ""; userId = uid }
                        PopupHelper.showPopupDefault(it, dialog, 12)
                    }
                }

            3 -> users?.let { ListUtils.getOrNull(3, it) as SimpleUserInfoEntity? }
                ?.takeIf { it.uid > 0 }
                ?.let { entity ->
                    val uid = entity.uid
                    ResourceUtils.getTopActivity()!!.let {
                        val dialog = UserCardDialog(it).apply { nickname = ""; avatarUrl = ""; userId = uid }
                        PopupHelper.showPopupDefault(it, dialog, 12)
                    }
                }

            else -> users?.let { ListUtils.getOrNull(4, it) as SimpleUserInfoEntity? }
                ?.takeIf { it.uid > 0 }
                ?.let { entity ->
                    val uid = entity.uid
                    ResourceUtils.getTopActivity()!!.let {
                        val dialog = UserCardDialog(it).apply { nickname = ""; avatarUrl = ""; userId = uid }
                        PopupHelper.showPopupDefault(it, dialog, 12)
                    }
                }
        }
    }
}
