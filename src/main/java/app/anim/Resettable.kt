package app.anim

/** Something that can be put back to its first state ([reset]), such as a running animation. */
interface Resettable {
    fun reset()
}
