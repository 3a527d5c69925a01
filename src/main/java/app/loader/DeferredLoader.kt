package app.loader

/** A loader that holds its work back until it is [ready]; flush then runs what waited. */
interface DeferredLoader {
    var ready: Boolean

    fun flush()
}
