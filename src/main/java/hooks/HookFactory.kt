package hooks

/** Makes the hooks of a [core.HookRegistry]; [kind] selects which. */
class HookFactory(@JvmField val kind: Int)
