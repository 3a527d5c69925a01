package Cd

/** Work that takes nothing and hands back its result, under its compiled name. */
fun interface a_2 : () -> Any?
