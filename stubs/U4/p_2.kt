// Stand-in for a Firebase Crashlytics internal under its compiled name (U4.p_2; Crashlytics is not
// available here): the breadcrumb handler of the crash core [a]. The core's controller writes each
// breadcrumb to its log on the controller's worker; nothing is reported.
package U4

import java.util.concurrent.Executors

@Suppress("ClassName")
class p_2(@JvmField val a: Core) {
    /** The crash core: [d] its start time in milliseconds, [g] the controller that keeps the log. */
    class Core(@JvmField val d: Long, @JvmField val g: Controller)

    /** The log of breadcrumbs ("elapsed message", oldest first), written on the worker [e]. */
    class Controller {
        @JvmField val e = Worker()
        @JvmField val log = ArrayList<String>()
    }

    /** Runs submitted work one at a time on its own thread. */
    class Worker {
        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "Crashlytics Exception Handler").also { it.isDaemon = true }
        }

        fun x(work: Runnable) {
            executor.execute(work)
        }
    }
}
