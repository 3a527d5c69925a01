package app.pagecallbacks

import app.callback.CallbackInterface
import app.family.ui.FamilyApplyListFragment
import app.util.ToastUtils

/**
 * A page of a list arrived (code, list, message), by kind: 12 the family apply list, whose
 * refresh replaces the rows and whose load-more appends them; a page shorter than 20 is the last.
 */
class PagedListCallback(@JvmField val fragment: Any?, @JvmField val refresh: Boolean, @JvmField val kind: Int) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            12 -> {
                val page = fragment as FamilyApplyListFragment
                val refreshLayout = page.binding?.refreshLayout
                if (refresh) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                if (code == 200) {
                    val rows = (data as List<*>?).orEmpty()
                    if (refresh) page.memberAdapter.submitList(rows) else page.memberAdapter.addData(rows)
                    refreshLayout?.setNoMoreData(rows.size < 20)
                } else if (!(msg as String?).isNullOrEmpty()) {
                    ToastUtils.show(msg as String)
                }
            }
        }
        return Unit
    }
}
