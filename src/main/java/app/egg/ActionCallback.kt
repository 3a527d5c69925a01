package app.egg

import android.view.View
import app.callback.CallbackInterface
import app.event.dispatch.PopupHelper
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyMuteListFragment
import app.luckywheel.LuckyWheelRuleDialog
import app.room.expandbean.ExpandBeanDialog
import app.room.expandbean.ExpandBeanRankDialog
import app.room.expandbean.ExpandBeanResultDialog
import app.util.ResourceUtils
import app.util.ToastUtils
import callback.ResultCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyManagerListEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanRankResultEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.ExpandBeanResultEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity
import com.nw.nawa.voice.global.EventReqMyWallet
import org.libpag.PAGView

/**
 * One class for many small callbacks (R8 merged them); [kind] picks the branch and says what
 * [target] is. As a function of one value (invoke(value)):
 * 3: an emoji's SVGA finished, the emoji view is hidden; 4: a profile PAG failed (-1), the PAG view
 * stops and frees its cache; 5: the signed-in user was loaded after a sign-in step, the target action (if
 * any) runs, then a new user (IS_NEW_REGISTER) gets the profile page, anyone else the main page;
 * 6: the plant-bean result reached the bean dialog; 7: the bean rank reached the rank dialog;
 * 13: whether a pending lucky bag is the bag of the target; 20: members were kicked, the kick list
 * reloads; 23: the muted members reached the mute list; 25: the lucky-wheel config reached the
 * rules dialog.
 * As a request's result (invoke(code, data, msg)): 11: a page of the family list goes to the
 * target list callback (list, hasMore), an empty last page after a failure, whose
 * message shows; 15: the result goes on to the target result callback.
 * Other areas add their kinds to the switches.
 */
class ActionCallback(@JvmField val kind: Int, @JvmField val target: Any?) :
    ResultCallback, CallbackInterface {



    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (target as View).visibility = View.GONE
            4 -> if (value == -1) {
                val pagView = target as PAGView
                pagView.stop()
                pagView.freeCache()
            }
            5 -> {
                (target as Function0<*>?)?.invoke()
                // Ends a sign-in: a new user fills in the profile first, anyone else goes to the main page.
                val activity = ResourceUtils.getTopActivity() as? com.nw.nawa.voice.business.main.MainActivity
                if (prefs.PreferenceStore.getBoolean("IS_NEW_REGISTER", false)) activity?.showFragment(app.login2.AddInformationFragment())
                else activity?.startTimers()
            }
            6 -> onPlantResult(target as ExpandBeanDialog, value as ExpandBeanResultEntity)
            7 -> ExpandBeanRankDialog.onRankListLoaded(
                target as ExpandBeanRankDialog,
                (value as BeanRankResultEntity?)?.rankVoList ?: emptyList()
            )
            13 -> return (value as ValnoToInfo).redPacketId == (target as ValnoToInfo).redPacketId
            20 -> {
                val fragment = target as FamilyKickMemberListFragment
                fragment.hideLoading()
                fragment.members.clear()
                fragment.updateSubmitButton()
                fragment.loadPage(true)
            }
            23 -> (target as FamilyMuteListFragment).adapter.submitList((value as FamilyManagerListEntity?)?.memberList)
            25 -> (value as LuckyWheelConfigEntity?)?.let { (target as LuckyWheelRuleDialog).bindRules(it) }
            else -> throw IllegalStateException("ActionCallback kind $kind takes no single value")
        }
        return Unit
    }

    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            11 -> {
                if (code == 200) {
                    val list = data as List<*>? ?: emptyList<Any?>()
                    // A full page (20, the size asked for) means there may be more.
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?, Any?) -> Any?).invoke(list, list.size >= 20)
                } else {
                    ToastUtils.show(msg?.toString())
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?, Any?) -> Any?).invoke(emptyList<Any?>(), false)
                }
            }
            // The target (SwitchCallback) is also a one-value function, so it is reached as a
            // CallbackInterface: a cast to a function type would check the arity it reports first.
            15 -> (target as CallbackInterface).invoke(code, data, msg)
            else -> throw IllegalStateException("ActionCallback kind $kind takes no request result")
        }
        return Unit
    }

    /**
     * A successful plant reloads the wallet; with its animation the bean animation goes on and
     * opens the result at its end (SvgaPlaybackCallback), without it the result opens now. A
     * failure ends the request and shows its message.
     */
    private fun onPlantResult(dialog: ExpandBeanDialog, result: ExpandBeanResultEntity) {
        if (!result.isSuccess) {
            dialog.requesting = false
            ToastUtils.show(result.errorMsg)
            return
        }
        LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
        if (!result.isShowAnim) {
            dialog.requesting = false
            val activity = ResourceUtils.getTopActivity() ?: return
            val popup = ExpandBeanResultDialog(activity)
            popup.ticketCount = dialog.selectedTimes
            PopupHelper.showPopupWithOptions(activity, popup, false, false, false, 60)
        }
    }
}
