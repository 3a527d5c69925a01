package groupchat

/*
 * The group chat's callbacks under the names GroupChatFragment gives them; each is the class that
 * holds that job in app/chat2 (same captures, same kind numbers).
 */

/** Message list loads (0) and the send-permission answer (2). */
internal typealias ResultCallback = app.chat2.ItemClickListener

/** The message, network, mute and member events the screen observes (kinds 0 to 3). */
internal typealias ChatEventHandler = app.chat2.RoomEventObserver

/** The family member list (kind 0). */
typealias MemberListCallback = app.chat2.GroupMemberCallback

/** Clicks of the back, members, more and setting buttons. */
typealias ClickAction = app.chat2.GroupClickListener

/** Clicks that also need the input bar's binding. */
typealias BindingClickAction = app.chat2.GroupViewClickListener

/** Confirms setting or cancelling a family admin. */
internal typealias MuteConfirmAction = app.chat2.LoadPageAction

/** Kind 0 makes the voice-message play listener. */
typealias ListScreen = app.chat2.GroupAction
