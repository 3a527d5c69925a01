package app.wheel

/** A listener type MultiHandler is handed on as; its callers call no member of its own. */
interface WheelListener
