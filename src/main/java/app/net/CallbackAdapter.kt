/*
 * Adapts one object to many Android and library callback interfaces: the constructor's kind picks
 * a behaviour, and target is cast to whatever type that behaviour needs. Network results come in
 * through accept. A success is passed on with code 200 and an empty message; a failure is sent,
 * with its endpoint path, to HttpManager. The refresh, countdown, menu, hover, provider, packet
 * and serialize methods read only target and, where they branch, kind. A kind paired with the
 * wrong target type fails with ClassCastException only when a callback first casts it. The menu
 * paths reach appcompat's private fields through privateField.
 */
package app.net

import android.content.Context
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.animation.LambdaDispatcher
import app.binding.CountdownBinding
import app.callback.BusinessCallback
import app.chat.ResultHandler
import app.callback.CallbackInterface
import app.family.ui.FamilyApplyListFragment
import app.family.ui.FamilyMemberListFragment
import app.login2.LoginResultCallback
import app.taltenor.ResponseCallback
import app.main.AnniversaryCelebrateCallback
import app.main.ThemeAndVersionHandler
import app.network.HttpManager
import app.task2.DispatchTask
import app.timer.CountdownListener
import app.util.ResourceUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import i.G_2
import i.z_2
import androidx.appcompat.view.menu.MenuBuilder
import notice.chat.NoticeResponseHandler
import java.io.IOException
import java.io.StringWriter
import com.nw.nawa.voice.R

class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Qc.b_2<Any>, CountdownListener, androidx.appcompat.view.menu.MenuPresenter.Callback, MenuBuilder.Callback, androidx.core.util.Consumer<Any>, javax.inject.Provider<Any>, OnRefreshLoadMoreListener, androidx.appcompat.widget.MenuItemHoverListener {

    /**
     * Forwards the closed menu to the target's t, whatever the kind.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        (target as z_2).t(menu)
    }

    override fun accept(value: Any) {
        // Failure kinds treat value as a Throwable and give HttpManager.handleRequestError the
        // endpoint path with the target. Success kinds call the target with 200, value and an
        // empty string. For example, updateFamily builds CallbackAdapter(0, handler), so a failed
        // update reports "/family/updateFamily" to that NoticeResponseHandler.
        when (kind) {
            0 -> HttpManager.handleRequestError("/family/updateFamily", value as Throwable, target as NoticeResponseHandler)
            1 -> HttpManager.handleRequestError("/activity/queryActPrizeList", value as Throwable, target as CallbackInterface)
            3 -> (target as LambdaDispatcher).invoke(200, value, "")
            4 -> HttpManager.handleRequestError("/account/logout", value as Throwable, target as CallbackInterface)
            5 -> (target as LoginResultCallback).invoke(200, value, "")
            6 -> (target as ResultHandler).invoke(200, value, "")
            11 -> (target as BusinessCallback).invoke(200, value, "")
            12 -> HttpManager.handleRequestError("/config/getAppThemeConfig", value as Throwable, target as ThemeAndVersionHandler)
            13 -> (target as AnniversaryCelebrateCallback).invoke(200, value, "")
            14 -> HttpManager.handleRequestError("/hd/reward/receiveReward", value as Throwable, target as ResponseCallback)
            15 -> (target as BusinessCallback).invoke(200, value, "")
            16 -> HttpManager.handleRequestError("/config/regionCountry", value as Throwable, target as BusinessCallback)
            17 -> (target as ThemeAndVersionHandler).invoke(200, value, "")
            18 -> HttpManager.handleRequestError("/redpacket/config", value as Throwable, target as ResponseCallback)
            19 -> (target as NoticeResponseHandler).invoke(200, value, "")
            20 -> HttpManager.handleRequestError("/redpacket/redPackList", value as Throwable, target as BusinessCallback)
            // Kinds with no branch, such as 2 or 22, reach the else branch, which needs a
            // ResponseCallback target and treats value as a success.
            26 -> HttpManager.handleRequestError("/fans/fanslist", value as Throwable, target as ResponseCallback)
            else -> (target as ResponseCallback).invoke(200, value, "")
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            // Kind 23 reloads the apply list. Every other kind assumes a FamilyMemberListFragment.
            // onRefresh passes true and onLoadMore passes false.
            23 -> FamilyApplyListFragment.requestMembers(target as FamilyApplyListFragment, true)
            else -> (target as FamilyMemberListFragment).loadMembers(true)
        }
    }

    override fun onLoadMore(layout: RefreshLayout) {
        when (kind) {
            23 -> FamilyApplyListFragment.requestMembers(target as FamilyApplyListFragment, false)
            else -> (target as FamilyMemberListFragment).loadMembers(false)
        }
    }

    /**
     * The remaining time is shown in whole seconds by integer division, so a tick of 59999 shows
     * "59s" and 999 shows "0s". Alpha 0.5 dims the text while the countdown runs.
     */
    override fun onTick(tick: Long) {
        // Kind 7 (LoginResultCallback): the register page's send-code text counts down the same way.
        if (kind == 7) return (target as app.binding.FragmentRegisterPhoneBinding).sendCodeText.run { text = "${tick / 1000}s"; alpha = 0.5f }
        val binding = target as CountdownBinding
        binding.tvCountdown.text = "${tick / 1000}s"
        binding.tvCountdown.alpha = 0.5f
    }

    /**
     * Puts back the resend text and full alpha, undoing what onTick set; kind 7 again writes to
     * the register page's send-code text.
     */
    override fun onFinish() {
        if (kind == 7) return (target as app.binding.FragmentRegisterPhoneBinding).sendCodeText.run { text = ResourceUtils.getString(R.string.platform_resend_code, null); alpha = 1.0f }
        val binding = target as CountdownBinding
        binding.tvCountdown.text = ResourceUtils.getString(R.string.platform_resend_code, null)
        binding.tvCountdown.alpha = 1.0f
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            // If the overflow menu is showing, the panel is reported closed. Otherwise it is
            // reported opened only when onPreparePanel returns true, so a refused prepare leaves
            // the callback untouched.
            9 -> {
                val actionBar = target as G_2
                val callback = actionBar.b
                if (actionBar.a.a.isOverflowMenuShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            27 -> {
                // The view's own menu callback is package-private in appcompat, so it is read by reflection.
                val callback = privateField(ActionMenuView::class.java, "mMenuBuilderCallback", target) as MenuBuilder.Callback?
                callback?.onMenuModeChange(menu)
            }
            else -> {
                // Any kind other than 9 or 27 needs a Toolbar target. If the private field name is
                // absent, getDeclaredField throws NoSuchFieldException.
                val toolbar = target as Toolbar
                // The toolbar's menu callback prepares the menu (unless the overflow shows), then tells the toolbar's callback.
                if (!toolbar.isOverflowMenuShowing) (privateField(Toolbar::class.java, "mMenuHostHelper", toolbar) as androidx.core.view.MenuHostHelper).onPrepareMenu(menu)
                (privateField(Toolbar::class.java, "mMenuBuilderCallback", toolbar) as MenuBuilder.Callback?)?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Always returns true; when the target's l has no callback, nothing is notified.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback = (target as z_2).l.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (kind) {
            // Kind 9 and every unlisted kind return false, so the item is never reported as
            // handled here.
            9 -> false
            27 -> {
                // The view's own menu callback hands the item to its click listener (a toolbar's: its menu providers, then its listener).
                (privateField(ActionMenuView::class.java, "mOnMenuItemClickListener", target) as ActionMenuView.OnMenuItemClickListener?)?.onMenuItemClick(item) == true
            }
            else -> false
        }
    }

    /**
     * Removes only messages posted with this menu as token, which is the token onItemHoverEnter
     * uses, so leaving an item cancels its pending task.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as m.g_2).f.removeCallbacksAndMessages(menu)
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as m.g_2
        // A null token clears every pending callback and message, so only the most recent hover
        // can fire.
        popup.f.removeCallbacksAndMessages(null)
        // Finds the h entry whose b is this very menu (by reference). If none matches, the index
        // is -1 and nothing is posted.
        popup.h.indexOfFirst { info -> menu === (info as m.f_2).b }.takeIf { it >= 0 }?.also {
            // The entry after the matched one is handed on, or null when the match is last; with
            // three entries and a match at index 2, next is null.
            val next = if (it + 1 < popup.h.size) popup.h[it + 1] as m.f_2 else null
            // Runs the task 200 ms after now on the uptime clock, keyed by menu so onItemHoverExit
            // can remove it first.
            popup.f.postAtTime(
                DispatchTask(this, next, item, menu, 10, false),
                menu,
                SystemClock.uptimeMillis() + 200L
            )
        }
    }

    override fun get(): Any {
        // Asks the wrapped provider for a Context on each call and returns its package name; a
        // null name throws NullPointerException instead of being returned.
        val packageName = ((target as javax.inject.Provider<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    fun onPacket(packet: hd.b_2): Boolean {
        val socket = target as gd.e_2
        // The open state change happens only when l is 1. An "open" packet in any other state
        // changes nothing, and an "open" packet is also passed on below as a "packet" event.
        if (socket.l == 1 && "open" == packet.a) {
            socket.l = 2
            socket.c = true
            socket.k("open")
        }
        // A "close" packet sets l to 3, emits "close" and returns false without emitting it as a
        // packet.
        if ("close" == packet.a) {
            socket.l = 3
            socket.k("close")
            return false
        }
        // Every packet other than "close" is emitted with the packet attached and returns true.
        socket.k("packet", packet)
        return true
    }

    fun serialize(value: Any): String {
        val sw = StringWriter()
        try {
            // The writer is built from the four fields of the options held in target. h writes
            // value, j is called next, and b is flushed so buffered text reaches sw before it is
            // read.
            val options = target as i5.d_2
            i5.e_2(sw, options.a, options.b, options.c, options.d).apply {
                h(value)
                j()
                b.flush()
            }
        } catch (e: IOException) {
            // ignored, whatever was written so far is returned
        }
        return sw.toString()
    }
}

/** Reads the field [name] that [owner] declares from [from]; appcompat keeps its views' menu callbacks private. */
private fun privateField(owner: Class<*>, name: String, from: Any?): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(from)
