package components

import app.dispatch2.DalvoTecItemBinding

/**
 * Makes one component's instance from the container that holds its dependencies (the container is
 * the app's DalvoTecItemBinding, which hands out dependencies by DependencyType).
 */
fun interface QualifiedProvider {
    fun create(container: DalvoTecItemBinding): Any?
}
