package app.room.tab;

import app.adapter.BaseItemAdapter;

/**
 * The room chat's tab pages (public chat, all, follow, game order): one RoomChatTabDelegate per
 * tab type, registered by app.action.LambdaDispatcher kind 23.
 */
public final class RoomChatTabAdapter extends BaseItemAdapter {
}
