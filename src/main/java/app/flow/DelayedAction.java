package app.flow;

import kotlin.coroutines.Continuation;

/** A flow body run with the emitter it emits into (suspending: the continuation is last). */
public interface DelayedAction {
    Object invoke(Emitter emitter, Continuation continuation);
}
