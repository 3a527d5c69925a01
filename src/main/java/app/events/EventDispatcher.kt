package app.events

import app.events.model.DispatchEvent

/** Hands an event to the subscribers of its type. */
interface EventDispatcher {
    fun dispatch(event: DispatchEvent)
}
