package H4

import java.util.concurrent.Executor
import java.util.concurrent.Future

/** A result that comes later; listeners added with [addListener] run on their executor once it is done. */
@Suppress("ClassName")
interface b_2 : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
