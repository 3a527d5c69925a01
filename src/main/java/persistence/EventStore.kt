package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.clock.TimeProvider
import com.netease.nimlib.session.dispatch.TaskDispatcher
import functions.RowMapper
import metrics.DropReason
import transport.EventRecord

/**
 * The store of events waiting to be sent (table events: transport_name, timestamp_ms) and of the
 * counters of dropped ones (table log_event_dropped: log_source, reason, events_dropped_count).
 */
class EventStore(private val db: SQLiteDatabase, @JvmField val wallClock: TimeProvider, @JvmField val config: Config) : ConfigLoader, ConfigSource {

    /** How long (ms) an event is kept before it is dropped as too old. */
    class Config(@JvmField val maxEventAgeMs: Long)

    fun database(): SQLiteDatabase = db

    /** Adds [count] to the counter of [logSource] and [reason]. */
    fun recordDroppedEvents(count: Int, reason: DropReason, logSource: String?) {
        val args = arrayOf<Any?>(count, logSource, reason.number)
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", args)
        val changed = db.compileStatement("SELECT changes()").use { it.simpleQueryForLong() }
        if (changed == 0L) {
            db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", arrayOf<Any?>(logSource, reason.number, count))
        }
    }

    /** Every stored event, oldest first. */
    fun queryAll(which: TaskDispatcher): List<EventRecord> =
        mapCursor(db.rawQuery("SELECT transport_name, timestamp_ms FROM events ORDER BY timestamp_ms", arrayOf<String>())) { cursor ->
            val list = ArrayList<EventRecord>()
            while (cursor.moveToNext()) list.add(EventRecord(cursor.getString(0), cursor.getLong(1)))
            list
        }

    companion object {
        /** Maps [cursor] with [mapper] and closes it. */
        @JvmStatic
        fun mapCursor(cursor: Cursor, mapper: RowMapper): Any? = mapCursor(cursor) { mapper.map(it) }

        private inline fun <T> mapCursor(cursor: Cursor, mapper: (Cursor) -> T): T =
            try {
                mapper(cursor)
            } finally {
                cursor.close()
            }
    }
}
