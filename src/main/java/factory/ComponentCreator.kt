package factory

import components.DependencyContainer

/** Makes a component's instance from the container that holds its dependencies. */
fun interface ComponentCreator {
    fun create(container: DependencyContainer): Any?
}
