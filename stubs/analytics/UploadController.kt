// Stand-in for Firebase measurement internals (not available here): the controller that stores
// measurement events and uploads them. Its components are set up by TaskRunnable 17; with no
// measurement service bound, an upload only counts the events that wait and keeps them.
package analytics

import core.ControllerHandle
import java.util.concurrent.atomic.AtomicLong

class UploadController(@JvmField val environment: Any?, @JvmField val configSource: Any?) {
    /** The thread the controller's work runs on. */
    class Scheduler {
        @Volatile
        private var thread: Thread? = null

        fun checkThread() {
            val current = Thread.currentThread()
            val owner = thread ?: current.also { thread = it }
            check(owner === current) { "UploadController accessed from the wrong thread" }
        }
    }

    /** Settings of the local store: where its configuration comes from. */
    class StoreSettings {
        @JvmField
        var source: Any? = null
    }

    /** A part of the controller; [initialize] counts it in. */
    abstract class Component(@JvmField val controller: UploadController) {
        @JvmField
        var initialized = false

        fun initialize() {
            check(!initialized) { "Can't initialize twice" }
            initialized = true
            controller.initializedComponents++
        }
    }

    private val scheduler = Scheduler()
    private val storeSettings = StoreSettings()

    lateinit var environmentHolder: EnvironmentHolder
    lateinit var localStore: LocalStore
    lateinit var stateStore: StateStore
    lateinit var uploader: Uploader
    lateinit var uploadMonitor: UploadMonitor
    lateinit var eventQueue: EventQueue
    lateinit var handle: ControllerHandle

    @JvmField var expectedComponents = 5
    @JvmField var initializedComponents = 0
    @JvmField var initialized = false
    @JvmField val lastUploadTime = AtomicLong()

    private val log = AnalyticsLogger()

    fun scheduler(): Scheduler = scheduler

    fun storeSettings(): StoreSettings = storeSettings

    fun logger(): AnalyticsLogger = log

    fun clock(): Long = System.currentTimeMillis()

    /** Uploads the events that wait; with no service bound they stay queued. */
    fun startUpload() {
        scheduler.checkThread()
        if (!initialized) return
        lastUploadTime.set(clock())
        log.debug.logValue(eventQueue.size(), "Upload skipped, no measurement service. Events waiting")
    }

    companion object {
        @JvmStatic
        fun checkInitialized(component: Component?) {
            checkNotNull(component) { "Upload component not created" }
            check(component.initialized) { "Component not initialized" }
        }
    }
}

/** Holds the environment (the app's context) the controller runs in. */
class EnvironmentHolder {
    @JvmField
    var value: Any? = null
}

/** The events stored on the device, waiting for an upload. */
class LocalStore(controller: UploadController) : UploadController.Component(controller) {
    @JvmField
    var prepared = false

    fun prepare() {
        prepared = true
    }
}

/** The controller's stored state; [initTime] is when it first started. */
class StateStore(controller: UploadController) : UploadController.Component(controller) {
    @JvmField
    val initTime = AtomicLong()
}

/** Sends batches of events; there is no measurement service here to send them to. */
class Uploader(controller: UploadController) : UploadController.Component(controller)

/** Watches uploads of one kind ([kind] 1: the main upload). */
class UploadMonitor(controller: UploadController, @JvmField val kind: Int) : UploadController.Component(controller)

/** The queue of events waiting for an upload. */
class EventQueue(controller: UploadController) : UploadController.Component(controller) {
    private val events = ArrayList<Any>()

    fun add(event: Any) = synchronized(events) { events.add(event) }

    fun size(): Int = synchronized(events) { events.size }
}
