package holders

import java.util.concurrent.Callable

/** Holds the work a continuation runs. */
class CallableHolder(@JvmField val callable: Callable<*>)
