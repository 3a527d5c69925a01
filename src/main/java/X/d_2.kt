package X

import java.util.concurrent.Executor

/** One listener of a future (its task and executor), linked to the next. */
class d_2(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: d_2? = null
}
