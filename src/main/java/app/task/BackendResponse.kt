package app.task

/** The configuration the startup cache was set up with. */
class BackendResponse(@JvmField val awaitTimeoutMs: Long = 10_000L)
