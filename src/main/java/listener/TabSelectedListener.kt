package listener

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.family2.FamilyRuleDialog
import app.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R

/**
 * A tab strip's selection, by kind. Kind 27, the family rules dialog ([target]): the chosen tab's
 * title turns coloured and bold with its indicator shown (the others grey, normal, indicator
 * hidden), and the pager moves to that tab's page.
 */
class TabSelectedListener(val kind: Int, val target: Any?) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        style(tab, true)
        val dialog = target as FamilyRuleDialog
        val pager = dialog.mViewBinding?.tabPagerLayout?.second as ViewPager2? ?: return
        if (pager.currentItem != tab.position) pager.setCurrentItem(tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        style(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        view.findViewById<TextView>(R.id.task_tab_title_text)?.let { title ->
            title.setTextColor(ResourceUtils.getColor(if (selected) R.color.color_D758FF else R.color.color_666666))
            title.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        view.findViewById<View>(R.id.view_line)?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
