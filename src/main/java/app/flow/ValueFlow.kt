package app.flow

/** A cold stream of values, handed to a collector when collected. */
interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
