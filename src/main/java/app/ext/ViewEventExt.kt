package app.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.tracking.ViewUtils

/** Click and event helpers for views and screens (ViewUtils under the names some callers use). */
object ViewEventExt {
    /** Sets a click listener that ignores repeated clicks within [interval] ms (the default when null). */
    @JvmStatic
    fun onClick(view: View?, interval: Long?, listener: View.OnClickListener?, flags: Int) =
        ViewUtils.setClickListener(view, interval, listener, flags)

    /** Delivers events of [type] from the event bus to [observer] while [owner] is active. */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, type: Class<T>, observer: Observer<*>) = ViewUtils.observe(owner, type, observer)
}
