package app.builder

import uiutil.ProcessInfo

/**
 * Builds a [ProcessInfo]; [fieldCount] and [strict] tell the builder kinds apart (13 for a process
 * info). build() refuses a missing process name.
 */
class ProcessInfoBuilder(@JvmField val fieldCount: Int, @JvmField val strict: Boolean) {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var isDefaultProcess: Boolean = false

    fun build(): ProcessInfo =
        ProcessInfo(processName ?: throw IllegalStateException("Missing required properties: processName"), pid, importance, isDefaultProcess)
}
