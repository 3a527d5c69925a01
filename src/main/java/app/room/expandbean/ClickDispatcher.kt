package app.room.expandbean

import android.view.View
import app.anniversary2.AnniversaryDialog
import app.anniversary2.AnniversaryRewardDialog
import app.event.dispatch.PopupHelper
import app.family.ui.FamilyEditIntroduceFragment
import app.family.ui.FamilyEditNameFragment
import app.family.ui.FamilySettingFragment
import app.net.FamilyApi
import app.popup.BasePopup
import app.report.ErrorReporter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import stack.SupportFragment

/**
 * Click listener shared by several screens (R8 merged them into one class): [kind] picks the job,
 * [target] (and [extra]) are what the creating call site hands in. Each area adds its own kinds to
 * the switch below.
 * - 5, 6: the lucky bag dialog's submit (coin page, gift page).
 * - 0: ExpandBeanRuleDialog's close button; 25: the lucky bag count-down popup's close;
 *   28: OnlinePeopleDialog's close button. Each closes its popup.
 * - 10, 11: the family introduction and name pages' confirm.
 * - 12, 13: the family Managers and Muted lists' back arrow: it closes the page.
 * - 22, 23: a tap on the fighter or lucky-gift banner: it goes to the room the banner tells of,
 *   as the room's other banners do.
 * - 29: the anniversary popup's reward button: the popup closes and the reward popup claims and
 *   shows the fireworks reward.
 */
class ClickDispatcher @JvmOverloads constructor(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any? = null,
) : View.OnClickListener {

    private fun sendResult(dialog: BasePopup) = object : app.callback.CallbackInterface {
        override fun invoke(code: Any?, data: Any?, msg: Any?): Any? =
            if (code == 200) dialog.dismiss() else if (!(msg as String?).isNullOrEmpty()) app.util.ToastUtils.show(msg) else Unit
    }

    /** Sends [page]'s new family name or introduction; a success hands the settings page below [page] to [show], then closes [page]. */
    private fun updateFamily(page: SupportFragment, familyId: Int, name: String?, desc: String?, show: (FamilySettingFragment) -> Unit) =
        FamilyApi.update(page.viewLifecycleOwner, familyId, name, desc, null, { code ->
            if (code == 200) {
                (page.findFragment(FamilySettingFragment::class.java) as FamilySettingFragment?)?.let(show)
                page.pop()
            }
        }, 0)

    override fun onClick(view: View?) {
        when (kind) {
            0, 25, 28 -> (target as BasePopup).dismiss()
            12, 13 -> (target as SupportFragment).pop()
            22 -> LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom((target as FighterPrizeMsgEntity).roomUid))
            23 -> LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom((target as LuckGiftEntity).roomUid))
            // 10, 11: the confirm button of the family's introduction and name pages: the trimmed
            // text goes to /family/updateFamily (desc, title); a success writes the new introduction
            // or name into the settings page below it, then closes the page.
            10 -> (target as FamilyEditIntroduceFragment).let { page ->
                val desc = page.introduce.trim()
                updateFamily(page, page.limit, null, desc) { settings ->
                    settings.family?.familyDesc = desc
                    settings.binding?.descText?.text = desc
                }
            }
            11 -> (target as FamilyEditNameFragment).let { page ->
                val name = page.name.trim()
                updateFamily(page, page.limit, name, null) { settings ->
                    settings.family?.familyTitle = name
                    settings.binding?.titleText?.text = name
                }
            }
            // 5, 6: the lucky bag dialog's submit on its coin page (5) or gift page (6): the chosen
            // bag goes to /redpacket/sendRedPack; a success closes the dialog, a failure shows the
            // back end's message.
            5 -> (target as app.valnoto.ui.TwoColumnTabDelegate).let { page ->
                app.valnoto.ValnoToApi.sendRedPacket(page.callback, 0, page.selectedCoin, page.selectedNum, page.countDown, 0, sendResult(page.callback))
            }
            6 -> (target as app.valnoto.ui.FourColumnTabDelegate).let { page ->
                app.valnoto.ValnoToApi.sendRedPacket(page.callback, 1, 0, page.selectedNum, page.countDown, page.selectedGiftId, sendResult(page.callback))
            }
            29 -> {
                (target as AnniversaryDialog).dismiss()
                val host = ErrorReporter.getTopActivity()
                if (host != null) PopupHelper.showPopupWithOptions(host, AnniversaryRewardDialog(host), false, false, false, 60)
            }
            else -> {}
        }
    }
}
