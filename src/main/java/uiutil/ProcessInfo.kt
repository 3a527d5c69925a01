package uiutil

/** A process of the app as crash reports list it. */
data class ProcessInfo(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
