package app.backnav

/**
 * Holds one runnable waiting to be posted (app.country.TaskRunnable kind 28 runs it once and clears it,
 * so a repeated post does nothing).
 */
open class PendingRunnableHolder {
    @JvmField var pendingRunnable: Runnable? = null
}
