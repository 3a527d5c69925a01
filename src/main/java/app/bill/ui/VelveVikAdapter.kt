package app.bill.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.bill.entity.VelveVikUIBean

/**
 * The bill filter's option chips (VelveVikDialog's income/expense and account lists): each row is
 * one chip with the option's text; a selected chip is filled, an unselected one outlined, and an
 * option the other choice does not support is greyed out.
 */
class VelveVikAdapter : BaseBindingAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = context.resources.displayMetrics.density
        val chip = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            val padding = (8 * density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (36 * density).toInt()).apply {
                setMargins(padding / 2, padding / 2, padding / 2, padding / 2)
            }
        }
        return object : RecyclerView.ViewHolder(chip) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val bean = item as VelveVikUIBean? ?: return
        val chip = holder.itemView as TextView
        val density = chip.resources.displayMetrics.density
        chip.text = bean.text
        val background = GradientDrawable().apply { cornerRadius = 18 * density }
        when (bean.selectType) {
            VelveVikUIBean.TYPE_SELECT -> {
                background.setColor(ACCENT)
                chip.setTextColor(Color.WHITE)
            }
            VelveVikUIBean.TYPE_UNUSED -> {
                background.setColor(Color.rgb(0xEE, 0xEE, 0xEE))
                chip.setTextColor(Color.rgb(0xAA, 0xAA, 0xAA))
            }
            else -> {
                background.setColor(Color.WHITE)
                background.setStroke(density.toInt().coerceAtLeast(1), ACCENT)
                chip.setTextColor(Color.rgb(0x33, 0x33, 0x33))
            }
        }
        chip.background = background
    }

    private companion object {
        val ACCENT = Color.rgb(0x7B, 0x4D, 0xFF)
    }
}
