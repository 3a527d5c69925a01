package listener

import android.view.View
import android.widget.TextView
import app.binding.ValnoToHistoryDialogBinding
import app.taltenor.ValnoToHistoryDialog
import app.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R

/**
 * A tab row's selection, by kind (R8 merged these listeners into one class; each kind's owner adds
 * its branch). Kind 29: the red packet history's tabs: the chosen tab turns white with its
 * indicator shown (when there is more than one tab) and its page is shown; the others turn
 * E5E5E5 with the indicator hidden.
 */
class TabPageChangeBinder(@JvmField val kind: Int, @JvmField val target: Any?) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            29 -> {
                tab ?: return
                val dialog = target as ValnoToHistoryDialog
                style(tab, true)
                (dialog.mViewBinding as ValnoToHistoryDialogBinding?)?.vpValnoTo?.currentItem = tab.position
            }
            else -> throw IllegalStateException("TabPageChangeBinder: unknown kind $kind")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            29 -> style(tab ?: return, false)
            else -> throw IllegalStateException("TabPageChangeBinder: unknown kind $kind")
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        val count = tab.parent?.tabCount ?: 0
        view.findViewById<View>(R.id.view_select)?.visibility =
            if (selected && count != 1) View.VISIBLE else View.INVISIBLE
        view.findViewById<TextView>(R.id.tv_tab_title)?.setTextColor(
            ResourceUtils.getColor(if (selected) R.color.white else R.color.color_E5E5E5)
        )
    }
}
