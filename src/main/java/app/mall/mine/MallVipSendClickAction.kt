package app.mall.mine

import android.view.View
import app.dialogs.VipConfirmSendDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/**
 * The buttons of the mall's send page; [kind] picks the button. 0 (close) leaves the page. 1 (send)
 * opens the friend list for the item of the selected tab; the friend picked gets the confirm dialog
 * that gives the item (VipConfirmSendDialog: the friend's uid, the item and its days to give).
 */
class MallVipSendClickAction(private val fragment: MallVipSendFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.pop()
            else -> {
                val item = fragment.shopEntities.get(fragment.selectedPosition) ?: return
                fragment.friendSendDialog = util.AppUtils.createDialog { picked ->
                    val friend = picked as? UserInfoEntity ?: return@createDialog
                    val activity = ResourceUtils.getTopActivity() ?: return@createDialog
                    PopupHelper.showPopupDefault(activity, VipConfirmSendDialog(activity).apply {
                        category = friend.uid
                        shopEntity = item
                        giveCount = item.canGiveDays
                    }, 12)
                }
            }
        }
    }
}
