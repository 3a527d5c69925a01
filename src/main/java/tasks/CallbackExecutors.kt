package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The executors that task listeners are told on. */
object CallbackExecutors {
    /** Runs each call on the main thread (at once when already there). */
    @JvmField
    val main: Executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else Handler(Looper.getMainLooper()).post(command)
    }
}
