package store

import app.flow.Collectable
import coroutines.InterceptableContinuation
import update.CollectRequest

/** A gift store's flow: [data] is what it emits, [accept] collects it. */
interface GiftAdapter {
    val data: Collectable

    fun accept(request: CollectRequest, continuation: InterceptableContinuation): Any?
}
