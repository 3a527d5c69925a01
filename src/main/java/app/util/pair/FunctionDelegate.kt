package app.util.pair

/**
 * What a popup keeps to reach back to the panel that opened it (RoomBindingHolder: the room's
 * bottom bar, which RoomModeDialog uses once a mode is picked).
 */
interface FunctionDelegate
