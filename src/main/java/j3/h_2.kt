package j3

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The store of events waiting to be sent ([helper]'s database, table events) and the counts of
 * the events dropped; [d] holds its limits.
 */
@Suppress("ClassName")
open class h_2(private val helper: SQLiteOpenHelper, @JvmField val d: Config) : c_2 {

    /** The store's limits: [b] is how many events one load returns at most. */
    class Config(@JvmField val b: Int)

    /** Dropped events, by log source and reason. */
    @JvmField
    val dropped = HashMap<Pair<String, f3.c_2>, Long>()

    fun a(): SQLiteDatabase = helper.writableDatabase

    /** Up to [limit] events for [context], oldest first; each without its metadata. */
    fun n(database: SQLiteDatabase, context: c3.i_2, limit: Int): ArrayList<Any?> {
        val events = ArrayList<Any?>()
        database.query(
            "events", arrayOf("_id"), "backend_name = ? AND priority = ?",
            arrayOf(context.a, context.c.ordinal.toString()), null, null, "_id", limit.toString()
        ).use { cursor ->
            while (cursor.moveToNext()) {
                events.add(b_2(cursor.getLong(0), context, b_2.Event(emptyMap())))
            }
        }
        return events
    }

    /** Adds [count] events of [logSource] dropped for [reason]. */
    @Synchronized
    fun o(count: Long, reason: f3.c_2, logSource: String) {
        val key = Pair(logSource, reason)
        dropped[key] = (dropped[key] ?: 0L) + count
    }

    companion object {
        /** The ids as an SQL list: "(1,2,3)". */
        @JvmStatic
        fun x(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}
