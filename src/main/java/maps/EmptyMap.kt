package maps

/** The one empty map that built requests share when they carry no tags. */
object EmptyMap {
    @JvmField
    val INSTANCE: Map<Any?, Any?> = emptyMap()
}
