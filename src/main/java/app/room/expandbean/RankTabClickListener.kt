package app.room.expandbean

import android.view.View
import app.binding.BeanRankBinding

/** The bean rank popup's period tabs: kind 0 the day tab, 1 the week tab. */
class RankTabClickListener(
    private val binding: BeanRankBinding,
    private val dialog: ExpandBeanRankDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            ExpandBeanRankDialog.onDayTabClick(binding, dialog)
        } else {
            ExpandBeanRankDialog.onWeekTabClick(binding, dialog)
        }
    }
}
