package app.ui.fragment

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.function.BinaryOperation
import app.ui.base.BaseBindingPopup
import com.nw.nawa.voice.R

/**
 * A popup list of choices shown at a view: [items] are shown as text, and a tap calls [callback]
 * with the position and the item, then closes the popup.
 */
class StringListFragment(activity: Activity) : BaseBindingPopup<StringListBinding>(activity) {
    @JvmField
    var items: List<Any?> = emptyList()

    @JvmField
    var callback: BinaryOperation? = null

    override fun getImplLayoutId(): Int = R.layout.popup_string_list

    override fun getViewBinding(): StringListBinding = StringListBinding.bind(popupImplView)

    override fun bindData() {
        super.bindData()
        val container = mViewBinding?.container ?: return
        container.removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        items.forEachIndexed { position, item ->
            val row = TextView(context)
            row.text = item?.toString()
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            row.setTextColor(0xFF333333.toInt())
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener {
                callback?.invoke(position, item)
                dismiss()
            }
            container.addView(row)
        }
    }

    companion object {
        /** The id a list without a chosen entry starts from (read by activity.honor.TabClickListener). */
        const val DEFAULT_ID = 0
    }
}
