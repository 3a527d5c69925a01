package app.backnav

/** A screen with a step posted to run later (app.country.TaskRunnable's last kind runs it). */
interface ListScreen {
    /** The posted step; each screen gives its own. */
    fun onPostedRun()

    companion object {
        @JvmStatic
        fun runPosted(screen: ListScreen) = screen.onPostedRun()
    }
}
