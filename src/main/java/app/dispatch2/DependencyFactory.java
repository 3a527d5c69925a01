/*
 * Declares a Task that builds an object from a Context, reports its dependencies as two lists and
 * a count, supplies an Executor, and takes a callback with a dependency and an object.
 */
package app.dispatch2;

import android.content.Context;

import app.task3.Task;

import java.util.List;
import java.util.concurrent.Executor;

public interface DependencyFactory extends Task {
    Object create(Context context);

    Executor createExecutor();

    List dependencies();

    List dependenciesByName();

    int getDependenciesCount();

    boolean manualDispatch();

    void onDependenciesCompleted(DependencyFactory dependencyFactoryRunToDependWith, Object obj);

    void registerDispatcher(Task dispatcher);
}
