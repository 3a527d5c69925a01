package app.functional

/** Work that takes one value and hands back its result, under the name these callers use. */
typealias ResultCallback = callback.ResultCallback
