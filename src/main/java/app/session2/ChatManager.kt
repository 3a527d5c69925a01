package app.session2

/**
 * The state that [SuspendContinuation] keeps across a suspension (its `tempState` field);
 * nothing else of it is used.
 */
class ChatManager
