package futures

import listenable.ResultFuture

/** Futures that are complete from the start. */
object ImmediateFuture {
    /** Complete with null. */
    @JvmField
    val NULL_FUTURE: ResultFuture = ResultFuture().apply { complete(null) }
}
