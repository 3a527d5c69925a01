package app.ext

import android.view.View

/**
 * Click set-up for callers that pass (view, interval, listener, mask): a second click within the
 * interval (CLICK_INTERVAL_MS when none is given) is ignored. The mask marks the arguments left
 * to their defaults, as a Kotlin default call does.
 */
object ViewClicks {
    @JvmStatic
    @JvmOverloads
    fun setOnSingleClick(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) {
        view?.throttleClick(listener, interval ?: CLICK_INTERVAL_MS)
    }

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
        setOnSingleClick(view, interval, listener, mask)

    @JvmStatic
    @JvmOverloads
    fun setOnClick(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
        setOnSingleClick(view, interval, listener, mask)

    @JvmStatic
    @JvmOverloads
    fun onClick(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
        setOnSingleClick(view, interval, listener, mask)

    @JvmStatic
    @JvmOverloads
    fun setClickListener(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
        setOnSingleClick(view, interval, listener, mask)
}

/** A click handler that ignores a second click within [interval] ms (CLICK_INTERVAL_MS when null). */
@JvmOverloads
fun View.setThrottleClick(interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
    throttleClick(listener, interval ?: CLICK_INTERVAL_MS)
