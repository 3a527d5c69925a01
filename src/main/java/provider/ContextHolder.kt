package provider

/** Holds a Context as its target. */
open class ContextHolder(@JvmField val target: Any?)
