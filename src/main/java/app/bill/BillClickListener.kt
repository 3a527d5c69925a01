/*
 * Handles the two kinds of click on a bill page, chosen by actionId: 0 opens the filter dialog and
 * any other value opens the date range picker. Both paths read and write state kept on the owning
 * BillPageFragment. The filter path needs tabItems to be loaded first, and until then it only
 * calls loadFilterConfig. The picker path creates the picker and its theme once and stores them on
 * the owner. It then restyles and re-ranges that same picker on every click before showing it.
 */
package app.bill

import android.view.View
import app.velvevik.VelveVikDialog
import app.util.DateFormatUtil
import app.util.ResourceUtils
import app.event.dispatch.PopupHelper
import app.medal.ActionDispatcher
import app.picker.DateRangePickerDialog
import app.pickerstyle.PickerTheme
import com.nw.nawa.voice.R
import java.util.Date

class BillClickListener(
    val owner: BillPageFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val ieList = owner.tabItems
                // With no items loaded there is nothing to list, so this click only asks the owner
                // to load the filter config; a later click can then open the dialog.
                if (ieList.isEmpty()) {
                    owner.loadFilterConfig()
                } else {
                    val mode = VelveVikDialog.FLAGS
                    // Once items exist, both selected filters must be set; a null here throws
                    // NullPointerException, as does a null top activity below.
                    val currentIe = owner.firstFilter!!
                    val currentAccount = owner.secondFilter!!
                    val accountList = owner.filterItems
                    val onConfirm = ActionDispatcher(12, owner)
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = VelveVikDialog(activity)
                    // Clearing before addAll leaves the dialog holding exactly the owner's current
                    // items.
                    dialog.ieBeans.clear()
                    dialog.ieBeans.addAll(ieList)
                    dialog.accountBeans.clear()
                    dialog.accountBeans.addAll(accountList)
                    dialog.selectedIe = currentIe
                    dialog.selectedAccount = currentAccount
                    dialog.confirmAction = onConfirm
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
            }
            else -> {
                // A day count below 1 is reset to 2, so the range always reaches back at least one
                // full day.
                if (owner.days < 1) owner.days = 2
                // The picker is created only on the first click of this kind; later clicks reuse
                // the picker and theme cached on the owner.
                if (owner.picker == null) {
                    val activity = owner.requireActivity()
                    val picker = DateRangePickerDialog(activity)
                    picker.isPreselected = false
                    picker.isReady = false
                    owner.picker = picker

                    owner.theme = PickerTheme().apply {
                        this.titleColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        this.subtitleColor = ResourceUtils.getColor(R.color.color_5C5C80)
                        this.pickerBgColor = ResourceUtils.getColor(R.color.color_FAFAFA)
                        this.headerColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        ResourceUtils.getColor(R.color.trtu_default_transparent_medium_level)
                        this.lineColor = ResourceUtils.getColor(R.color.color_DEDEDE)
                        this.textColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        this.dividerColor = ResourceUtils.getColor(R.color.color_FAFAFA)
                        this.highlightColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        this.rangeColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        this.backgroundColor = ResourceUtils.getColor(R.color.color_FFFFFF)
                        this.accentColor = ResourceUtils.getColor(R.color.color_FAFAFA)
                        this.selectorColor = ResourceUtils.getColor(R.color.color_FAFAFA)
                    }
                }

                owner.picker?.apply {
                    this.titleView.visibility = View.GONE
                    this.topLineView.visibility = View.GONE

                    // A header view is created from the picker's activity the first time it is
                    // needed, then given the rounded white background on every click.
                    if (this.headerView == null) this.headerView = View(this.activity)
                    this.headerView!!.setBackgroundResource(R.drawable.round_white_twenty)
                    this.startLabel.apply {
                        setTextColor(ResourceUtils.getColor(R.color.color_5C5C80))
                        this.textSize = 14f
                        text = ResourceUtils.getString(R.string.alphabet_0028)
                    }

                    this.endLabel.apply {
                        setTextColor(ResourceUtils.getColor(R.color.color_DEDEDE))
                        this.textSize = 14f
                        text = ResourceUtils.getString(R.string.album_fix_finish_no_watermark)
                    }
                    this.container.setBackgroundResource(R.color.color_FFFFFF)
                    val dateConfig = DateFormatUtil.sharedConfig

                    // Start is (days - 1) whole days before now; for example, days = 2 gives now
                    // minus 86,400,000 ms. The toLong() before multiplying keeps the product in
                    // Long, because in Int arithmetic it would overflow once days - 1 reaches 25.
                    val startTime = (System.currentTimeMillis() - (owner.days - 1).toLong() * 1000 * 60 * 60 * 24)
                    val startDate = Date(startTime)
                    val endDate = Date()

                    // Orders the two dates so that minDate never comes after maxDate.
                    this.minDate = if (startDate.time > endDate.time) endDate else startDate
                    this.maxDate = if (startDate.time > endDate.time) startDate else endDate
                    // Each setter in this block is followed by a refresh that runs only while
                    // isReady is true.
                    if (this.isReady) this.refresh()
                    this.theme = owner.theme ?: PickerTheme()
                    if (this.isReady) this.refresh()
                    // The first opening defaults the end date to now and stores it on the owner,
                    // so later openings start from that stored date.
                    if (owner.endDate == null) owner.endDate = Date()
                    this.initialDate = owner.endDate
                    if (this.isReady) this.refresh()

                    this.isPreselected = true
                    // Reading the lazy value initializes it on first access.
                    this.preselectedValue = owner.tabHolderLazy.value
                    if (this.isReady) this.refresh()
                    this.show()
                }
            }
        }
    }
}
