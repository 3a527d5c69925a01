/*
 * Routes a tap on a profile menu row, identified by its index, to one of four things: a fragment
 * pushed through the host's main fragment, a web page opened via ActionHolder, the language
 * dialog, or a copy to the clipboard. Every index not matched below, including any above 13, opens
 * the feedback page.
 */
package app.mine

import android.os.Bundle
import android.view.View
import app.country.ActionHolder
import app.dialog.language.LanguageChangeDialog
import app.dispatch5.FollowTab
import app.event.dispatch.PopupHelper
import app.medal3.MedalFragment
import app.profile.edit.EditUserInfoFragment
import app.settings.SettingFragment
import app.svip.SVipMainFragment
import app.ui.tabs.WalletFragment
import app.ui2.MallFragment
import com.nw.nawa.voice.R
import app.util.ResourceUtils
import app.config.ConfigHolder
import app.session.UserSession
import vip.VipFragment

class MenuClickListener(private val host: MineFragment, private val index: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        // The branches are listed out of numeric order, but each value appears only once, so their
        // order has no effect.
        when(index) {
            0 -> host.getMainFragment().startFragment(EditUserInfoFragment())              // 编辑资料
            1 -> {   // 语言选择弹框
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = LanguageChangeDialog(activity)
                // The chosen language comes back through SelectionCallback kind 0, which maps the
                // label to a locale tag and sends it to the server.
                dialog.selectionListener = SelectionCallback(host, 0)
                PopupHelper.showSmartDialog(activity, dialog)
            }
            4 -> host.getMainFragment().startFragment(FollowTab())
            5-> host.getMainFragment().startFragment(WalletFragment())
            7 -> host.getMainFragment().startFragment(VipFragment().apply {
                arguments = Bundle().apply {
                    // The VIP page opens preselected on the user's current VIP level.
                    putInt("defaultVipLevel", UserSession.getVipLevel())
                }
            })
            8 -> host.getMainFragment().startFragment(MallFragment())
            11 -> host.getMainFragment().startFragment(MedalFragment())

            2 -> host.getMainFragment().startFragment(SettingFragment())                   // 设置
            3 -> {                                                             // 复制ID
                // 复制账户ID到剪切板
                ResourceUtils.copyText(host.text)
                app.util.ToastUtils.show(R.string.copy_success)
            }
            6 -> host.getMainFragment().startFragment(SVipMainFragment().apply{
                arguments = Bundle().apply{
                    putInt("currentPage", 0)
                    putString("year", null)
                }
            })
            9 -> {
                // 跳转到靓号购买页面
                val url = ConfigHolder.config?.prettyUrl?:"#/beautifulNumber"
                ActionHolder.showWebPage(host.getMainFragment(), url, null)
            }
            10 -> ActionHolder.showWebPage(host.getMainFragment(), "#/levels", null)     // 等级说明
            12 -> ActionHolder.showWebPage(host.getMainFragment(), "#/guild", null)      // 公会入口
            13 -> ActionHolder.showWebPage(host.getMainFragment(), "#/roomReward", null) // 房间奖励
            else -> ActionHolder.showWebPage(host.getMainFragment(), "#/feedback", null) // 帮助与反馈
        }
    }
}
