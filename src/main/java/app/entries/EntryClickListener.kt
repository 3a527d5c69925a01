package app.entries

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.event.dispatch.PopupHelper
import app.family.ui.FamilyListFragment
import app.family2.FamilyRuleDialog
import app.ui.base.BaseActivity
import app.util.ResourceUtils

/**
 * The family task page's entry icons, by kind: 9 (more) shows the family rules and rewards, 10
 * (join) opens the family list to find a family to join. Nothing happens without an activity on
 * top.
 */
class EntryClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = ResourceUtils.getTopActivity() ?: return
        when (kind) {
            9 -> (activity as? AppCompatActivity)?.let { PopupHelper.showPopupCenterInside(it, FamilyRuleDialog(it)) }
            10 -> (activity as? BaseActivity)?.startFragment(FamilyListFragment(), 0)
        }
    }
}
