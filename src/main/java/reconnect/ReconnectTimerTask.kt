package reconnect

/** A scheduled reconnect of the socket manager it holds. */
class ReconnectTimerTask(@JvmField val manager: Any?)
