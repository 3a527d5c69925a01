package app.tracking

import android.util.Log
import android.view.View
import java.util.WeakHashMap

/**
 * Click logging for views found by the layout scan (ActionRunnable kind 22): [log] wraps the view's
 * own click listener once, so a click still runs it and then records the view's text with its screen.
 */
object ViewEventLogger {
    private val attached = WeakHashMap<View, Boolean>()

    @JvmStatic
    fun log(view: View, rootView: View, activityName: String) {
        if (attached.put(view, true) != null) return
        val existing = existingClickListener(view)
        view.setOnClickListener { v ->
            existing?.onClick(v)
            Log.i("ViewEventLogger", "click $activityName/${rootView.javaClass.simpleName}: ${ViewUtils.getText(v)}")
        }
    }

    private fun existingClickListener(view: View): View.OnClickListener? = try {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        info?.javaClass?.getDeclaredField("mOnClickListener")?.apply { isAccessible = true }?.get(info) as View.OnClickListener?
    } catch (e: Exception) {
        null
    }
}
