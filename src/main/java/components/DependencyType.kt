package components

/** A dependency looked up by its [type], told apart from others of that type by [qualifier]. */
data class DependencyType(val qualifier: Class<*>, val type: Class<*>) {
    /** The qualifier of a dependency that has none. */
    annotation class Unqualified

    companion object {
        /** The unqualified dependency on [type]. */
        @JvmStatic
        fun of(type: Class<*>): DependencyType = DependencyType(Unqualified::class.java, type)
    }
}
