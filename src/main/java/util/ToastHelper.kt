package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.ResourceUtils

/** Shows short toasts on the main thread, one at a time; [cancel] takes the current one away. */
object ToastHelper {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var current: Toast? = null

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val task = Runnable {
            current?.cancel()
            current = Toast.makeText(ResourceUtils.getApp(), text, Toast.LENGTH_SHORT).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun show(resId: Int) = show(ResourceUtils.getString(resId))

    @JvmStatic
    fun cancel() {
        current?.cancel()
        current = null
    }
}
