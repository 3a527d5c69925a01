package app.gift2

import app.box.BoxInfo
import app.network.NetworkClient
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity

/** The stored search history (ObjectBox): the words searched, with the time of each search. */
class GiftRepository {
    @Suppress("UNCHECKED_CAST")
    fun box(): BoxInfo<SearchHistoryDBEntity> = NetworkClient.boxFor(SearchHistoryDBEntity::class)

    /** Stores [entries] on the store's thread, then runs [onSaved] there. */
    fun save(entries: List<SearchHistoryDBEntity>, onSaved: () -> Unit) {
        NetworkClient.boxStore.getStore().j.submit {
            box().put(entries)
            onSaved()
        }
    }

    companion object {
        /** How many searches the history keeps. */
        const val MAX_HISTORY = 8

        @JvmStatic
        val instance: GiftRepository by lazy { GiftRepository() }
    }
}
