package result

import app.dalvotec.DalvoTecHistoryFragment
import app.function.BinaryOperation
import com.nw.nawa.voice.business.room.room_setting.entity.room_bg.DalvoTecHistoryEntity

/**
 * A list page's answer (items, whether more pages follow) for the screen in [target]. Kind 5: the
 * room background history; a refresh replaces its rows, a load-more appends them, and the refresh
 * layout is told the load finished and whether it may load more.
 */
class PageResultHandler(private val target: Any, private val refresh: Boolean, private val kind: Int) : BinaryOperation {
    override fun invoke(items: Any?, hasMore: Any?): Any? {
        when (kind) {
            5 -> {
                val fragment = target as DalvoTecHistoryFragment
                val binding = fragment.binding ?: return Unit
                @Suppress("UNCHECKED_CAST")
                val list = items as List<DalvoTecHistoryEntity>
                if (refresh) {
                    fragment.adapter.submitList(list)
                    binding.srl.finishRefresh()
                } else {
                    fragment.adapter.addAll(list)
                    binding.srl.finishLoadMore()
                }
                binding.srl.setEnableLoadMore(hasMore == true)
            }
            else -> throw IllegalArgumentException("PageResultHandler kind $kind")
        }
        return Unit
    }
}
