package reward

/** Takes a reward request's result: code, data and message. */
fun interface RewardCallback : (Any?, Any?, Any?) -> Any?
