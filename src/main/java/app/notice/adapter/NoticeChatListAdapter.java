package app.notice.adapter;

import app.adapter.MultiItemAdapter;

/** The notice chat's message list: time rows (type 1) and notice rows (type 2). */
public class NoticeChatListAdapter extends MultiItemAdapter {
}
