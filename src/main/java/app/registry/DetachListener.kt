package app.registry

/** Told when what it was attached to is detached. */
fun interface DetachListener {
    fun onDetached(target: DetachTarget?)
}
