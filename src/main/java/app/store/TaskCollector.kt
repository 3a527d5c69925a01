package app.store

/** Puts each item of [list] (a suspending task) into [tasks], in order. */
class TaskCollector(
    @JvmField val list: List<Any?>,
    @JvmField val tasks: MutableList<suspend () -> Unit>,
    @JvmField val extra: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        for (item in list) if (item != null) tasks.add(item as suspend () -> Unit)
    }
}
