package app.events.model

/** An event: its type and what it carries. */
class DispatchEvent(@JvmField val type: Class<*>, @JvmField val payload: Any?)
