/*
 * Runs one deferred action chosen by an integer kind, on a target passed as Any. Each branch casts
 * the target to the type that kind expects. A kind paired with the wrong target type therefore
 * fails with a ClassCastException only when run executes, not when the object is built. Kinds not
 * listed, including negative ones, fall through to ListScreen.runPosted, so the target must be a
 * ListScreen for them.
 */
package app.country

import android.view.View
import app.action.FighterBottomDialog
import app.chat.CaseDispatchLambda
import app.chat.dialog.ActionCallback
import app.chat.dialog.GatherMemberDialog
import app.chat.dialog.MessageDialog
import app.chat.dialog.RoomInputDialog
import groupchat.GroupChatFragment
import app.chat2.GroupMemberCallback
import app.binding.BadgeBinding2
import app.binding.ChatInputBinding
import app.binding.CountdownBinding
import app.binding.EmojiPanelBinding
import app.medal.IndexedCallback
import app.net.FamilyApi
import app.pag.FighterBoxHelper
import app.room.event.VoiceRoomFragment
import app.room.share.RoomSharePanel
import app.backnav.ListScreen
import app.backnav.PendingRunnableHolder
import app.session.UserSession
import app.action.PostedAction
import app.util.ResourceUtils
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar
import com.luck.lib.camerax.CustomCameraView
import com.luck.lib.camerax.PictureCameraActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import im.nim.NimManager
import im.nim.QueryCallback

/**
 * Runs one of several posted actions on [target], chosen by [type].
 */
class TaskRunnable(val type: Int, val target: Any) : Runnable {
    /**
     * Each call repeats the action for the same type and target. Nothing here records that it has
     * already run.
     */
    override fun run() {
        when (type) {
            0 -> {
                (target as CountrySelectDialog).reloadCountries()
            }

            // The layout's own start of a refresh (its listener, if any, is told): its public call.
            1 -> (target as SmartRefreshLayout).autoRefresh()

            // The flag is reset before the queue check, so later code sees no pending open even
            // when the queue is empty and nothing is shown.
            2 -> {
                val fragment = target as VoiceRoomFragment
                // pendingOpen is cleared whether or not anything is queued. showNextFighterBox runs
                // only when openQueue has entries.
                FighterBoxHelper.pendingOpen = false
                if (FighterBoxHelper.openQueue.isNotEmpty()) fragment.showNextFighterBox()
            }

            3 -> {
                val animView = (target as BadgeBinding2).animView
                // The listener is detached first, so stopping does not report an end of play.
                animView.setAnimListener(null)
                animView.stopPlay()
            }

            4 -> (target as PostedAction).perform()

            // Kinds 5 and 7 do the same thing on two different binding types: they make the
            // outside area and the emoji list visible together.
            5 -> (target as CountdownBinding).let {
                it.viewOutSide.visibility = View.VISIBLE
                it.rvEmoji.visibility = View.VISIBLE
            }

            // Asks for up to 200 family members of the fragment's familyId, tied to the view
            // lifecycle owner. The result goes to a GroupMemberCallback built with index 0.
            6 -> {
                var fragment = target as GroupChatFragment
                FamilyApi.getFamilyMemberList(fragment.viewLifecycleOwner,
                    true,
                    fragment.familyId,
                    200,
                    GroupMemberCallback(fragment, 0))

            }

            7 -> (target as ChatInputBinding).let {
                it.viewOutSide.visibility = View.VISIBLE
                it.rvEmoji.visibility = View.VISIBLE
            }

            8 -> (target as GatherMemberDialog).flushExposeEvents()

            9 -> {
                val dialog = target as MessageDialog
                val actionCallback = ActionCallback(dialog, 2)
                val indexedCallback = IndexedCallback(16, dialog)
                // Starts a login with the session uid and IM token only when the client reports it
                // is logged out. The query below is issued in either case.
                if (!NimManager.isLoggedIn()) {
                    NimManager.login(UserSession.getUid().toString(), UserSession.getImToken())
                }
                val caseDispatch = CaseDispatchLambda(actionCallback, indexedCallback, dialog, 0)
                // Reads up to 200 recent contacts in the older direction from a null anchor. The
                // result goes to caseDispatch through QueryCallback index 1.
                NIMClient.getService(MsgService::class.java)
                    .queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200)
                    .setCallback(QueryCallback(caseDispatch, 1))
            }

            // If mViewBinding is null, the safe calls make this branch do nothing instead of
            // throwing.
            10 -> (target as RoomInputDialog).mViewBinding.let {
                it?.rvEmoji.let {
                    it?.visibility = View.VISIBLE
                }
            }

            // Shows the keyboard for etInput first, then gives the field focus.
            11 -> (target as EmojiPanelBinding).let {
                ResourceUtils.showKeyboard(it.etInput)
                it.etInput.requestFocus()
            }

            12 -> (target as RoomSharePanel).close(true)

            13 -> FighterBottomDialog.startArrowAnim(target as FighterBottomDialog)

            14 -> (target as TextRoundCornerProgressBar).onGlobalLayout()

            // Assigns max its own current value. The stored number stays the same, and only
            // whatever the setter does on assignment takes effect.
            15 -> (target as BaseRoundCornerProgressBar).let { it.max = it.max }

            // Kinds 16 and 19 through 27 each cast the target to the type named in that branch and
            // pass it to a single call.
            16 -> (target as com.google.android.material.timepicker.e_2).c()

            17 -> Unit // the served camerax's CustomCameraView records its display id itself; nothing here creates kind 17

            // Passes the activity's launching intent to its camera view, so the view is configured
            // from the extras that started the activity.
            18 -> (target as PictureCameraActivity).let { (it.customCameraView as CustomCameraView).setCameraConfig(it.intent) }

            19 -> com.netease.nimlib.a.c_2.d(target as NIMAIModelCallResult)

            20 -> com.netease.nimlib.a.c_2.c(target as NIMAIModelStreamCallResult)

            21 -> com.netease.nimlib.apm.d_2.b(target as com.netease.nimlib.apm.d_2)

            22 -> com.netease.nimlib.n.d_2.b(target as com.netease.nimlib.n.d_2)

            23 -> (target as com.netease.nimlib.o.d_2).e()

            24 -> com.netease.nimlib.push.e.d_2.c(target as com.netease.nimlib.push.e.c_2)

            25 -> com.netease.nimlib.push.net.a_2.j(target as com.netease.nimlib.push.net.a_2)

            26 -> com.netease.nimlib.push.net.lbs.c_2.c(target as com.netease.nimlib.push.net.lbs.c_2)

            27 -> com.netease.nimlib.session.b.c_2.i(target as com.netease.nimlib.session.b.c_2)

            // The held runnable runs and is then cleared, so one stored runnable fires at most
            // once. If run throws, the clear is skipped and the runnable stays set.
            28 -> (target as PendingRunnableHolder).let {
                it.pendingRunnable?.run()
                it.pendingRunnable = null
            }

            else -> ListScreen.runPosted(target as ListScreen)
        }
    }
}
