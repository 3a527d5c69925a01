package app.task

/** An entry sorted by its [key] (SwitchComparator kind 0). */
class AttentionCallback(@JvmField val key: String)
