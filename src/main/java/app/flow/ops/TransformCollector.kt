package app.flow.ops

import app.flow.ValueCollector
import app.transform.Transformer

/** Passes each value to [downstream] after [transformer] has turned it into its new value. */
class TransformCollector(private val downstream: ValueCollector, private val transformer: Transformer?) : ValueCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(transformer!!.transform(value))
    }
}
