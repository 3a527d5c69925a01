package app.registry

/** What a DetachListener is attached to. */
interface DetachTarget
