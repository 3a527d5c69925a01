package results

/**
 * The answer side of a request that only reports something to the server (kind 15: the room
 * share report of the room panel); the answer carries nothing to show.
 */
class ResultConsumer(@JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
    }
}
