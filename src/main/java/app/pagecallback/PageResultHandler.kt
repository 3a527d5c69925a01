package app.pagecallback

import app.dalvotec.DalvoTecFragment
import app.function.BinaryOperation

/**
 * A list page's answer (items, whether more pages follow) for the screen in [target]. Kind 4: the
 * room background page; a refresh replaces its tiles, a load-more appends them, and the refresh
 * layout is told the load finished and whether it may load more.
 */
class PageResultHandler(private val target: Any, private val refresh: Boolean, private val kind: Int) : BinaryOperation {
    override fun invoke(items: Any?, hasMore: Any?): Any? {
        when (kind) {
            4 -> {
                val fragment = target as DalvoTecFragment
                val binding = fragment.binding ?: return Unit
                val list = items as List<*>
                if (refresh) {
                    fragment.adapter.submitList(list)
                    binding.refreshLayout.finishRefresh()
                } else {
                    fragment.adapter.addData(list)
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.setEnableLoadMore(hasMore == true)
            }
            else -> throw IllegalArgumentException("PageResultHandler kind $kind")
        }
        return Unit
    }
}
