package chatadapter

/** The notice chat's message list (time rows and notice rows). */
typealias NoticeChatAdapter = app.notice.adapter.NoticeChatListAdapter
