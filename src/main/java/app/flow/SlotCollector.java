package app.flow;

import kotlin.coroutines.Continuation;

/** Collects a shared flow through a subscriber slot (suspending: the continuation is last). */
public interface SlotCollector {
    Object collectSlot(Object slot, Continuation continuation);
}
