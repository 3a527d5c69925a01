package app.model

import app.dispatch2.DependencyFactory

/**
 * The startup tasks in the order they run ([result]), each task by its key ([tasks]) and the keys
 * of the tasks that depend on each key ([dependants]).
 */
class ModuleCallback(
    @JvmField val result: MutableList<DependencyFactory>,
    @JvmField val tasks: Map<String, DependencyFactory>,
    @JvmField val dependants: Map<String, MutableList<String>>
)
