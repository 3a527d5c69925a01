package core

/** The thread whose context class loader the dynamite modules load with; it only waits. */
class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        val lock = Object()
        synchronized(lock) {
            try {
                while (true) lock.wait()
            } catch (e: InterruptedException) {
                // Ends the thread.
            }
        }
    }
}
