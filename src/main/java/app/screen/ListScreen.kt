package app.screen

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import util.ActivityStack
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Screen-level helpers: asking for permissions from the activity on top, and handing an item to
 * the preview screen.
 */
object ListScreen {
    /** The key of the event that asks the preview screen to show an item. */
    const val SHOW_PREVIEW_EVENT = "list_screen_show_preview"

    /** The request code of the permission requests made here. */
    const val PERMISSION_REQUEST = 0x5C2

    /**
     * Calls [onGranted] when every permission is granted; otherwise asks for the missing ones and
     * calls [onDenied] (the answer comes to the activity). A permission group name such as
     * "STORAGE" stands for reading external storage. Each callback may be a function or a Runnable.
     */
    @JvmStatic
    fun requestPermissions(permissions: Array<String>, onGranted: Any?, onDenied: Any?) {
        val activity = ActivityStack.topActivity()
        if (activity == null) {
            run(onDenied)
            return
        }
        val names = permissions.map {
            when (it) {
                "STORAGE" -> "android.permission.READ_EXTERNAL_STORAGE"
                "MICROPHONE" -> "android.permission.RECORD_AUDIO"
                else -> it
            }
        }
        val missing = names.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            run(onGranted)
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), PERMISSION_REQUEST)
            run(onDenied)
        }
    }

    /** Asks the preview screen to show the item. */
    @JvmStatic
    fun show(item: Any?) {
        LiveEventBus.get<Any>(SHOW_PREVIEW_EVENT).post(item)
    }

    private fun run(callback: Any?) {
        when (callback) {
            is Function0<*> -> callback.invoke()
            is Runnable -> callback.run()
            is Function1<*, *> -> (callback as Function1<Any?, Any?>).invoke(null)
            null -> Unit
            else -> callback.javaClass.methods.firstOrNull { it.parameterCount == 0 && it.name in setOf("invoke", "run", "onResult") }?.invoke(callback)
        }
    }
}
