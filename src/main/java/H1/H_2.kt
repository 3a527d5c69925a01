package H1

import app.util.MainThreadPoster

/** Main-thread posting under its compiled name; hands on to MainThreadPoster. */
@Suppress("ClassName")
object H_2 {
    /** Runs [task] on the main thread: at once when called there, else posted to the main looper. */
    @JvmStatic fun b(task: Runnable) = MainThreadPoster.post(task)
}
