package functions

/** Work that runs with no argument and hands back its result (or null when there is none). */
fun interface Callback : () -> Any?
