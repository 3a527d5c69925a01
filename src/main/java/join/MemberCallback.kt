package join

/** The member bar's request results (kind 0: the room's member list): the same class as the panel's RoomResponseHandler. */
typealias MemberCallback = app.room.panel.RoomResponseHandler
