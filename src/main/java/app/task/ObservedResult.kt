package app.task

/** One value a LiveDataSource gives its observers. */
class ObservedResult(@JvmField val value: Any?)
