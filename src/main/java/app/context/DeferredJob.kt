package app.context

/** A deferred result: work that finishes later with a value (see DeferredBase). */
interface DeferredJob : DeferredBase
