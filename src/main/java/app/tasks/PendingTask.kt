package app.tasks

/** A task that finishes later with a result of type [T]. */
interface PendingTask<T>
