package app.option

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.util.ResourceUtils
import com.nw.nawa.voice.business.room.entity.OptionEntity

/** The choices of an option list, one text row each (OptionEntity.optionStr). */
class OptionAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(48f))
        text.gravity = Gravity.CENTER
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder.itemView as TextView).text = (item as? OptionEntity)?.optionStr.orEmpty()
    }
}
