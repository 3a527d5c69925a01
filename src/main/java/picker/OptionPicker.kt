package picker

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.billing2.TaggedCallback
import app.like.ui.ListPageFragment
import app.request.setDefaultHandler
import com.nw.nawa.voice.R

/**
 * A page that picks one whole number from a list: [adapter] shows the numbers with the picked row
 * marked, [selectedValue] is the number picked (0 for none). A tap on a row picks it (TaggedCallback
 * kind 1).
 */
class OptionPicker : ListPageFragment() {
    override val adapter: OptionAdapter by lazy { OptionAdapter() }
    var selectedValue = 0

    override fun titleRes(): Int = R.string.s2_option_picker

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDefaultHandler(TaggedCallback(1, this))
    }

    /** The rows of an [OptionPicker]: one number each; the row at [selectedPosition] is marked. */
    class OptionAdapter : BaseBindingAdapter() {
        var selectedPosition = -1

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.gravity = Gravity.CENTER
            text.setPadding(0, 24, 0, 24)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            val text = holder.itemView as TextView
            text.text = item?.toString().orEmpty()
            val picked = position == selectedPosition
            text.setTextColor(if (picked) Color.WHITE else Color.rgb(0x33, 0x33, 0x44))
            text.setBackgroundColor(if (picked) Color.rgb(0x7B, 0x4D, 0xFF) else Color.TRANSPARENT)
        }
    }
}
