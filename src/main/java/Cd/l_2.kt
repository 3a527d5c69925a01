package Cd

/** Work that takes one value and hands back its result, under its compiled name. */
fun interface l_2 : (Any?) -> Any?
