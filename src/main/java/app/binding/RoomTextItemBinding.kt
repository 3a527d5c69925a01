package app.binding

/** The text row of the room chat under the name some callers import: the same class as [RoomChatTextBinding]. */
typealias RoomTextItemBinding = RoomChatTextBinding
