package member

/** A member operation confirmed in a dialog, by kind (the same class as app.animation.RoomEventHandler). */
typealias MemberAction = app.animation.RoomEventHandler
