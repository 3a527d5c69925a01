package app.valnoto

import android.view.View
import android.widget.TextView
import app.taltenor.ValnoToCountDownDialog

/**
 * The lucky bag entry of the room content: its root, the bag count and the countdown time. While
 * a bag counts down, [poller] is the countdown popup that shows it.
 */
class ValnoToPanel(@JvmField val owner: Any?) {
    @JvmField var rootLayout: View? = null
    @JvmField var countView: View? = null
    @JvmField var timeView: View? = null
    @JvmField var poller: ValnoToCountDownDialog? = null
    /** The subscription of a running countdown; the room page disposes it when it is destroyed. */
    @JvmField var disposable: Any? = null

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

    /** Shows the number of bags the room has now. */
    fun refreshPanel() = showCount(ValnoToApi.valnoToList.size)
}
