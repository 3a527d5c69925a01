package app.function

/** Work that takes two values and hands back its result (or null when there is none). */
fun interface BinaryOperation : (Any?, Any?) -> Any?
