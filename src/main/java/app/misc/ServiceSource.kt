package app.misc

/** A source a composite service reads from. */
interface ServiceSource
