package app.di

/** A component that another component needs, by type. */
class DependencyRequirement private constructor(@JvmField val type: Class<*>, @JvmField val required: Boolean) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>): DependencyRequirement = DependencyRequirement(type, true)
    }
}
