package tasks

import android.os.Binder
import task.TaskResultHandler

/** The binder a remote service answers a task through; the answer goes to [handler]. */
class TaskResultStub(@JvmField val handler: TaskResultHandler) : Binder()
