package app.listener

import android.view.View
import app.adapter.BaseBindingAdapter
import app.family.ui.FamilyListFragment
import app.family.ui.FamilyManagerListFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * Row child clicks, by kind:
 * 10: the join button of the family list (a typed list): app.list.events.ItemClickListener 10 applies to
 *     join the family, or cancels the application (join status 2: applied), and redraws the row.
 * 11: the remove button of the family admin list: app.list.events.ItemClickListener 11 asks to confirm, and
 *     confirming (app.dispatch.SwitchAction 24) takes the admin role away; the row goes once that succeeds.
 */
class ItemClickHandler(private val kind: Int, private val owner: Any?) :
    BaseQuickAdapter.OnItemChildClickListener<Any>, BaseBindingAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            // The list's own row handler: confirm when another application waits, then redraw the row.
            10 -> app.list.events.ItemClickListener(10, owner as FamilyListFragment).onItemClick(null, view, position)
        }
    }

    override fun onItemChildClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            11 -> app.list.events.ItemClickListener(11, owner as FamilyManagerListFragment).onItemClick(adapter, view, position)
        }
    }
}
