/*
 * Builds ProcessInfo records for the app's processes and gates log output under one fixed tag.
 * getSameUidProcesses asks the ActivityManager for running processes and keeps those that share
 * the app's uid. buildProcessInfo makes a single record by hand. Each of the three log methods
 * checks isLoggable with its own Android level before writing.
 */
package app.crashlytics.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.builder.ProcessInfoBuilder
import uiutil.ProcessInfo

object CrashlyticsLogger {
    private val logTag = "FirebaseCrashlytics"

    /** 调试日志级别 */
    private const val DEBUG_LEVEL = 3

    /** 详细日志级别 */
    private const val VERBOSE_LEVEL = 2

    /** 警告日志级别 */
    private const val WARNING_LEVEL = 5

    /**
     * 构建进程信息对象
     * @param processName 进程名称
     * @param pid 进程ID
     * @param importance 进程重要性级别
     * @return 构建好的 [ProcessInfo] 对象
     */
    @JvmStatic
    fun buildProcessInfo(pid: Int, importance: Int = 0, processName: String): ProcessInfo =
        ProcessInfoBuilder(13, false).apply {
            this.processName = processName
            this.pid = pid
            this.importance = importance
            // Records built by hand are never marked as the default process, whatever name is
            // passed in.
            this.isDefaultProcess = false
        }.build()

    /**
     * 获取同一应用所有进程信息
     * 返回包含进程名、pid、importance、默认进程标识的列表
     */
    @JvmStatic
    public fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val targetUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningProcessList = activityManager?.runningAppProcesses
        return ArrayList<ProcessInfo>().apply {
            // A missing ActivityManager and a null process list both yield an empty result rather
            // than an error.
            ArrayList(runningProcessList ?: emptyList())
                .filter { it.uid == targetUid }
                .mapTo(this) { runningProcess ->
                    ProcessInfoBuilder(13, false).apply {
                        // A running process without a name aborts the whole call with
                        // NullPointerException.
                        this.processName = runningProcess.processName
                            ?: throw NullPointerException("Null processName")
                        this.pid = runningProcess.pid
                        this.importance = runningProcess.importance
                        // True only for the process whose name equals the application's declared
                        // process name.
                        this.isDefaultProcess = runningProcess.processName == defaultProcessName
                    }.build()
                }
        }
    }

    /**
     * 检查是否可记录指定级别的日志
     * @param level 日志级别
     * @return 是否可记录
     */
    public fun isLoggable(level: Int): Boolean {
        // Levels 4 and up always pass; for example, logWarning uses 5 and always writes, while
        // logDebug uses 3 and writes only when Log.isLoggable enables that level for this tag.
        return 4 <= level || Log.isLoggable(logTag, level)
    }

    /**
     * 记录调试日志
     * @param message 日志消息
     */
    public fun logDebug(message: String?) {
        if (isLoggable(DEBUG_LEVEL)) {
            Log.d(logTag, message, null)
        }
    }

    /**
     * 记录详细日志
     * @param message 日志消息
     */
    public fun logVerbose(message: String?) {
        if (isLoggable(VERBOSE_LEVEL)) {
            Log.v(logTag, message, null)
        }
    }

    /**
     * 记录警告日志
     * @param message 日志消息
     * @param throwable 关联的异常
     */
    public fun logWarning(message: String?, throwable: Exception?) {
        if (isLoggable(WARNING_LEVEL)) {
            Log.w(logTag, message, throwable)
        }
    }
}
