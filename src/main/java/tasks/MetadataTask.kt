package tasks

import crash.CrashReporter
import java.io.File

/**
 * Writes crash report metadata; kind 2 writes the user id when it is marked as changed and clears
 * the mark.
 */
class MetadataTask(private val kind: Int, private val metadata: CrashReporter.UserMetadata) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val ref = metadata.userIdRef
                val userId = synchronized(ref) {
                    if (!ref.isMarked) return
                    val value = ref.reference
                    ref.set(value, false)
                    value
                }
                val dir = File(metadata.context.filesDir, "crash_meta").apply { mkdirs() }
                File(dir, "user-data").writeText("{\"userId\":" + (userId?.let { "\"" + it + "\"" } ?: "null") + "}")
            }
            else -> throw IllegalArgumentException("Unknown metadata task $kind")
        }
    }
}
