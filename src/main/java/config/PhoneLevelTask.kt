package config

import android.app.ActivityManager
import android.content.Context
import app.config.CommonConfig
import prefs.PreferenceStore

/**
 * Measures the device's performance tier once (0 low, 1 middle, 2 high, 3 flagship) from its
 * memory and processor count, and stores it (PHONE_LEVEL) and in CommonConfig.phoneLevel.
 */
class PhoneLevelTask(private val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memory = ActivityManager.MemoryInfo().also { manager?.getMemoryInfo(it) }
        val totalGb = memory.totalMem / (1024.0 * 1024.0 * 1024.0)
        val cores = Runtime.getRuntime().availableProcessors()
        val level = when {
            totalGb >= 8 && cores >= 8 -> 3
            totalGb >= 6 && cores >= 8 -> 2
            totalGb >= 4 -> 1
            else -> 0
        }
        PreferenceStore.put(level, "PHONE_LEVEL")
        CommonConfig.phoneLevel = level
    }
}
