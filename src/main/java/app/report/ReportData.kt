package app.report

import android.content.Context
import org.json.JSONObject
import sdk.AppInfo
import java.io.File

/**
 * A report of a crash or analysis: its type, the exception's class, message and stack, and when it
 * happened. [save] writes it as JSON into the app's instrument folder, where it waits for upload.
 */
class ReportData(error: Throwable?, @JvmField val type: ReportType) {
    @JvmField
    val timestamp: Long? = System.currentTimeMillis() / 1000

    @JvmField
    val cause: String? = error?.let { it.javaClass.simpleName + ": " + it.message }

    @JvmField
    val stack: String? = error?.stackTrace?.joinToString("\n") { it.toString() }

    fun toJson(): JSONObject = JSONObject().apply {
        put("type", type.name)
        put("timestamp", timestamp)
        cause?.let { put("reason", it) }
        stack?.let { put("callstack", it) }
    }

    /** Writes the report into the instrument folder; returns the file, or null when it could not. */
    fun save(): File? = runCatching {
        val dir = instrumentDir(AppInfo.getApplicationContext())
        var file = File(dir, type.fileTag + "_" + timestamp + ".json")
        var n = 1
        while (!file.createNewFile()) {
            file = File(dir, type.fileTag + "_" + timestamp + "_" + n++ + ".json")
        }
        file.writeText(toJson().toString())
        file
    }.getOrNull()

    /** Saves the report for upload (no report server is reachable from here). */
    fun send(): File? = save()

    companion object {
        @JvmStatic
        fun instrumentDir(context: Context): File = File(context.cacheDir, "instrument").apply { mkdirs() }
    }
}
