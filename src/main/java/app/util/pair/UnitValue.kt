package app.util.pair

/** The one "no result" value that callbacks return when they have nothing to hand back. */
class UnitValue private constructor() {
    override fun toString(): String = "kotlin.Unit"

    companion object {
        @JvmField val INSTANCE = UnitValue()
        @JvmField val instance = INSTANCE
        @JvmField val unit = INSTANCE
        @JvmField val UNIT = INSTANCE
    }
}
