package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.chat2.ChatFragment
import app.common.dialog.LoadingDialog
import app.common.dialog.WaitingDialog
import app.common.dialog.ConfirmDialog
import app.event.dispatch.DialogTracker
import app.event.dispatch.PopupHelper
import app.topup.ItemFactory
import app.ui.GlobalLayoutListener
import app.ui.Logger2
import app.ui.ResourceUtils
import app.ui.adapter.ListChangeCallback
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import fragments.FragmentFinder
import stack.SupportFragment
import store.Repository

/**
 * Base fragment. The loading, waiting and tracked dialogs it can open are closed in onDestroy.
 */
abstract class BaseFragment : SupportFragment() {
    /**等待弹出框*/
    var showWaitingDialog : WaitingDialog?=null
    /**加载弹窗*/
    var loadingDialog: LoadingDialog? = null

   abstract fun getLogTag(): String

    /**
     * 返回 true 时使用 adjust_nothing，false 时使用 adjust_resize
     * */
    open fun needsAdjustResize(): Boolean = this !is ChatFragment

    /**
     * 是否需要使用沉浸式模式
     * */
    open fun isImmersive(): Boolean = this is ChatFragment

    open fun onTransitionEnd(transitEnterId: Int) {

    }

    /**
     * 顶部外边距设为指定 dp 值加上状态栏高度
     */
    fun addStatusBarTopMargin(view: View, topMarginDp: Float) {
        // Throws when the view's params are not margin params. Outside MainActivity the bar height
        // counts as 0. If dp2px gives 30 and the bar is 72, topMargin is 102.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight = getMainActivity()?.statusBarHeight ?: 0
        params.topMargin = ResourceUtils.dp2px(topMarginDp) + statusBarHeight
        view.layoutParams = params
    }

    /**
     * @return 主页面MainActivity
     * */
    fun getMainActivity(): MainActivity? {
        val fragmentActivity = getActivity()
        return if (fragmentActivity is MainActivity) fragmentActivity else null
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showLoading(cancelable: Boolean) {
        // Repeated calls while a dialog shows keep the first one, along with its cancelable
        // setting.
        if (loadingDialog?.isShow() == true) {
            return
        }
        val activity = ResourceUtils.getTopActivity()!!
        val dialog = LoadingDialog(activity)
        PopupHelper.show(activity, dialog, cancelable, false)
        loadingDialog = dialog
    }


    /**常驻等待弹窗(无消息)*/
    fun showWaitingDialog() {
        // Any earlier waiting dialog is closed first so only one stays open.
        showWaitingDialog?.dismiss()
        showWaitingDialog=null
        showWaitingDialog=ConfirmDialog.show(ResourceUtils.getString(R.string.waiting, null), null, null, null, ItemFactory(26))
    }

    /**获取parentFragmen*/
    fun getParentBaseFragment(): BaseFragment {
        // The cast throws when the parent manager's top fragment is not a BaseFragment.
        return FragmentFinder.getTopFragment(parentFragmentManager, 0) as BaseFragment
    }

    /**当前Fragment是否已经分离--没有附加到 Activity 或者已经分离或者context为空时*/
    fun isViewDetached(): Boolean {
        return !isAdded || isDetached || context == null
    }

    /**
     * 重写fragment生命周期
     */
    override fun onBackPressedSupport(): Boolean {
        Logger2.note("${getLogTag()},onBackPressedSupport")
        super.onBackPressedSupport()
        // Always returns false after logging, so the back press is never consumed here.
        return false
    }

    override fun onDestroy() {
        // Immersive fragments update the window again on destroy, matching the call in
        // onViewCreated.
        getMainActivity()?.let {
            ResourceUtils.closeKeyboard(it)
            if (isImmersive()) {
                ResourceUtils.updateWindow(it.window)
            }
        }
        PhotosSelectManager.onRelease()
        // Shared Repository entries and photo selection state are cleared whenever any
        // BaseFragment is destroyed.
        val entries = Repository.entries
        if (!entries.isEmpty()) {
            entries.clear()
        }
        //关闭loading 等待弹窗
        dismissLoading()
        val current = DialogTracker.current
        // The listener is cleared before dismiss, so closing the dialog does not call back into
        // this fragment. The tracker is then reset.
        if (current != null) {
            current.listener = null
        }
        if (current != null) {
            current.dismiss()
        }
        DialogTracker.current = null
        showWaitingDialog?.dismiss()
        showWaitingDialog = null
        super.onDestroy()
        Logger2.log("${getLogTag()},onDestroy")
    }

    override fun onInvisible() {
        Logger2.note("${getLogTag()},onInvisible")
    }

    override fun onNewBundle(args: Bundle?) {
        Logger2.log(getLogTag() + ",onNewBundle args=" + args)
    }

    override fun onPause() {
        super.onPause()
        Logger2.log("${getLogTag()},onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("${getLogTag()},onResume")
        // True selects ADJUST_NOTHING, so by default only ChatFragment gets ADJUST_RESIZE. Both
        // modes keep the keyboard hidden on resume.
        if (needsAdjustResize()) {
            getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    override fun onStart() {
        super.onStart()
        Logger2.note("${getLogTag()},onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger2.log("${getLogTag()},onStop")
    }

    override fun onVisible() {
        Logger2.note("${getLogTag()},onVisible")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("${getLogTag()},onViewCreated")
        if (isImmersive()) {
            val activity = getMainActivity()
            if (activity != null) {
                ResourceUtils.updateWindow(activity.window)
                //添加全局的绘制监听
                val softInputChanged = ListChangeCallback(12, this)
                val window = activity.window
                // FLAG_LAYOUT_NO_LIMITS is cleared only when it is set.
                if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                val contentView = window.findViewById<FrameLayout>(android.R.id.content)
                val MAXWIDTHHIGHT = ResourceUtils.getContentHeight(window)
                //记录contentView最小值
                val contentMinHigh = intArrayOf(MAXWIDTHHIGHT)
                //建立全局变量的监听
                val globalLayoutListener =
                    GlobalLayoutListener(
                        window,
                        contentMinHigh,
                        softInputChanged,
                    )
                //添加监听
                contentView.viewTreeObserver.addOnGlobalLayoutListener(
                    globalLayoutListener,
                )
                // The listener is also kept on the content view under tag key -8.
                contentView.setTag(-8, globalLayoutListener)
            }
        }
    }
}
