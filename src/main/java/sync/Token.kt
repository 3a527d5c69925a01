package sync

/** The token a waiter on a [CoroutineHandle] is handed with it (dispatch.LambdaDispatcher does not keep it). */
class Token
