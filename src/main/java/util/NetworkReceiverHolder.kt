package util

/** The app's one network watcher. */
object NetworkReceiverHolder {
    @JvmField
    val receiver = NetworkWatcher()
}
