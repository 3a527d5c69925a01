package runner

import scanner.MusicScanner

/**
 * Background work handed to BackgroundExecutor, chosen by [kind]: 21 runs the music scan [task],
 * clears MusicScanner.isScanning and hands the songs found to [onResult] (an empty list when the
 * scan failed).
 */
class ScanRunnable(
    @JvmField val kind: Int,
    @JvmField val task: () -> Any?,
    @JvmField val onResult: (Any?) -> Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            21 -> {
                val songs = try {
                    task()
                } catch (e: RuntimeException) {
                    ArrayList<Any?>()
                } finally {
                    MusicScanner.isScanning.set(false)
                }
                onResult(songs)
            }
            else -> throw IllegalArgumentException("ScanRunnable kind $kind")
        }
    }
}
