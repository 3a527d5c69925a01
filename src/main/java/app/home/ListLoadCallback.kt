/*
 * Passes an untyped (list, hasMore) result to HomeTabFragment.renderList with the refresh flag
 * fixed at creation; all three kinds do the same.
 */
package app.home

import com.nw.nawa.voice.business.home.entity.HomeItemEntity

class ListLoadCallback(val fragment: HomeTabFragment, val refresh: Boolean, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(list: Any?, hasMore: Any?): Any? {
        // A non-List or non-Boolean argument throws; list elements are not checked here.
        list as List<HomeItemEntity>
        hasMore as Boolean
        when (kind) {
            0 -> {
                fragment.renderList(refresh, list, hasMore)
            }
            1 -> {
                fragment.renderList(refresh, list, hasMore)
            }
            else -> {
                fragment.renderList(refresh, list, hasMore)
            }
        }
        return Unit
    }
}
