package app.clock

/** A value made by [task] on first use and kept; [capacity] is the size the task is made for. */
class LazyFactory<T>(@JvmField val capacity: Int, private val task: () -> T) {
    private val value by lazy(task)

    fun get(): T = value

    companion object {
        @JvmStatic
        fun <T> create(capacity: Int, task: () -> T): LazyFactory<T> = LazyFactory(capacity, task)
    }
}
