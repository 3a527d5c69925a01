package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows short messages as Toasts, on the main thread whichever thread asks. */
object ToastUtils {
    /** Where toasts show and how they look; -1 and 0 keep the system's choice. */
    class Style {
        @JvmField var gravity: Int = -1
        @JvmField var xOffset: Int = 0
        @JvmField var yOffset: Int = 0
        @JvmField var textColor: Int = 0
        @JvmField var backgroundResource: Int = 0
    }

    @JvmField val defaultInstance = Style()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows [text] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG); empty text shows nothing. */
    @JvmStatic
    fun showWithDuration(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(ResourceUtils.getApp(), text, duration).apply { if (defaultInstance.gravity != -1) setGravity(defaultInstance.gravity, defaultInstance.xOffset, defaultInstance.yOffset) }.show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }

    @JvmStatic fun show(text: CharSequence?) = showWithDuration(text, Toast.LENGTH_SHORT)
    @JvmStatic fun show(resId: Int) = show(ResourceUtils.getString(resId))

    /**
     * With a Toast duration first (LENGTH_SHORT, LENGTH_LONG) shows [arg] for that long; with a
     * string resource first shows that string formatted with [arg].
     */
    @JvmStatic
    fun show(first: Int, arg: Any?) {
        if (first == Toast.LENGTH_SHORT || first == Toast.LENGTH_LONG) {
            showWithDuration(arg?.toString(), first)
        } else {
            show(ResourceUtils.getString(first, arg))
        }
    }

    @JvmStatic fun showResFormat(resId: Int, arg: Any?) = show(ResourceUtils.getString(resId, arg))
}
