/*
 * Opens the year picker for the ranking screen. Each click moves the selected flag in the shared
 * year list to the entry matching the fragment's selectedYear, then flips the arrow and shows
 * SelectYearDialog as a popup just below the year label.
 */
package svip

import android.view.View
import app.binding.SVipRankFragmentBinding
import app.report.ErrorReporter
import app.event.dispatch.PopupHelper
import app.ui.popup.PopupAnchor
import app.valnoto.history.ActionDispatcher
import app.util.ResourceUtils
import app.action.LambdaDispatcher
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import app.svip3.SelectYearDialog

/**
 * position is the number of selectable years, not a list index.
 */
class SelectYearClickListener(
    val years: ArrayList<SelectYearEntity>,
    val position: Int,
    val binding: SVipRankFragmentBinding,
    val fragment: SVipRankFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // 先清除当前选中的年份，再根据当前展示的年份设置新的选中项
        for (year in years) {
            if (year.isSelect) {
                year.isSelect = false
                break
            }
        }
        // If no entry matches selectedYear, nothing is marked as selected.
        for (year in years) {
            if (year.year == fragment.selectedYear) {
                year.isSelect = true
                break
            }
        }

        // 只有可选年份数 >0 时才弹出选择弹窗
        if (position > 0) {
            // 箭头旋转 180 度
            binding.yearArrowIv.rotationX = 180f

            val onSelect = ActionDispatcher(13, fragment, binding)

            val onDismiss = LambdaDispatcher(25, binding)

            // When there is no top activity no popup is shown, even though the arrow has already
            // been flipped.
            val currentActivity = ErrorReporter.getTopActivity()
            if (currentActivity != null) {
                val dialog = SelectYearDialog(currentActivity)
                dialog.years = years
                dialog.yearPicker = onSelect
                dialog.onSelected = onDismiss

                // The popup opens 3dp below the year label, with no horizontal offset.
                val offsetY = ResourceUtils.dp2px(3f)
                PopupHelper.showPopupAtView(
                    currentActivity,
                    dialog,
                    binding.yearLayout,
                    PopupAnchor.Bottom,
                    0,
                    offsetY,
                    false
                )
            }
        }
    }
}
