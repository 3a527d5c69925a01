package app.function

/** Work that takes one value and hands back its result: a [callback.ResultCallback]. */
fun interface Invokable : callback.ResultCallback
