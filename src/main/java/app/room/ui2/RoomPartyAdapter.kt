package app.room.ui2

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity

/** The party entries of the room settings (activity, lucky bag, gather, wheel, Ludo): icon over name. */
class RoomPartyAdapter : BaseBindingAdapter() {

    /** Puts [item] at [index] in the list. */
    fun insert(index: Int, item: RoomSettingPartyEntity) = add(index.coerceIn(0, items.size), item)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val entity = item as RoomSettingPartyEntity? ?: return
        val text = holder.itemView as TextView
        text.text = entity.name
        text.setCompoundDrawablesWithIntrinsicBounds(0, entity.drawableId, 0, 0)
    }
}
