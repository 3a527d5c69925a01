package app.luckywheel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter

/** The lucky wheel's entry fees (coins), one chip each, in the turntable dialog's grid. */
class WheelPrizeAdapter : BaseBindingAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = context.resources.displayMetrics.density
        val margin = (4 * density).toInt()
        val chip = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.rgb(0x5A, 0x2E, 0x00))
            background = GradientDrawable().apply {
                cornerRadius = 16 * density
                setColor(Color.rgb(0xFF, 0xD5, 0x4F))
            }
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (36 * density).toInt()).apply {
                setMargins(margin, margin, margin, margin)
            }
        }
        return object : RecyclerView.ViewHolder(chip) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder.itemView as TextView).text = (item as Int?)?.toString() ?: ""
    }
}
