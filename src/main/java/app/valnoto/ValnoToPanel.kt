package app.valnoto

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.event.dispatch.PopupHelper
import app.taltenor.ValnoToCountDownDialog
import app.binding.CountDownBinding
import app.network.HttpManager
import app.tracking.ViewUtils
import com.netease.nimlib.dispatch.ActionDispatcher
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoTo
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToChange
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToExp
import core.EventStream
import dispose.DisposeHelper
import functions.Callbacks
import functions.ValueConsumer
import observer.CallbackObserver
import scheduler.MainScheduler
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The lucky bag entry of the room content: its root, the bag count and the countdown time. While
 * a bag counts down, [poller] is the countdown popup that shows it. [owner] is the room page.
 */
class ValnoToPanel(@JvmField val owner: Fragment) {
    /** The entry; a tap shows the countdown popup of the room's first bag. */
    var rootLayout: View? = null
        set(value) {
            field = value
            ViewUtils.setClickListener(value) { showCountDown() }
        }
    @JvmField var countView: View? = null
    @JvmField var timeView: View? = null
    @JvmField var poller: ValnoToCountDownDialog? = null
    /** The subscription of a running countdown; the room page disposes it when it is destroyed. */
    @JvmField var disposable: Any? = null

    /** ValnoToEventObserver's kinds: 0 a change, 1 a new bag, 2 an expired one. */
    init {
        ViewUtils.observeEvent(owner, EventValnoToChange::class.java, ValnoToEventObserver(this, 0))
        ViewUtils.observeEvent(owner, EventValnoTo::class.java, ValnoToEventObserver(this, 1))
        ViewUtils.observeEvent(owner, EventValnoToExp::class.java, ValnoToEventObserver(this, 2))
    }

    /** Shows the countdown popup over the room and keeps it as [poller]. */
    fun showCountDown() {
        val activity = owner.activity ?: return
        val dialog = ValnoToCountDownDialog(activity)
        poller = dialog
        PopupHelper.showPopupDefault(activity, dialog, 12)
    }

    /** Shows [count] bags; the entry hides when there are none. */
    fun showCount(count: Int) {
        (countView as? TextView)?.text = count.toString()
        rootLayout?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Shows the time left on the countdown, or hides it for null. */
    fun showTime(text: CharSequence?) {
        (timeView as? TextView)?.text = text
        timeView?.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** Shows the number of bags the room has now, and counts down to the first one's start. */
    fun refreshPanel() {
        showCount(ValnoToApi.valnoToList.size)
        countDown()
    }

    /**
     * Counts down, a tick a second, to the start of the room's first bag: the entry shows the time
     * left and the countdown popup's button the seconds; at the start ActionDispatcher's run ends
     * it (hides the time, enables the button). A bag already started shows no time.
     */
    private fun countDown() {
        DisposeHelper.dispose(disposable)
        disposable = null
        val bag = ValnoToApi.valnoToList.firstOrNull()
        val left = if (bag == null) 0L else (bag.startTime - HttpManager.getServerTime() + 999) / 1000
        if (left <= 0) {
            showTime(null)
            return
        }
        val onTick = object : ValueConsumer {
            override fun accept(value: Any?) {
                val seconds = left - value as Long
                showTime(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60))
                (poller?.mViewBinding as CountDownBinding?)?.countText?.text = seconds.toString()
            }
        }
        val observer = CallbackObserver(onTick, Callbacks.ERROR_HANDLER, ActionDispatcher(0, this))
        disposable = observer
        EventStream.intervalRange(0, left + 1, 1, TimeUnit.SECONDS).observeOn(MainScheduler.get()).subscribeActual(observer)
    }
}
