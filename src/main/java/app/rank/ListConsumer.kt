/*
 * Casts the incoming value to a list of app-rank entities and passes it to the owning fragment's
 * bindRankList, whatever kind holds.
 */
package app.rank

class ListConsumer(val owner: RankTimeDetailFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<com.nw.nawa.voice.business.apprank.entity.AppRankEntity>
        when (kind) {
            0 -> owner.bindRankList(list)
            else -> owner.bindRankList(list)
        }
    }
}
