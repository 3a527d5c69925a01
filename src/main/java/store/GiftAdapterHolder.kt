package store

import app.flow.Collectable
import coroutines.InterceptableContinuation
import function.BinaryOperation

/** Holds a gift store's flow and collects it. */
interface GiftAdapterHolder {
    fun getData(): Collectable

    fun accept(block: BinaryOperation, continuation: InterceptableContinuation): Any?
}
