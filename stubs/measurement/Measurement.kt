// Stand-in for Firebase/Google Play measurement internals (not available here): the measurement
// engine and its service, run on one worker thread. No measurement service is bound on this device
// (connection stays null), so calls that need it log that and answer with nothing.
package measurement

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.internal.measurement.W_2
import component.BaseComponent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** The app's measurement engine: its context and its service. */
class MeasurementEngine(@JvmField val context: Context) {
    private val service by lazy { MeasurementService(this) }

    /** The engine's own component (the client side of the service). */
    @JvmField val component = BaseComponent(this)

    fun measurementService(): MeasurementService = service

    /** The engine is ready as soon as it exists: it has nothing to load. */
    fun ensureInitialized() = Unit
}

/** Holds the engine for a component that reaches it. */
class ServiceContainer(@JvmField val engine: Any)

/** The settings a call runs with. */
class ConfigState(@JvmField val appId: String?, @JvmField val fromCache: Boolean)

/** An event to log: its name, parameters, origin ("auto" for the app's own) and time. */
class MeasurementEvent(
    @JvmField val name: String,
    @JvmField val params: Bundle?,
    @JvmField val origin: String,
    @JvmField val timestamp: Long,
)

/** The remote measurement service, once bound. */
interface ServiceConnection {
    @Throws(RemoteException::class)
    fun getTriggerUris(config: ConfigState?, extras: Bundle?): Any?

    @Throws(RemoteException::class)
    fun bundleEvent(event: MeasurementEvent?, appId: String?): ByteArray?
}

/** The service's log, written to Android's log under "FA". */
class MeasurementLogger {
    class Channel(private val priority: Int) {
        fun log(message: String?) {
            android.util.Log.println(priority, "FA", message ?: "")
        }

        fun logWith(error: Throwable?, message: String?) = log("$message: $error")

        fun logOneArg(arg: Any?, message: String?) = log("$message: $arg")

        fun logTwoArgs(arg1: Any?, message: String?, arg2: Any?) = log("$message: $arg1, $arg2")

        fun logThreeArgs(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = log("$message: $arg1, $arg2, $arg3")
    }

    @JvmField val warn = Channel(android.util.Log.WARN)
    @JvmField val error = Channel(android.util.Log.ERROR)
    @JvmField val verbose = Channel(android.util.Log.VERBOSE)
    @JvmField val debug = Channel(android.util.Log.DEBUG)
    @JvmField val info = Channel(android.util.Log.INFO)

    /** Warnings and errors kept on the device only, and those also meant for the service's monitor. */
    @JvmField val localWarning = Channel(android.util.Log.WARN)
    @JvmField val monitorWarning = Channel(android.util.Log.WARN)
    @JvmField val localError = Channel(android.util.Log.ERROR)
    @JvmField val monitorError = Channel(android.util.Log.ERROR)
}

/** The measurement service: runs its calls on its worker thread. */
class MeasurementService(@JvmField val engine: MeasurementEngine) {
    @JvmField
    @Volatile
    var connection: ServiceConnection? = null

    @JvmField
    var completedCalls = 0

    private val logger = MeasurementLogger()
    private val utils = BaseComponent(engine)
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Measurement Worker").also { it.isDaemon = true }
    }

    @Volatile
    private var workerThread: Thread? = null

    fun checkOnWorkerThread() {
        val thread = workerThread
        check(thread == null || thread === Thread.currentThread()) { "Call expected from worker thread" }
    }

    fun checkInitialized() = Unit

    fun utils(): BaseComponent = utils

    fun logger(): MeasurementLogger = logger

    fun configState(fromCache: Boolean): ConfigState = ConfigState(engine.context.packageName, fromCache)

    fun enqueue(task: Runnable) {
        worker.execute {
            workerThread = Thread.currentThread()
            task.run()
        }
    }

    fun onCallComplete() {
        completedCalls++
    }
}

/**
 * A call to the bound service whose answer goes to a receiver ([surface]) or into a reference
 * ([ref], notified when set).
 */
class MeasurementUploadTask private constructor(
    private val service: MeasurementService,
    private val ref: AtomicReference<String>?,
    private val appId: String?,
    private val name: String?,
    private val config: ConfigState,
    private val surface: W_2?,
) : Runnable {
    constructor(service: MeasurementService, appId: String?, name: String?, config: ConfigState, surface: W_2) :
        this(service, null, appId, name, config, surface)

    constructor(service: MeasurementService, ref: AtomicReference<String>, appId: String?, name: String?, config: ConfigState) :
        this(service, ref, appId, name, config, null)

    override fun run() {
        val connection = service.connection
        if (connection == null) {
            service.logger().error.log("Failed to get app instance id; not connected to service")
            surface?.let { service.utils().sendBytes(it, null) }
            ref?.let { synchronized(it) { (it as Object).notifyAll() } }
            return
        }
        try {
            val bytes = connection.bundleEvent(null, appId)
            surface?.let { service.utils().sendBytes(it, bytes) }
            ref?.let { synchronized(it) { it.set(bytes?.toString(Charsets.UTF_8)); (it as Object).notifyAll() } }
            service.onCallComplete()
        } catch (e: RemoteException) {
            service.logger().error.logWith(e, "Failed to call the measurement service")
        }
    }
}

/** Logs the app's events: [eventFactory] makes them, [dispatchEvent] hands them to the service. */
open class EventDispatcher(@JvmField val service: MeasurementService) {
    /** Makes events; null for a name it refuses. */
    class EventFactory {
        fun create(name: String?, params: Bundle?, origin: String, timestamp: Long, internal: Boolean): MeasurementEvent? =
            if (name.isNullOrEmpty()) null else MeasurementEvent(name, params, origin, timestamp)
    }

    private val factory = EventFactory()

    @JvmField
    val dispatched = ArrayList<MeasurementEvent>()

    fun eventFactory(): EventFactory = factory

    fun dispatchEvent(event: MeasurementEvent?, appId: String) {
        if (event != null) synchronized(dispatched) { dispatched.add(event) }
    }

    companion object {
        @JvmStatic
        fun checkRegistered(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
