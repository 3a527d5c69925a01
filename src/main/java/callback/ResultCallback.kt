package callback

/** Work that takes one value and hands back its result (or null when there is none). */
fun interface ResultCallback : (Any?) -> Any?
