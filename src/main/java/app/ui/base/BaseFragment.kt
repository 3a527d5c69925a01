package app.ui.base

import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.chat2.ChatFragment
import app.common.dialog.LoadingDialog
import app.common.dialog.ConfirmDialog
import app.event.dispatch.DialogTracker
import app.event.dispatch.PopupHelper
import app.topup.ItemFactory
import app.ui.GlobalLayoutListener
import app.common.Logger2
import app.util.ResourceUtils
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
abstract class BaseFragment : SupportFragment(), app.ui.adapter.SoftInputListener {
    /**等待弹出框*/
    var showWaitingDialog : ConfirmDialog?=null
    /**加载弹窗*/
    var loadingDialog: LoadingDialog? = null
    private var immersiveContentView: View? = null
    private var immersiveLayoutListener: GlobalLayoutListener? = null

    /** The tag of this page's log lines; subclasses override it or one of its other names below. */
    open fun getLogTag(): String = logTag()

    // Other names that subclasses give the log tag; the first one overridden is used.
    open fun logTag(): String = pageTag()
    open fun pageTag(): String = getPageName()
    open fun getPageName(): String = pageName()
    open fun pageName(): String = getForetag()
    open fun getForetag(): String = javaClass.simpleName

    // Hooks under the other names subclasses give them: shown and hidden run from onVisible and
    // onInvisible, resumed, paused and stopped from onResume, onPause and onStop, new arguments
    // from onNewBundle, back presses from onBackPressedSupport.
    open fun onPageShow() {}
    open fun onPageResume() {}
    open fun onPageHide() {}
    open fun onPagePause() {}
    open fun onResume2() {}
    open fun onResume3() {}
    open fun onResume5() {}
    open fun onPause3() {}
    open fun onStop2() {}
    open fun onNewArguments(bundle: Bundle?) {}
    open fun onReload(bundle: Bundle?) {}
    open fun handleBackPressed(): Boolean = onBackPressed()
    open fun onBackPressed(): Boolean = false

    /** The keyboard's height changed (immersive pages): [bottomMargin] is its height, 0 when closed. */
    override fun onKeyboardHeightChanged(bottomMargin: Int) {}

    // Other names of addStatusBarTopMargin.
    fun adjustTopMargin(view: View, topMarginDp: Float) = addStatusBarTopMargin(view, topMarginDp)
    fun topMarginStatusHeight(view: View, topMarginDp: Float) = addStatusBarTopMargin(view, topMarginDp)
    fun adjustTop(view: View, topMarginDp: Float) = addStatusBarTopMargin(view, topMarginDp)
    fun silentAdjustTopMargin(view: View, topMarginDp: Float) = addStatusBarTopMargin(view, topMarginDp)

    /** Sets [view]'s height to the status bar's, so it stands in for the bar. */
    fun applyStatusBarInset(view: View) {
        val params = view.layoutParams
        params.height = getMainActivity()?.statusBarHeight ?: 0
        view.layoutParams = params
    }

    /** Widens [view]'s touch area by [dp] on every side, through its parent's TouchDelegate. */
    fun expandTouchArea(view: View, dp: Float) {
        val parent = view.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            val extra = ResourceUtils.dp2px(dp)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }

    fun expandClickArea(view: View, dp: Float) = expandTouchArea(view, dp)

    /** Leaves this page (pops it off its stack). */
    fun popBack() = pop()

    fun navigateBack() = pop()

    fun closePage() = pop()

    fun mainActivity(): MainActivity? = getMainActivity()

    fun findMainActivity(): MainActivity? = getMainActivity()

    fun hostActivity(): FragmentActivity? = activity

    /** The hosting activity when it is an ImmersiveActivity (one that styles the status bar). */
    fun getCompatActivity(): ImmersiveActivity? = activity as? ImmersiveActivity

    fun isViewDestroyed(): Boolean = isViewDetached()

    fun hideKeyboard(view: View) = ResourceUtils.hideKeyboard(view)

    /**
     * Shows [fragment]: a child page of this one among its siblings (SVipMainFragment's tabs); any
     * other page is started on top (the main page's event and theme handlers open pages so).
     */
    @Suppress("DEPRECATION") // fragmentManager: a child whose add is still pending has no parent yet, only its manager
    fun showFragment(fragment: Fragment?) =
        if (fragment is SupportFragment && fragment.parentFragment !== this && fragment.fragmentManager !== childFragmentManager) start(fragment) else showHideFragment(fragment)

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

    fun hideLoading() = dismissLoading()

    /** Opens [fragment] as a new page on top of this one. */
    fun startFragment(fragment: stack.SupportFragment) = start(fragment)

    fun startFragment(fragment: stack.SupportFragment, launchMode: Int) = start(fragment, launchMode)

    fun navigateTo(fragment: stack.SupportFragment) = start(fragment)

    /** Leaves this screen: pops it off the fragment stack. */
    fun close() = pop()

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
        PopupHelper.showPopupWithOptions(activity, dialog, cancelable, false, false, 0)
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
        Logger2.log("${getLogTag()},onBackPressedSupport")
        super.onBackPressedSupport()
        // Consumed only when a subclass's handleBackPressed (or onBackPressed) says so.
        return handleBackPressed()
    }

    override fun onDestroyView() {
        val contentView = immersiveContentView
        val listener = immersiveLayoutListener
        if (contentView != null && listener != null) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            if (contentView.getTag(-8) === listener) {
                contentView.setTag(-8, null)
            }
        }
        immersiveContentView = null
        immersiveLayoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Immersive fragments update the window again on destroy, matching the call in
        // onViewCreated.
        getMainActivity()?.let {
            ResourceUtils.hideKeyboard(it)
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
        Logger2.log("${getLogTag()},onInvisible")
        onPageHide()
        onPagePause()
    }

    override fun onNewBundle(args: Bundle?) {
        Logger2.log(getLogTag() + ",onNewBundle args=" + args)
        onNewArguments(args)
        onReload(args)
    }

    override fun onPause() {
        super.onPause()
        Logger2.log("${getLogTag()},onPause")
        onPause3()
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
        onResume2()
        onResume3()
        onResume5()
    }

    override fun onStart() {
        super.onStart()
        Logger2.log("${getLogTag()},onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger2.log("${getLogTag()},onStop")
        onStop2()
    }

    override fun onVisible() {
        Logger2.log("${getLogTag()},onVisible")
        onPageShow()
        onPageResume()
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
                val contentView = window.findViewById<FrameLayout>(android.R.id.content)!!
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
                immersiveContentView = contentView
                immersiveLayoutListener = globalLayoutListener
            }
        }
    }
}
