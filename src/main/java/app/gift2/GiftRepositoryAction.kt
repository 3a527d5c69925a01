package app.gift2

import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import java.util.concurrent.Callable

/**
 * Work on the search history, run in a store transaction. Action 0 keeps only the newest
 * [GiftRepository.MAX_HISTORY] searches; action 1 reads the history, newest first.
 */
class GiftRepositoryAction(private val repository: GiftRepository, private val action: Int) :
    Callable<List<SearchHistoryDBEntity>> {

    override fun call(): List<SearchHistoryDBEntity> {
        val box = repository.box()
        val newestFirst = box.all.sortedByDescending { it.time }
        return when (action) {
            0 -> {
                newestFirst.drop(GiftRepository.MAX_HISTORY).forEach { box.remove(it) }
                newestFirst.take(GiftRepository.MAX_HISTORY)
            }
            else -> newestFirst
        }
    }
}
