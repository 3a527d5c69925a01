package user

/** Takes a user request's result: code, data and message. */
fun interface UserCallback : (Any?, Any?, Any?) -> Any?
