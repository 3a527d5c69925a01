package Cd

/** Work that takes two values and hands back its result, under its compiled name. */
fun interface p_2 : app.function.BinaryOperation
