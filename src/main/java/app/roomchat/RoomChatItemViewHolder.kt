package app.roomchat

/**
 * The room chat delegates (app.room.chat2) name the chat row holder RoomChatItemViewHolder;
 * RoomChatItemBinder names it RoomChatViewHolder. One holder under both names.
 */
typealias RoomChatItemViewHolder = RoomChatViewHolder
