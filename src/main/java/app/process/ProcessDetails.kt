package app.process

/** A running process of the app's uid: pid, importance, name and whether it is the default process. */
data class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean
)
