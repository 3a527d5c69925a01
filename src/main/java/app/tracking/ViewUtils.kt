package app.tracking

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.WeakHashMap

/**
 * View helpers shared by the screens: clicks that ignore repeats within [CLICK_INTERVAL_MS],
 * event-bus observers tied to a lifecycle, child-view lookups and mirroring for right-to-left.
 */
object ViewUtils {
    /** Clicks on one view closer together than this are dropped. */
    const val CLICK_INTERVAL_MS = 500L

    private val lastClicks = WeakHashMap<View, Long>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Whether a click on [view] now comes at least [interval] ms after its last accepted one. */
    private fun accept(view: View, interval: Long): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        if (last != null && now - last in 0 until interval) return false
        lastClicks[view] = now
        return true
    }

    /**
     * Runs [listener] on clicks of [view], dropping a click that follows the previous one within
     * [interval] ms (CLICK_INTERVAL_MS when null). [flags] is unused.
     */
    @JvmStatic
    fun setClickListener(view: View?, interval: Long? = null, listener: View.OnClickListener?, flags: Int = 0) {
        if (view == null) return
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        val wait = interval ?: CLICK_INTERVAL_MS
        view.setOnClickListener { v -> if (accept(v, wait)) listener.onClick(v) }
    }

    @JvmStatic
    fun setClickListener(view: View?, interval: Long? = null, listener: (View) -> Any?, flags: Int = 0) =
        setClickListener(view, interval, View.OnClickListener { listener(it) }, flags)

    @JvmStatic fun setClickListener(view: View?, listener: View.OnClickListener?) = setClickListener(view, null, listener, 0)
    @JvmStatic fun setClickListener(view: View?, listener: (View) -> Any?) = setClickListener(view, null, listener, 0)

        

    @JvmStatic fun onSingleClick(view: View?, listener: (View) -> Any?) = setClickListener(view, null, listener, 0)
    @JvmStatic fun onSingleClick(view: View?, interval: Long?, listener: (View) -> Any?, flags: Int) = setClickListener(view, interval, listener, flags)

    // ---- events ----

    /** Delivers events of [type] from the event bus to [observer] while [owner] is active. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> observeEvent(owner: LifecycleOwner, type: Class<T>, observer: Observer<*>) {
        LiveEventBus.get(type.name, type).observe(owner, observer as Observer<T>)
    }

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, type: Class<T>, observer: Observer<*>) = observeEvent(owner, type, observer)

    /** Runs a Runnable on the main thread; any other object is posted on the event bus under its class. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun post(item: Any) {
        if (item is Runnable) {
            mainHandler.post(item)
        } else {
            LiveEventBus.get(item.javaClass.name, item.javaClass as Class<Any>).post(item)
        }
    }

    /** [root] and every view under it, parents before children. */
    @JvmStatic
    fun collectViews(root: View): List<View> {
        val views = ArrayList<View>()
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
        }
        return views
    }

    /** The text a TextView shows, else "". */
    @JvmStatic fun getText(view: View?): CharSequence = (view as? TextView)?.text ?: ""

    // ---- right to left ----

    /** Mirrors [view] horizontally when the layout runs right to left (back arrows, decorations). */
    @JvmStatic
    fun mirrorForRtl(view: View?) {
        view?.scaleX = if (ResourceUtils.isRtl()) -1f else 1f
    }

}
