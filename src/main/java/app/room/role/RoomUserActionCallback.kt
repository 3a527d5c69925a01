package app.room.role

/** The confirmed action on a room list's user (kind 2: take them off the black list): the same class as the room's NamedTask. */
typealias RoomUserActionCallback = app.room.socket.NamedTask
