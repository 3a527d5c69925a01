package app.binding

/** The input-text row of the room chat under the name some callers import: the same class as [RoomChatInputBinding]. */
typealias RoomChatItemBinding = RoomChatInputBinding
