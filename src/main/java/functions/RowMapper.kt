package functions

import android.database.Cursor
import metrics.DropReason
import metrics.MetricsSnapshot

/**
 * Maps a query's rows; kind 13 reads the drop counters (log_source, reason, events_dropped_count)
 * into [sources] and gives the snapshot, with the namespace held in the builder's fourth slot.
 */
class RowMapper(private val store: Any?, private val sources: MutableMap<Any?, Any?>, private val builder: Any?, private val kind: Int) {
    fun map(cursor: Cursor): Any? {
        when (kind) {
            13 -> {
                while (cursor.moveToNext()) {
                    val source = cursor.getString(0)
                    @Suppress("UNCHECKED_CAST")
                    val list = sources.getOrPut(source) { ArrayList<Pair<DropReason, Long>>() } as MutableList<Pair<DropReason, Long>>
                    list.add(Pair(DropReason.of(cursor.getInt(1)), cursor.getLong(2)))
                }
                @Suppress("UNCHECKED_CAST")
                return MetricsSnapshot(sources as Map<String?, List<Pair<DropReason, Long>>>, (builder as app.click.AvatarItemBinding?)?.fourth)
            }
            else -> throw IllegalStateException("RowMapper kind $kind")
        }
    }
}
