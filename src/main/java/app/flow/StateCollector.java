package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/** Collects the values of a state flow. */
public interface StateCollector extends FlowCollector<Object> {

    /** Collects into [emitter] (suspending: the continuation is last). */
    Object collect(Emitter emitter, kotlin.coroutines.Continuation continuation);
}
