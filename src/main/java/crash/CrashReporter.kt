package crash

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The crash reporter's state that the app sets: the user id of the reports ([UserMetadata]),
 * written to the app's files by the [UserMetadata.worker]. No report is sent anywhere.
 */
class CrashReporter(context: Context) {
    @JvmField
    val core = Core(context)

    class Core(context: Context) {
        @JvmField
        val controller = Controller(context)
    }

    class Controller(context: Context) {
        @JvmField
        val userMetadata = UserMetadata(context)
    }

    /** The user id (marked while not yet written) and the worker that writes it. */
    class UserMetadata(@JvmField val context: Context) {
        @JvmField
        val userIdRef = AtomicMarkableReference<String?>(null, false)

        @JvmField
        val worker: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
