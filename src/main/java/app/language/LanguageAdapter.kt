package app.language

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.me.entity.LanguageEntity

/** The languages to choose from: one row each, the selected one highlighted. */
class LanguageAdapter : BaseBindingAdapter() {

    /** The rows' LanguageEntity items. */
    val data: List<Any?> get() = items

    class LanguageViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        return LanguageViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val entity = item as? LanguageEntity ?: return
        val view = (holder as LanguageViewHolder).nameView
        view.text = entity.content
        view.isSelected = entity.isSelect
        view.setTextColor(if (entity.isSelect) SELECTED_COLOR else Color.DKGRAY)
    }

    private companion object {
        val SELECTED_COLOR = Color.rgb(0x7B, 0x4D, 0xFF)
    }
}
