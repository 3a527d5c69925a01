package futures

import listenable.ResultFuture

/** Turns a value into a future result (a chained camera step). */
interface AsyncTransformer {
    fun apply(input: Any?): ResultFuture
}
