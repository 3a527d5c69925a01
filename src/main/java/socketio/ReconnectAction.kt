package socketio

/** The reconnect attempt started by a ReconnectTimerTask; its result goes to ArtemisTask.b_2. */
class ReconnectAction(@JvmField val task: Any?)
