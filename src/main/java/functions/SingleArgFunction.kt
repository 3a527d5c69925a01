package functions

/** A function of one argument whose result the caller may use or drop. */
fun interface SingleArgFunction : (Any?) -> Any?
