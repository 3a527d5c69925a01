// Stand-in for Firebase measurement internals (not available here): the measurement service of
// this process. It keeps its settings and logs; no measurement service is bound, so the app is
// never eligible for trigger registration and nothing is sent anywhere.
package analytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnalyticsService {
    /** Says whether the app may register measurement triggers (1 eligible). */
    class EligibilityChecker(private val service: AnalyticsService) {
        fun checkThread() = service.checkThread()

        /** No measurement service is bound here, so the app is not eligible (0). */
        fun eligibility(): Long = 0L
    }

    /** Registers the app's measurement triggers with the service. */
    class TriggerRegistrar {
        @Volatile
        var registered = false
            private set

        fun register() {
            registered = true
        }
    }

    @JvmField val config = AnalyticsConfig()
    /** The app's measurement, once one is set up. */
    @JvmField var host: MeasurementHost? = null
    @JvmField val logger = AnalyticsLogger()
    @JvmField val eligibilityChecker = EligibilityChecker(this)
    @JvmField val triggerRegistrar = TriggerRegistrar()

    private val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Measurement Worker").also { it.isDaemon = true }
    }

    @Volatile
    private var workerThread: Thread? = null

    fun worker(): ExecutorService = worker

    /** Runs [task] on the measurement worker thread. */
    fun execute(task: Runnable) {
        worker.execute {
            workerThread = Thread.currentThread()
            task.run()
        }
    }

    /** Work of the service runs on its worker thread only. */
    fun checkThread() {
        val thread = workerThread
        check(thread == null || thread === Thread.currentThread()) { "Call expected from worker thread" }
    }

    companion object {
        @JvmStatic
        fun checkReady(checker: EligibilityChecker?) {
            checkNotNull(checker) { "Component not created" }
        }

        @JvmStatic
        fun checkRegistrar(registrar: TriggerRegistrar?) {
            checkNotNull(registrar) { "Component not created" }
        }

        @JvmStatic
        fun checkLogger(logger: AnalyticsLogger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}
