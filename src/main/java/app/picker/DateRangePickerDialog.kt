package app.picker

import Cb.BasePicker
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.bill.BillDayTarget
import app.pickerstyle.PickerTheme
import com.wheelpicker.widget.DateWheelLayout
import java.util.Calendar
import java.util.Date

/**
 * A bottom picker of one day between [minDate] and [maxDate] (the bill page's date filter): a
 * header view the caller may give, two labels over the date wheels, and the wheels. It starts at
 * [initialDate] when [isPreselected]; the picked day goes to [preselectedValue] (a BillDayTarget: its
 * bill page then shows the bills of that day). Settings made after the picker is ready apply on
 * [refresh], and on [show].
 */
class DateRangePickerDialog(activity: Activity) : BasePicker(activity) {
    /** Whether the wheels start at [initialDate] (else at [maxDate]). */
    var isPreselected = false
    /** True once the picker's views are made, so [refresh] can apply settings to them. */
    var isReady = false
    /** A view over the labels, given by the caller (shown once set). */
    var headerView: View? = null
    lateinit var container: LinearLayout
    lateinit var startLabel: TextView
    lateinit var endLabel: TextView
    lateinit var wheel: DateWheelLayout
    var minDate: Date? = null
    var maxDate: Date? = null
    var initialDate: Date? = null
    var theme: PickerTheme = PickerTheme()
    /** Who gets the picked day: a BillDayTarget of the bill page. */
    var preselectedValue: Any? = null

    init {
        isReady = true
    }

    override fun createBodyView(): View {
        container = LinearLayout(activity)
        container.orientation = LinearLayout.VERTICAL
        val labels = LinearLayout(activity)
        startLabel = TextView(activity).apply { gravity = Gravity.START }
        endLabel = TextView(activity).apply { gravity = Gravity.END }
        labels.addView(startLabel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        labels.addView(endLabel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        labels.setPadding(32, 16, 32, 16)
        container.addView(labels)
        wheel = DateWheelLayout(activity)
        wheel.setResetWhenLinkage(true)
        container.addView(wheel)
        return container
    }

    /** Applies the header, the colours and the range of days to the picker's views. */
    fun refresh() {
        val header = headerView
        if (header != null && header.parent == null) {
            container.addView(header, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24))
        }
        titleView.setTextColor(theme.titleColor)
        wheel.setTextColor(theme.textColor)
        wheel.setSelectedTextColor(theme.highlightColor)
        val end = maxDate ?: Date()
        val start = minDate ?: end
        val selected = if (isPreselected) initialDate ?: end else end
        wheel.setRange(dayOf(start), dayOf(end), dayOf(selected))
    }

    override fun show() {
        refresh()
        super.show()
    }

    override fun onConfirm() {
        val day = Calendar.getInstance().apply {
            clear()
            set(wheel.selectedYear, wheel.selectedMonth - 1, wheel.selectedDay)
        }.time
        (preselectedValue as? BillDayTarget)?.source?.showBillsOf(day)
    }

    private fun dayOf(date: Date): PickerDate = PickerDate.from(Calendar.getInstance().apply { time = date })
}
