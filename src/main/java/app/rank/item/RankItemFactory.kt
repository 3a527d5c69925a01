package app.rank.item

import android.os.Bundle
import app.rank.RankTimeFragment

/** Makes the pages of the rank screen: one period page set per rank. */
object RankItemFactory {
    /**
     * The page of rank [tag] (0 wealth, 1 charm, 2 rooms); [isFromRoom] hides the region switch,
     * as the rank opened from a room shows no region.
     */
    @JvmStatic
    fun create(tag: Int, isFromRoom: Boolean): RankTimeFragment = RankTimeFragment().apply {
        arguments = Bundle().apply {
            putInt("fartherTag", tag)
            putBoolean("isFromRoom", isFromRoom)
        }
    }
}
