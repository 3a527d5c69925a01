package app.task4

import android.os.StrictMode

/** How a worker thread runs its tasks: its thread [priority] and strict-mode [threadPolicy] (null: left as is). */
class TaskRunnable(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
