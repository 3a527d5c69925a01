package app.factory

/**
 * Makes an instance on each call of [get] (also usable as a lazy initializer). Subclasses override
 * [get]; a plain instance made with a kind number builds what that kind names.
 */
open class InstanceFactory(private val type: Int) : () -> Any? {
    constructor() : this(-1)

    open fun get(): Any? = when (type) {
        // Kinds made by callers in other parts are added here, one branch each.
        15 -> music.MusicAdapter()
        else -> throw IllegalStateException("InstanceFactory kind $type makes nothing")
    }

    override fun invoke(): Any? = get()
}
