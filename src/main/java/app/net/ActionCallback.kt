/*
 * Implements many unrelated callback interfaces in one class and chooses its behaviour from the
 * kind code and the untyped target given at construction. Menu close and submenu open are relayed
 * to the target host's callback, and refresh and load-more reload the family list or the online
 * members. Countdown ticks update a resend-code label, animation frames invalidate a container's
 * parent, and window insets replace a callback registered on a dialog. accept either delivers a
 * success result with status 200 or passes a Throwable to the shared HTTP error handler with a
 * fixed endpoint path. For every path the target must have the type that path casts it to, or a
 * ClassCastException is thrown.
 */
package app.net

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.core.view.WindowInsetsCompat
import api.callback.SwitchCallback
import app.binding.ForgetPasswordBinding
import app.chat.ResultHandler
import app.factory.ProfileResultCallback
import app.family.ui.FamilyListFragment
import app.list.events.ListEventPoster
import app.login2.LoginResultCallback
import app.taltenor.ResponseCallback
import app.main.MainActivityResultCallback
import app.main.ThemeAndVersionHandler
import app.network.HttpManager
import app.pag.FighterResponseHandler
import app.quanofen.PageLoadCallback
import app.room.online.OnlinePeopleDialog
import app.callback.BusinessCallback
import app.timer.CountdownListener
import app.util.ResourceUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import j4.h_2
import j4.i_2
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback
import app.binding.apply.Z0_2
import app.binding.apply.j
import app.binding.apply.j0_2
import app.binding.apply.m_2
import notice.chat.NoticeResponseHandler
import com.nw.nawa.voice.R

class ActionCallback(
    private val kind: Int,
    var target: Any?
) : Qc.b_2<Any?>, CountdownListener, j0_2, Z0_2,
    ViewPropertyAnimatorUpdateListener, OnApplyWindowInsetsListener,
    OnRefreshLoadMoreListener, Callback, m_2 {

    /**
     * The no-argument form uses kind 23, which accept delivers as a success to a ResponseCallback
     * target. The target starts null and must be set through the var before any callback fires.
     */
    constructor() : this(23, null)

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its root menu, passing false, so that other open menus
        // are not told to close as well.
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        // The close is forwarded to the host's callback only when it is set.
        val host = this.target as j
        val callback = host.callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        val host = this.target as j
        // The host's own menu returns false without consulting the host's callback.
        if (menu === host.c) {
            return false
        }
        // Any menu other than the host's own must be a SubMenuBuilder at this point, or the cast
        // throws.
        val subMenu = menu as SubMenuBuilder
        subMenu.item
        val callback = host.callback
        // With no host callback, the submenu open is reported as not handled.
        return callback?.onOpenSubMenu(menu) ?: false
    }

    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            // onRefresh passes true and onLoadMore passes false. Kind 25 targets the family list; every other kind
            // targets the online members dialog.
            25 -> (this.target as FamilyListFragment).requestFamilyList(true)
            else -> (this.target as OnlinePeopleDialog).loadOnlineMembers(true)
        }
    }

    override fun onLoadMore(layout: RefreshLayout) {
        when (kind) {
            25 -> (this.target as FamilyListFragment).requestFamilyList(false)
            else -> (this.target as OnlinePeopleDialog).loadOnlineMembers(false)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Shows the remaining whole seconds, truncated, so 59,400 ms reads "59s". The label is
        // dimmed to half opacity while the countdown runs.
        val binding = this.target as ForgetPasswordBinding
        binding.tvGetCode.text = "${millisUntilFinished / 1000}s"
        binding.tvGetCode.alpha = 0.5f
    }

    override fun onFinish() {
        // When the countdown ends, the label goes back to the resend text at full opacity.
        val binding = this.target as ForgetPasswordBinding
        binding.tvGetCode.text = ResourceUtils.getString(R.string.platform_resend_code, null)
        binding.tvGetCode.alpha = 1.0f
    }

    override fun onAnimationUpdate(view: View) {
        // On each animation frame the parent of the target's container view is invalidated so it
        // redraws. That parent must be a View, or the cast throws.
        val containerView = (this.target as i.L_2).d
        (containerView.parent as View).invalidate()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Any previously stored inset callback is first removed from the dialog's list. This means
        // this listener keeps at most one of its own callbacks registered across repeated inset
        // dispatches.
        val dialog = this.target as i_2
        val prevCallback = dialog.m
        if (prevCallback != null) {
            dialog.f.W.remove(prevCallback)
        }
        if (insets != null) {
            // The new callback is applied to the dialog window at once and is added to the list
            // only if it is not already there.
            val newCallback = h_2(dialog.i, insets)
            dialog.m = newCallback
            newCallback.e(dialog.window)
            val callbacks = dialog.f.W
            if (!callbacks.contains(newCallback)) {
                callbacks.add(newCallback)
            }
        }
        // The insets are returned unchanged, so views further down still receive them unconsumed.
        return insets
    }

    override fun accept(arg: Any?) {
        // Success kinds hand arg over with status 200 and an empty message. Error kinds cast arg
        // to Throwable and report it against the endpoint path named in their branch. Kinds not
        // listed, such as 4, 9, 10, 11 and 24, fall to the default and are delivered as a success
        // to a ResponseCallback.
        when (kind) {
            0 -> (this.target as NoticeResponseHandler).invoke(200, arg, "")
            2, 5 -> (this.target as SwitchCallback).invoke(200, arg, "")
            13 -> (this.target as ThemeAndVersionHandler).invoke(200, arg, "")
            15, 19, 23 -> (this.target as ResponseCallback).invoke(200, arg, "")
            17, 21 -> (this.target as BusinessCallback).invoke(200, arg, "")
            1 -> {
                // An error kind wired to a success stream would fail here, because a non-Throwable
                // value makes this cast throw.
                val error = arg as Throwable
                HttpManager.handleRequestError("/user/getUserLikeRecord", error, this.target as ListEventPoster)
            }
            3 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/user/like", error, this.target as ProfileResultCallback)
            }
            6 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/oauth2/token", error, this.target as ResultHandler)
            }
            7 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/account/bindPhone", error, this.target as LoginResultCallback)
            }
            8 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/account/third/thirdLogin", error, this.target as ResultHandler)
            }
            12 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/hd/first-anniversary/receiveFireworksReward", error, this.target as ResponseCallback)
            }
            14 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/relation/getRelationCarLive", error, this.target as MainActivityResultCallback)
            }
            16 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/config/getActivityTemplate", error, this.target as FighterResponseHandler)
            }
            18 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/config/getSplash", error, this.target as BusinessCallback)
            }
            20 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/redpacket/detail", error, this.target as PageLoadCallback)
            }
            22 -> {
                val error = arg as Throwable
                HttpManager.handleRequestError("/redpacket/receive", error, this.target as ResultHandler)
            }
            else -> (this.target as ResponseCallback).invoke(200, arg, "")
        }
    }
}
