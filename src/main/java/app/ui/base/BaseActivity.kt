/*
 * Hosts a stack of SupportFragment pages: the starts and pops issued here go through the
 * TransactionRunner kept in fragmentHelper.guard, which initFragmentation creates during onCreate.
 * A back press is queued as a BackPressAction on that runner. dispatchBackPressed pops the top
 * page, or finishes the activity when no page can pop. The transition animator in
 * fragmentHelper.flag survives re-creation through the saved-state bundle. StackConfig mode 1
 * registers a sensor listener that is released on destroy, and mode 2 adds a draggable floating
 * icon over the content.
 */
package app.ui.base

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import anim.TransitionAnimator
import app.common.dialog.LoadingDialog
import app.event.dispatch.PopupHelper
import app.popup.ClickAction
import app.task.RoomViewBinding
import app.common.Logger2
import app.util.ResourceUtils
import com.hjq.language.MultiLanguages
import compat.CompatActivity
import debug.DragTouchListener
import debug.StackViewer
import fragments.FragmentFinder
import stack.BackPressAction
import stack.BackPressListener
import stack.PopAction
import stack.StackConfig
import stack.StartAction
import stack.SupportFragment
import stack.TransactionRunner

abstract class BaseActivity : CompatActivity(), BackPressListener {
    /**
     * Stays 0 until onCreate reads it; pages add it to their top margin through getMainActivity.
     */
    var statusBarHeight: Int = 0
    var loadingDialog: LoadingDialog? = null
    /**
     * Its guard holds the TransactionRunner, its flag the transition animator and its binding the
     * StackViewer used by both debug modes.
     */
    val fragmentHelper = RoomViewBinding(this)

    abstract fun getLogTag(): String

    /**
     * Counts the pages that are in the stack and allowed to pop. With at least one, the top page
     * is popped; with none, the activity finishes with its exit transition. For example, two pages
     * of which one can pop give count 1 and a PopAction on the top page.
     */
    override fun dispatchBackPressed() {
        val delegate = fragmentHelper
        val manager = (delegate.queue as BaseActivity).supportFragmentManager
        val count = manager.fragments.count { it is SupportFragment && it.delegate.inStack && it.delegate.canPop }
        if (count > 0) {
            val transaction = delegate.guard as TransactionRunner
            // The FragmentManager rejects commits once its state is saved, so the press is dropped
            // here instead.
            if (manager.isStateSaved) {
                return
            }
            transaction.execute(manager, PopAction(transaction, manager, FragmentFinder.getTopFragment(manager, 0)))
        } else {
            (delegate.queue as BaseActivity).finishAfterTransition()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context makes every resource lookup of this activity use the language
        // chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * Uses the manager of the activity held in fragmentHelper.queue, not necessarily this one.
     */
    fun enqueueAction(fragment: BindingFragment<*>) {
        val delegate = fragmentHelper
        val transaction = delegate.guard as TransactionRunner
        val manager = (delegate.queue as BaseActivity).supportFragmentManager
        transaction.execute(manager, StartAction(transaction, fragment, manager))
    }

    /** Starts [fragment] as the new top page of this activity's stack. */
    fun showFragment(fragment: SupportFragment) {
        // The cast needs initFragmentation to have created the runner, so this works only after
        // onCreate.
        val transaction = fragmentHelper.guard as TransactionRunner
        transaction.execute(supportFragmentManager, StartAction(transaction, fragment, supportFragmentManager))
    }

    /** The page of class [type] in this activity's stack, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : androidx.fragment.app.Fragment> findFragment(type: Class<T>): T? =
        FragmentFinder.findFragment(type, supportFragmentManager) as T?

    /** Starts [fragment] from the top page with [launchMode] (SupportFragment.start); with no page yet, as the first. */
    fun startFragment(fragment: SupportFragment, launchMode: Int) {
        // getTopFragment gives null while the manager holds no page, and the first page is then
        // added directly.
        val top = FragmentFinder.getTopFragment(supportFragmentManager, 0)
        if (top == null) showFragment(fragment) else top.start(fragment, launchMode)
    }

    /** Removes the pages above the page of class [type], then starts [fragment] on top of it. */
    fun startWithPopTo(fragment: SupportFragment, type: Class<*>) {
        val top = FragmentFinder.getTopFragment(supportFragmentManager, 0)
        if (top == null) showFragment(fragment) else top.startWithPopTo(fragment, type)
    }

    /**
     * onCreate calls this in place of the parent call; it runs the parent onCreate itself.
     */
    protected fun initFragmentation(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegate = fragmentHelper
        // On re-creation, an animator saved by onSaveInstanceState under the same key replaces the
        // flag; when none was saved, the current flag stays.
        if (savedInstanceState != null) {
            val animator = savedInstanceState.getParcelable<TransitionAnimator>("s_fragmentation_fragment_animator")
            if (animator != null) {
                delegate.flag = animator
            }
        }
        // The runner is created only once, so any later call keeps it and its queued actions.
        if (delegate.guard == null) {
            delegate.guard = TransactionRunner(delegate.owner as BaseActivity)
        }
        val viewer = delegate.binding as StackViewer
        // Any mode other than 1 stops here, so no sensor is registered.
        if (StackConfig.getInstance().mode != 1) {
            return
        }
        // 调试模式下监听传感器
        val sensorManager = viewer.activity.getSystemService("sensor") as SensorManager
        // The manager is stored so that releaseSensor unregisters the same listener.
        viewer.sensorManager = sensorManager
        sensorManager.registerListener(viewer, sensorManager.getDefaultSensor(1), 3)
    }

    /**
     * onDestroy calls this; it runs the parent onDestroy first, then unregisters only when mode 1
     * stored a sensor manager.
     */
    protected fun releaseSensor() {
        super.onDestroy()
        val viewer = fragmentHelper.binding as StackViewer
        val sensorManager = viewer.sensorManager
        if (sensorManager != null) {
            sensorManager.unregisterListener(viewer)
        }
    }

    /**
     * There is no super call: the press joins the runner's action queue behind any actions already
     * waiting.
     */
    override fun onBackPressed() {
        (fragmentHelper.guard as TransactionRunner).actionQueue.enqueue(BackPressAction(fragmentHelper))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initFragmentation(savedInstanceState)
        // Read after the fragmentation setup and kept for pages that pad below the status bar.
        statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)
        Logger2.log(3, getLogTag(), "onCreate statusBarHigh=$statusBarHeight")
    }

    override fun onDestroy() {
        releaseSensor()
        Logger2.log("${getLogTag()},onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Logger2.log("${getLogTag()},onPause")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val viewer = fragmentHelper.binding as StackViewer
        val mode = StackConfig.getInstance().mode
        val host = viewer.activity
        if (mode == 2) {
            // 调试模式下在内容区域右上角添加悬浮按钮
            val content = host.findViewById<View>(android.R.id.content)
            if (content is FrameLayout) {
                val icon = ImageView(host)
                icon.setImageResource(2131231151)
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = 8388613
                // The icon sits seven margins below the top and one margin from the right, and the
                // drag listener gets a quarter of the margin. For example, a margin of 54 px gives
                // a top margin of 378 px and a drag value of 13.
                val margin = TypedValue.applyDimension(1, 18.0f, host.resources.displayMetrics).toInt()
                params.topMargin = margin * 7
                params.rightMargin = margin
                icon.layoutParams = params
                content.addView(icon)
                icon.setOnTouchListener(DragTouchListener(icon, margin / 4))
                icon.setOnClickListener(ClickAction(5, viewer))
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        Logger2.log("${getLogTag()},onRestart")
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("${getLogTag()},onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before the parent call, under the key that initFragmentation reads back.
        outState.putParcelable("s_fragmentation_fragment_animator", fragmentHelper.flag as TransitionAnimator)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        Logger2.log("${getLogTag()},onStop")
    }

    companion object {
        /** 展示全局 loading（防重复调用） */
        fun showLoadingDialog(activity: BaseActivity) {
            activity.loadingDialog?.let { if (it.isShow()) return }
            // The dialog opens on the current top activity, which may not be the one passed in,
            // but the reference is kept on the passed one. The !! throws when there is no top
            // activity.
            val topActivity = ResourceUtils.getTopActivity()!!
            val dialog = LoadingDialog(topActivity)
            PopupHelper.showPopupWithOptions(topActivity, dialog, true, false, false, 0)
            activity.loadingDialog = dialog
        }
    }
}
