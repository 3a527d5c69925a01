/*
 * Lists the running processes that share this app's uid, flagging the one whose name equals the
 * app's main process name.
 */
package app.process

import android.app.ActivityManager
import android.content.Context

object ProcessInfoUtil {
    @JvmField
    val SESSION_ID_KEY = J0.d_2("session_id")

    @JvmStatic
    fun getSameUidProcessInfos(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // If the activity service is missing or returns no process list, an empty list is used
        // instead; entries with a different uid are dropped.
        val result = sd.h_2.M(
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: listOf()
        ).filter { it.uid == uid }
        return result.map { ProcessDetails(
            it.pid,
            it.importance,
            it.processName,
            it.processName == processName) }.toCollection(ArrayList())
    }
}
