/*
 * Shows or hides the floating window as each activity in the application comes to the front. The
 * callbacks act only while the shared SessionConfig reports the feature as enabled, and they use
 * its allow list to judge each activity. On each resume, an activity that is not allowed hides the
 * window through the controller. An allowed activity shows the window when the container is not
 * visible. The first allowed resume also asks the controller to request the overlay permission.
 */
package app.floating3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.Logger2
import app.floating2.SessionConfig
import app.instrument.InstrumentHelper
import java.util.LinkedHashMap

/**
 * Activity 生命周期回调，控制系统浮窗在各页面的插入与显隐
 */
internal class FloatLifecycleCallbacks(
    val floatManager: SessionConfig,
    val controller: FloatWindowController
) : Application.ActivityLifecycleCallbacks {
    /**
     * Set once from isEnable at construction, then cleared by the first allowed resume. If the
     * feature is disabled when this object is built, the permission request below never runs from
     * here.
     */
    var firstResume: Boolean = true

    init {
        LinkedHashMap<Any, Any>()
        firstResume = floatManager.isEnable
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 当前该功能是否开启
        val isEnable = floatManager.isEnable
        // Logs only when the feature is enabled, dorvaRelManager is present and the activity is on
        // the allow list.
        if (isEnable && floatManager.dorvaRelManager != null) {
            // 3. 检查当前 Activity 是否允许显示悬浮窗
            if (floatManager.isAllowedActivity(activity)) {
                floatManager.dorvaRelManager?.let {
                    Logger2.log(4, "DorvaRelManager", "FloatWindow onCreated  " + "activity=" + activity.javaClass.simpleName)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (floatManager.isEnable) {
            // Keeps the text after the last dot of the class name, so a nested class such as
            // a.b.Outer$Inner is logged as Outer$Inner.
            val name = activity.javaClass.name.split(".").last()
            floatManager.logger().debug("fxApp->insert, insert [$name] Start ---------->")
            // 1. 检查当前 Activity 是否允许显示悬浮窗
            if (!floatManager.isAllowedActivity(activity)) {
                // Hides the window before returning, so it does not stay visible over an activity
                // that is not allowed.
                controller.hide()
                floatManager.logger().debug("fxApp->insert, insert [$name]"
                       +  " Fail ,This activity is not in the list of allowed inserts.")

                return

            }
            // 2. 当前视图未显示，则显示悬浮窗
            if (!InstrumentHelper.isContainerVisible(controller)) {
                // Delegates to the controller, which does nothing until attach has created both
                // the view and the window manager.
                controller.show()
            }
            // 3. 首次启动需要检测-请求之前授予的权限
            if (firstResume) {
                // Cleared before the request is made, so later resumes never request again, even
                // if this request is denied.
                firstResume = false
                controller.requestPermission(activity)
            }
            // 4. 存在房间浮窗时记录日志
            floatManager.dorvaRelManager?.let {
                Logger2.log(4, "DorvaRelManager", "FloatWindow onResumes " + "activity=" + activity.javaClass.simpleName)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (floatManager.isEnable) {
            floatManager.dorvaRelManager?.let {
                // 检查当前 Activity 是否允许显示悬浮窗
                if (floatManager.isAllowedActivity(activity)) {
                }
            }
        }
    }


    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // 检查当前 Activity 是否允许显示悬浮窗
        if (floatManager.isEnable) {
            floatManager.dorvaRelManager?.let {
                if (floatManager.isAllowedActivity(activity)) {
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


}
