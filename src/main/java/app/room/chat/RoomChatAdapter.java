package app.room.chat;

import app.adapter.BaseItemAdapter;

/**
 * The messages of one room chat tab: one item binder per chat ui type, registered by
 * app.room.chat3.RoomChatTabDelegate, which also picks the type of a row (app.process.ViewTypeLookup).
 */
public final class RoomChatAdapter extends BaseItemAdapter {
}
