/*
 * Serves as a one-argument callback that SearchFragment builds for each call: kind 1 for the save
 * in search(), kind 0 for the history load in saveSearchHistory(), so each save chains into a
 * reload.
 */
package search

import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity

/**
 * kind 0：把查询到的历史记录显示到列表；其他：保存记录后重新加载历史
 */
class SearchCallback(private val fragment: SearchFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<SearchHistoryDBEntity>?
                if (!list.isNullOrEmpty()) {
                    fragment.resultAdapter.submitList(list)
                } else {
                    fragment.resultAdapter.submitList(ArrayList<SearchHistoryDBEntity>())
                }
            }

            else -> {
                // Throws ClassCastException if the result is not an entity.
                p1 as SearchHistoryDBEntity
                fragment.saveSearchHistory()
            }
        }
    }
}
