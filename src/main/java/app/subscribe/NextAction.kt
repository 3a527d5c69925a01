package app.subscribe

import app.room.callback.ResponseDispatcher

/**
 * Takes the value of a request stream and hands it on; [kind] picks to whom. 21: the new-medal
 * list of the medal page, to its ResponseDispatcher as a success (200, value, "").
 */
class NextAction(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            21 -> (target as ResponseDispatcher).a(200, value, "")
            else -> throw IllegalStateException("NextAction: unknown kind $kind")
        }
    }
}
