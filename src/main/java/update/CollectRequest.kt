package update

import function.BinaryOperation

/** A request to collect a flow with [block]; [context] and [flags] go with it. */
class CollectRequest(@JvmField val block: BinaryOperation, @JvmField val context: Any?, @JvmField val flags: Int)
