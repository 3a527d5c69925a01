package app.di

/** Makes a component's instance from the container that holds its dependencies. */
fun interface ComponentFactory {
    fun create(container: Any?): Any?
}

/**
 * A component the app registers: the type it provides, its scope, the components it needs and the
 * factory that makes it.
 */
class ComponentDefinition private constructor(
    @JvmField val type: Class<*>,
    @JvmField val scopeKey: Int,
    @JvmField val dependencies: List<DependencyRequirement>,
    @JvmField val factory: ComponentFactory
) {
    class Builder internal constructor(private val type: Class<*>) {
        private var scopeKey = 0
        private val dependencies = ArrayList<DependencyRequirement>()
        private var factory: ComponentFactory? = null

        fun setScopeKey(key: Int): Builder = apply { scopeKey = key }

        fun dependsOn(requirement: DependencyRequirement): Builder = apply { dependencies.add(requirement) }

        /** The factory: a [ComponentFactory], or a function of the container. */
        @Suppress("UNCHECKED_CAST")
        fun factory(factory: Any): Builder = apply {
            this.factory = factory as? ComponentFactory
                ?: ComponentFactory { container -> (factory as (Any?) -> Any?).invoke(container) }
        }

        fun build(): ComponentDefinition =
            ComponentDefinition(type, scopeKey, dependencies.toList(), checkNotNull(factory) { "Missing required property: factory." })
    }

    companion object {
        @JvmStatic
        fun builder(type: Class<*>): Builder = Builder(type)
    }
}
