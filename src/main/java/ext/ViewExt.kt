package ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ext.ViewClicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

/** View and event helpers of the chat screens. */
object ViewExt {
    /** Sets [listener] for clicks, dropping a repeated click within the interval. */
    @JvmStatic
    fun onSingleClick(view: View?, interval: Long?, listener: View.OnClickListener?, mask: Int = 0) =
        ViewClicks.setOnSingleClick(view, interval, listener, mask)

    /** Observes the bus events of [type] while [owner] is alive. */
    @JvmStatic
    fun <T : LiveEvent> observeEvent(owner: LifecycleOwner, type: Class<T>, observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get(type).observe(owner, observer as Observer<T>)
    }
}
