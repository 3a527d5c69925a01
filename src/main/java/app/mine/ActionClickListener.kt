/*
 * Handles a tap on one of the profile screen's action buttons, choosing the behaviour from a fixed
 * action code given at construction. Depending on the code, it posts an event on LiveEventBus for
 * other screens to act on, drives the shared MusicPlayer, or shows a dialog over the top activity.
 * Codes outside 0–8 fall into the VIP gift branch.
 */
package app.mine

import android.view.View
import app.dialogs.VipSendDialog
import app.event.dispatch.PopupHelper
import app.medal2.MedalRuleDialog
import app.music.scan.MusicPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventShowTopUpDialog
import app.util.ResourceUtils
import app.session.UserSession

class ActionClickListener(val action: Int): View.OnClickListener {

    /**
     * 按钮事件的分发处理
     */
    override fun onClick(v: View?) {
        // The code is a val, so each listener instance always performs the same action; codes 1
        // and 2 behave alike, as do 6 and 7.
        when(action) {
            0 -> {
                // 跳转到自己的主页
                val eventOpenUserProfile = EventOpenUserProfile(UserSession.getUid())
                LiveEventBus.get(EventOpenUserProfile::class.java).post(eventOpenUserProfile)
            }
            1 -> MusicPlayer.togglePlayPause()  // 播放或暂停
            2 -> MusicPlayer.togglePlayPause()  // 播放或暂停
            3 -> {  // 播放前一首
                val list = MusicPlayer.playlist
                val current = MusicPlayer.currentMusic
                // For the previous track, the playing entry is found by file path, and index 0
                // wraps to the last entry. For example, with three tracks and the first one
                // playing, list[2] plays. If the current track is not in the playlist, nothing
                // plays.
                if(current.getValue() != null) {
                    var index = -1
                    for((i, item) in list.withIndex()) {
                        if(item.path == (current.getValue() as MusicDBEntity?)?.path) {
                            index = i
                            break
                        }
                    }
                    if(index >= 0) {
                        MusicPlayer.play(list[if(index == 0) list.size-1 else index-1])
                    }
                }else if(list.isNotEmpty()) {
                    MusicPlayer.play(list[0])
                }
            }
            4 -> {  // 播放下一首
                MusicPlayer.playNext()
            }
            5 -> {
                // 跳转到svip介绍页面
                val eventOpenNewWeb = EventOpenNewWeb("#/svip/rule")
                LiveEventBus.get(EventOpenNewWeb::class.java).post(eventOpenNewWeb)
            }
            6 -> {
                // 显示充值弹窗
                val eventShowTopUpDialog = EventShowTopUpDialog()
                LiveEventBus.get(EventShowTopUpDialog::class.java).post(eventShowTopUpDialog)
            }
            7 -> {
                // 显示充值弹窗
                val eventShowTopUpDialog = EventShowTopUpDialog()
                LiveEventBus.get(EventShowTopUpDialog::class.java).post(eventShowTopUpDialog)
            }
            8 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, MedalRuleDialog(activity))
            }
            else -> {
                // 是否可以赠送Vip
                if (UserSession.getVipLevel() >= 5) {
                    // 显示赠送vip的弹窗
                    app.report.ErrorReporter.getTopActivity()?.let {
                        PopupHelper.showSmartDialog(it, VipSendDialog(it))
                    }
                } else {
                    app.util.ToastUtils.show(R.string.vip_setting_only_lv5_send)
                }
            }
        }
    }
}
