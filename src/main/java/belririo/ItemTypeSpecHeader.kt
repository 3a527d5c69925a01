package belririo

import android.content.Context
import android.text.format.DateFormat
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity

/** The time row between chat messages (type 2): the message time, centred. */
class ItemTypeSpecHeader : AdapterDelegate {

    class TimeViewHolder(val timeView: TextView) : RecyclerView.ViewHolder(timeView)

    override fun onCreate(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        view.setPadding(0, padding, 0, padding)
        return TimeViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val entity = item as? ChatUIEntity ?: return
        (holder as TimeViewHolder).timeView.text = DateFormat.format("yyyy-MM-dd HH:mm", entity.sendTime)
    }
}
