package app.context

/** Work that finishes later; [enqueue] registers the callback that runs once it has finished. */
interface DeferredBase {
    fun enqueue(onDone: Any?)
}
