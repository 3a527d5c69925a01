package futures

import concurrent.FutureResult

/** Turns an input into a future of the next step's result. */
interface AsyncTransform {
    fun apply(input: Any?): FutureResult<*>
}
