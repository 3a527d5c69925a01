/*
 * Supplies an Executor, wrapped in an ExecutorHolder, taken from a dependency container under a
 * qualifier chosen by kind. create builds a DependencyType from the qualifier class and Executor,
 * asks the dispatcher for the matching instance and wraps it. The four shared instances in the
 * companion cover kinds 0 to 3.
 */
package app.ui

import app.context.ExecutorHolder
import app.dispatch2.DalvoTecItemBinding
import qualifiers.ExecutorQualifierA
import qualifiers.ExecutorQualifierB
import qualifiers.ExecutorQualifierC
import qualifiers.ExecutorQualifierD
import components.DependencyType
import components.QualifiedProvider
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : QualifiedProvider {
    override fun create(
        centralDispatcher: DalvoTecItemBinding
    ): Any {
        val qualifier: Class<*> =
            when (kind) {
                0 -> ExecutorQualifierA::class.java
                1 -> ExecutorQualifierC::class.java
                2 -> ExecutorQualifierB::class.java
                else -> ExecutorQualifierD::class.java
            }

        val dependencyType = DependencyType(qualifier, Executor::class.java)
        // The cast throws if the container returns something other than an Executor for this key.
        val executor = (centralDispatcher.getQualified(dependencyType)) as Executor
        return ExecutorHolder(executor)
    }

    companion object {
        @JvmField
        val b: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val c: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val d: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val e: ExecutorFactory = ExecutorFactory(3)
    }
}
