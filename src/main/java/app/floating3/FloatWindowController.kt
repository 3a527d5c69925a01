/*
 * Manages a floating view that is drawn through the system overlay, and the permission flow it
 * depends on. attach registers the lifecycle callbacks and checks that the top activity is
 * allowed. With overlay permission it builds the FloatView on the window manager; without it, it
 * starts a permission request. A request first shows the session directly if permission is already
 * granted, then defers to a custom callback from the config. Failing both, it uses a headless
 * fragment whose result shows the session, or for SYSTEM_AUTO scope downgrades it to APP scope.
 * floatView and windowManager are shared by show, hide and reset. reset clears them and
 * unregisters the callbacks so that attach can start over.
 */
package app.floating3

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.report.ErrorReporter
import app.floating2.SessionConfig
import app.floating2.FloatSession
import session.SessionListener.ContainerCallback
import app.floatview.FloatView
import app.instrument.InstrumentHelper
import session.SessionListener
import app.util.AppUtils
import com.petterp.floatingx.assist.FxScopeType
import listeners2.PageListener
import listeners2.PermissionFragment
import listeners2.PermissionSupportFragment

internal class FloatWindowController(
    val config: SessionConfig,
    val permissionHelper: FloatSession
) : SessionListener {
    /**
     * Assigned only in attach, and only when overlay permission exists. While it is null, show is
     * a no-op.
     */
    var windowManager: WindowManager? = null
    /**
     * Created at most once per attach and reset cycle, so callbacks are not registered twice.
     */
    var lifecycleCallback: FloatLifecycleCallbacks? = null
    var floatView: FloatView? = null

    // 请求权限，未授权时根据 scopeType 决定是否自动降级
    fun requestPermission(activity: Activity) {
        // Permission is already granted, so the session is shown without any fragment.
        if (Settings.canDrawOverlays(activity)) {
            permissionHelper.show()
            return
        }

        // A custom callback takes over the whole flow. It receives this controller so it can call
        // back into it.
        val customCb = config.customPermissionCallback
        if (customCb != null) {
            customCb(activity, this)
            return
        }

        // 判断是否允许自动降级
        val canAutoDowngrade = config.scopeType == FxScopeType.SYSTEM_AUTO

        // No request is made while the container is already visible.
        if (!InstrumentHelper.isContainerVisible(this)) {
            val logger = config.logger()
            val tag = config.tag
            logger.info("tag:[$tag] requestPermission start---->")
            if (Settings.canDrawOverlays(activity)) {
                permissionHelper.show()
                return
            }

            // Reuses a fragment already added under the "FxPermissionFragment" tag, so repeated
            // requests do not add a second one. executePendingTransactions performs the add right
            // away, before onPageEvent is called on the fragment.
            val target = if (activity is FragmentActivity) {
                var fragment = activity.supportFragmentManager.findFragmentByTag("FxPermissionFragment")
                if (fragment == null) {
                    fragment = PermissionSupportFragment()
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, "FxPermissionFragment")
                        .commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                }
                // If the fragment under this tag is not a PageListener, target is null and no
                // request is made.
                fragment as? PageListener
            } else {
                // This branch handles activities that are not FragmentActivity, using the
                // framework fragment manager with the same tag and reuse rule.
                var fragment = activity.fragmentManager.findFragmentByTag("FxPermissionFragment")
                if (fragment == null) {
                    fragment = PermissionFragment()
                    activity.fragmentManager.apply {
                        beginTransaction().add(fragment, "FxPermissionFragment").commitAllowingStateLoss()
                        executePendingTransactions()
                    }
                }
                fragment as? PageListener
            }

            // The result arrives asynchronously. If permission is denied and the scope is not
            // SYSTEM_AUTO, nothing is shown.
            target?.onPageEvent(tag) { granted ->
                config.logger().info("tag:[${config.tag}] requestPermission end,result:$[${granted}]---->")
                if (granted) {
                    permissionHelper.show()
                } else if (!granted && canAutoDowngrade) {
                    // 降级为应用内浮窗
                    val helperConfig = permissionHelper.config
                    helperConfig.logger().warn("tag:[${helperConfig.tag}] auto downgrade to app activity scope!")
                    // Changes the scope on the session's own config, so later shows use app scope.
                    // autoDowngraded records that this change was made.
                    helperConfig.scopeType = FxScopeType.APP
                    helperConfig.autoDowngraded = true
                    permissionHelper.show()
                }

                // The permission fragment is removed after every result, granted or not, from
                // whichever activity is on top at that moment.
                ErrorReporter.getTopActivity()?.let { activity ->
                    AppUtils.removePermissionFragment(activity, config.logger())
                }
            }
        }
    }

    override fun hide() {
        floatView?.apply {
            // Only sets GONE. The view stays added to the window manager until reset runs.
            visibility = View.GONE
        }
    }

    override fun show() {
        val toShowView = floatView
        val manager = windowManager
        if (toShowView != null && manager != null) {
            toShowView.checkOrRegisterWM(manager)
        }
    }

    override fun currentCallback(): ContainerCallback? {
        // Returns the FloatView itself as the container callback, or null before attach has run.
        return floatView
    }

    override fun isVisible(): Boolean {
        return InstrumentHelper.isContainerVisible(this)
    }

    // 初始化浮窗
    override fun attach(): Boolean {
        val application = config.application

        // A second attach returns true at once, without checking the allow list or the permission
        // again.
        if (floatView != null) return true

        if (lifecycleCallback == null) {
            lifecycleCallback = FloatLifecycleCallbacks(config, this)
            application.registerActivityLifecycleCallbacks(lifecycleCallback)
        }

        val topActivity = ErrorReporter.getTopActivity()
        // Only a known top activity that is not allowed blocks attach. If there is no top
        // activity, attach goes on.
        if (topActivity != null && !config.isAllowedActivity(topActivity)) {
            config.logger().info("fx not show," +
                    "This [${topActivity.javaClass.simpleName}] is not in the list of allowed inserts!")
            return false
        }

        val hasPermission = Settings.canDrawOverlays(application)

        if (hasPermission) {
            // 有权限
            windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // Uses the window manager assigned on the line before.
            floatView = FloatView(config, windowManager!!, config.application)
            floatView?.initView()

        } else {
            // 没有权限，请求权限
            if (topActivity != null) {
                requestPermission(topActivity)
            }

            // Returns false even though the request may later show the session through its result
            // callback.
            return false
        }

        return hasPermission
    }

    // 销毁
    override fun reset() {
        hide()
        // If attach never created the view, windowManager is null and nothing is removed.
        windowManager?.removeViewImmediate(floatView)
        floatView = null

        // 清除权限碎片
        ErrorReporter.getTopActivity()?.let { activity ->
            AppUtils.removePermissionFragment(activity, config.logger())
        }

        // Unregisters the callbacks and then clears the field, so the next attach registers a
        // fresh instance.
        config.application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
        lifecycleCallback = null
    }


}
